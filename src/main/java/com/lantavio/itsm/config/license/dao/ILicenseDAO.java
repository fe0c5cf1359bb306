/*
 * Declares the license data access contract: inherited entity operations plus a filtered, sorted
 * page query over License rows.
 */
package com.lantavio.itsm.config.license.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.itsm.config.license.dto.LicenseDTO;
import com.lantavio.itsm.config.license.entity.License;

public interface ILicenseDAO extends IEntityDAO<License> {
	PageDTO findLicensePager(LicenseDTO licensedto, int start, int limit,String sidx,String sord);

}
