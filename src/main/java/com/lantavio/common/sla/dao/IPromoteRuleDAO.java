/*
 * Data access for promote rules: the generic entity operations plus a paged search driven by a
 * query DTO.
 */
package com.lantavio.common.sla.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.sla.dto.PromoteRuleQueryDTO;
import com.lantavio.common.sla.entity.PromoteRule;

public interface IPromoteRuleDAO extends IEntityDAO<PromoteRule> {
    public PageDTO findPager(PromoteRuleQueryDTO qdto, int start, int limit);
}
