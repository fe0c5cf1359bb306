/*
 * Hibernate-based VisitItem data access; every operation is inherited from the generic base class.
 */
package com.lantavio.itsm.config.visit.dao;

import com.lantavio.common.dao.BaseDAOImplHibernate;
import com.lantavio.itsm.config.visit.entity.VisitItem;

public class VisitItemDAO extends BaseDAOImplHibernate<VisitItem> implements IVisitItemDAO {
}
