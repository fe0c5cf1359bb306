/*
 * Creates, edits, deletes and reads sub-services, and keeps each one's membership in a service
 * directory's sub-service list in step with those changes. A new sub-service is saved first and
 * then added to the directory's list, which is merged back. Deletion detaches the given
 * sub-services from the directory before their rows are deleted. DTO fields map by hand, with
 * description carried as subServiceDesc.
 */
package com.lantavio.itsm.config.serviceDirectory.service;

import com.lantavio.itsm.config.serviceDirectory.dao.IServiceDirectoryDAO;
import com.lantavio.itsm.config.serviceDirectory.dao.ISubServiceDAO;
import com.lantavio.itsm.config.serviceDirectory.dto.SubServiceDTO;
import com.lantavio.itsm.config.serviceDirectory.entity.ServiceDirectory;
import com.lantavio.itsm.config.serviceDirectory.entity.SubService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * 子服务目录
 */
public class SubServiceService implements ISubServiceService {
	@Autowired
	private ISubServiceDAO subServiceDAO;
	/**
	 * Needed to load and merge the owning directory, since the link lives in its sub-service list.
	 */
	@Autowired
	private IServiceDirectoryDAO serviceDirectoryDAO;
	
	/**
	 * 保存
	 */
	@Transactional
	public void saveSubService(SubServiceDTO subServiceDTO) {
		SubService subService = new SubService();
		subService.setSubServiceName(subServiceDTO.getSubServiceName());
		subService.setDescription(subServiceDTO.getSubServiceDesc());
		// Saved before linking so the directory's list gets a persisted entity; without a
		// directory id it stays unlinked.
		subServiceDAO.save(subService);
		
		if(subServiceDTO.getServiceDirectoryId() != null){
			ServiceDirectory serviceDirectory = serviceDirectoryDAO.findById(subServiceDTO.getServiceDirectoryId());
			// A directory with no list yet gets a fresh one before the add.
			if(serviceDirectory.getSubService() == null){
				List<SubService> subServices = new ArrayList<SubService>();
				serviceDirectory.setSubService(subServices);
			}
			serviceDirectory.getSubService().add(subService);
			serviceDirectoryDAO.merge(serviceDirectory);
		}
		//回写id
		subServiceDTO.setSubServiceId(subService.getSubServiceId());
	}
	
	/**
	 * 修改
	 */
	@Transactional
	public void editSubService(SubServiceDTO subServiceDTO) {
		SubService subService = subServiceDAO.findById(subServiceDTO.getSubServiceId());
		subService.setSubServiceName(subServiceDTO.getSubServiceName());
		subService.setDescription(subServiceDTO.getSubServiceDesc());
		subServiceDAO.merge(subService);
	}
	
	/**
	 * 删除
	 */
	@Transactional
	public void deleteSubService(Long sdId,Long[] ids) {
		ServiceDirectory serviceDirectory = serviceDirectoryDAO.findById(sdId);
		
		if(serviceDirectory != null && serviceDirectory.getSubService() != null){
			for (Long id : ids) {
				SubService subService = subServiceDAO.findById(id);
				// Matching relies on SubService equality; ids not in this directory's list are
				// skipped here but still deleted below.
				if(serviceDirectory.getSubService().contains(subService)){
					serviceDirectory.getSubService().remove(subService);
				}
			}
		}
		
		// The directory is merged with the trimmed list before the rows go, so its list no longer
		// refers to deleted sub-services.
		serviceDirectoryDAO.merge(serviceDirectory);
		subServiceDAO.deleteByIds(ids);
	}

	@Transactional
	public SubServiceDTO findSubServiceById(Long id) {
		SubServiceDTO subServiceDTO = new SubServiceDTO();
		SubService entity = subServiceDAO.findById(id);
		subServiceDTO.setSubServiceId(entity.getSubServiceId());
		subServiceDTO.setSubServiceName(entity.getSubServiceName());
		subServiceDTO.setSubServiceDesc(entity.getDescription());
		// Unlike the other mappings here, the data flag is copied too.
		subServiceDTO.setDataFlag(entity.getDataFlag());
		return subServiceDTO;
	}

}
