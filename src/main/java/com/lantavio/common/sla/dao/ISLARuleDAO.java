/*
 * Data access for SLA rules, adding a paged search to the generic entity operations from
 * IEntityDAO.
 */
package com.lantavio.common.sla.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.sla.dto.SLARuleQueryDTO;
import com.lantavio.common.sla.entity.SLARule;

public interface ISLARuleDAO extends IEntityDAO<SLARule> {
    public PageDTO findPager(SLARuleQueryDTO qdto, int start, int limit);
}
