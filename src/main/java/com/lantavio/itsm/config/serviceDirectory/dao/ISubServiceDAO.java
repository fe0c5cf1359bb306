/*
 * Data access for SubService entities, using only the generic IEntityDAO operations.
 */
package com.lantavio.itsm.config.serviceDirectory.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.itsm.config.serviceDirectory.entity.SubService;

public interface ISubServiceDAO extends IEntityDAO<SubService> {
	
}
