/*
 * SubService data access that adds nothing to the Hibernate operations it inherits.
 */
package com.lantavio.itsm.config.serviceDirectory.dao;

import com.lantavio.common.dao.BaseDAOImplHibernate;
import com.lantavio.itsm.config.serviceDirectory.entity.SubService;

public class SubServiceDAO extends BaseDAOImplHibernate<SubService>
		implements ISubServiceDAO {

}
