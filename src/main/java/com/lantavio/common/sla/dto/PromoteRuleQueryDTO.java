/*
 * Query criteria for promote rules: the inherited rule fields plus the number of the owning
 * contract.
 */
package com.lantavio.common.sla.dto;

import com.lantavio.common.rules.dto.RuleDTO;

public class PromoteRuleQueryDTO extends RuleDTO {
    public Long contractNo;

    public Long getContractNo() {
        return contractNo;
    }

    public void setContractNo(Long contractNo) {
        this.contractNo = contractNo;
    }
}
