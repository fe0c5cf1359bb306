package com.lantavio.itsm.config.serviceDirectory.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.itsm.config.serviceDirectory.dto.ServiceDirectoryDTO;
import com.lantavio.itsm.config.serviceDirectory.dto.ServiceDirectoryGridDTO;
import com.lantavio.itsm.config.serviceDirectory.dto.ServiceDirectoryQueryDTO;
import com.lantavio.itsm.config.serviceDirectory.dto.SubServiceQueryDTO;

import java.util.List;

/**
 * service
 */
public interface IServiceDirectoryService {
	/**
	 * 分页查询
	 * @param sdQueryDto
	 * @param start
	 * @param limit
	 * @return
	 */
	public PageDTO findPagerServiceDirectory(ServiceDirectoryQueryDTO sdQueryDto, int start, int limit);
	
	/**
	 * Description ：分页查询子服务
	 * @param subServiceQueryDto
	 * @param page
	 * @param limit
	 * @return
	 */
	public PageDTO findPageSubService(SubServiceQueryDTO subServiceQueryDto, int page, int limit);
	
	/**
	 * 保存
	 * @param sdDto
	 */
	public void saveServiceDirectory(ServiceDirectoryDTO sdDto);
	/**
	 * 修改
	 * @param sdDto
	 */
	public void editServiceDirectory(ServiceDirectoryDTO sdDto);
	
	/**
	 * 删除
	 * @param ids
	 */
	public void deleteServiceDirectory(Long[] ids);

	/**
	 * Description ： 查询所有
	 * @return
	 */
	public List<ServiceDirectoryGridDTO> findAllServiceDirectory();
	
	/**
	 * Looks up one directory by id. ServiceDirectoryService returns an empty DTO rather than null
	 * when no row matches, so a miss is not signalled by null.
	 */
	public ServiceDirectoryDTO findServiceDirectoryById(Long id);
}
