/*
 * Declares the license operations: page through stored licenses, validate an uploaded license
 * file, store a decoded license, and read back the locally kept license record.
 */
package com.lantavio.itsm.config.license.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.itsm.config.license.dto.LicenseDTO;

import java.io.File;
import java.util.List;

public interface ILicenseService {
	
	public void save(List<LicenseDTO> licenseDTOs);
	
	public List<LicenseDTO> packageLicenses();
	
	public PageDTO findByPager(LicenseDTO licensedto,int page,int row,String sidx, String sord);
	
	
	public boolean uploadLicense(File licensefile);
	
}
