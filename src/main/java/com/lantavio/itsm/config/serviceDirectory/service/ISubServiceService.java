/*
 * Contract for sub-service upkeep: save, edit, delete within the directory given by sdId, and
 * lookup by id, all exchanged as SubServiceDTO.
 */
package com.lantavio.itsm.config.serviceDirectory.service;

import com.lantavio.itsm.config.serviceDirectory.dto.SubServiceDTO;

/**
 * 子服务目录
 */
public interface ISubServiceService {
	/**
	 * 保存
	 */
	public void saveSubService(SubServiceDTO subServiceDTO);
	
	/**
	 * 修改
	 */
	public void editSubService(SubServiceDTO subServiceDTO);
	
	/**
	 * 删除
	 */
	public void deleteSubService(Long sdId,Long[] ids);
	
	public SubServiceDTO findSubServiceById(Long id);
}
