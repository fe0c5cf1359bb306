/*
 * Service contract for promote rules: create and update from a DTO, delete one or many by number,
 * load one, and page through rules matching a query DTO.
 */
package com.lantavio.common.sla.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.sla.dto.PromoteRuleDTO;
import com.lantavio.common.sla.dto.PromoteRuleQueryDTO;
import com.lantavio.common.sla.entity.PromoteRule;

public interface IPromoteRuleService {

    public PromoteRule mergePromoteRuleEntity(PromoteRuleDTO promoteRuleDTO);

    public void savePromoteRuleEntity(PromoteRuleDTO promoteRuleDTO);

    public void removePromoteRule(Long no);

    public void removePromoteRules(Long[] nos);

    public PromoteRule findPromoteRuleById(Long no);

    public PageDTO findPromoteRuleByContractNo(PromoteRuleQueryDTO qdto, int page, int rows);
}
