/*
 * Data access for VisitItem entities, using only the inherited generic operations.
 */
package com.lantavio.itsm.config.visit.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.itsm.config.visit.entity.VisitItem;

public interface IVisitItemDAO extends IEntityDAO<VisitItem> {
}
