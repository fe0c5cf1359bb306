/*
 * Data access for SLA contracts: the generic entity operations, plus lookups of one contract by
 * service and contract numbers or by rule package, and a paged search.
 */
package com.lantavio.common.sla.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.sla.dto.SLAContractQueryDTO;
import com.lantavio.common.sla.entity.SLAContract;

public interface ISLAContractDAO extends IEntityDAO<SLAContract> {
    public SLAContract findByServicesNo(Long servicesNo, Long contractNo);

    public SLAContract findByRulePackageNo(Long rulePackageNo);

    public PageDTO findPager(SLAContractQueryDTO qdto, int start, int limit);
}
