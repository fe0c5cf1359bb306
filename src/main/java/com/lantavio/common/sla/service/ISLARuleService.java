/*
 * Service contract for SLA rules, working directly with SLARule entities: save, merge, delete one
 * or many, load by number, and a paged search by contract.
 */
package com.lantavio.common.sla.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.sla.dto.SLARuleQueryDTO;
import com.lantavio.common.sla.entity.SLARule;

public interface ISLARuleService {

    public void saveRuleEntity(SLARule slaRule);//保存

    public SLARule mergeRuleEntity(SLARule slaRule);

    public void removeRule(Long no); //删除

    public void removeRules(Long[] nos);

    public SLARule findSLARuleById(Long no); //id查询

    public PageDTO findPagerByContractNo(SLARuleQueryDTO qdto, int start, int limit);
}
