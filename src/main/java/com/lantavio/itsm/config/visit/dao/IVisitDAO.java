/*
 * Data access for Visit entities: the inherited generic entity operations plus one paged, sortable
 * query with an enable flag.
 */
package com.lantavio.itsm.config.visit.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.itsm.config.visit.entity.Visit;

public interface IVisitDAO extends IEntityDAO<Visit> {

    public PageDTO findPager(final int pageIndex, final int pageSize, String sortField, String sortOrder, boolean enable);
}
