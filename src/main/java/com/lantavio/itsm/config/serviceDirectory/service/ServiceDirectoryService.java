/*
 * Serves service directories to callers as DTOs and keeps the entities behind the DAO. Reads go
 * through the DAO and are copied field by field into grid or detail DTOs, with the entity's
 * description mapped onto the DTO's serviceDirectoryDesc. Writes copy DTO fields onto a new or
 * loaded entity and hand it back to the DAO. Sub-services are paged here in memory from the
 * directory's own collection, not by query.
 */
package com.lantavio.itsm.config.serviceDirectory.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.exception.ApplicationException;
import com.lantavio.itsm.config.serviceDirectory.dao.IServiceDirectoryDAO;
import com.lantavio.itsm.config.serviceDirectory.dto.ServiceDirectoryDTO;
import com.lantavio.itsm.config.serviceDirectory.dto.ServiceDirectoryGridDTO;
import com.lantavio.itsm.config.serviceDirectory.dto.ServiceDirectoryQueryDTO;
import com.lantavio.itsm.config.serviceDirectory.dto.SubServiceGridDTO;
import com.lantavio.itsm.config.serviceDirectory.dto.SubServiceQueryDTO;
import com.lantavio.itsm.config.serviceDirectory.entity.ServiceDirectory;
import com.lantavio.itsm.config.serviceDirectory.entity.SubService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * service
 */
public class ServiceDirectoryService implements IServiceDirectoryService{
	/**
	 * Injected DAO for directory entities, which every method here goes through.
	 */
	@Autowired
	private IServiceDirectoryDAO serviceDirectoryDAO;

	/**
	 * 分页查询
	 * @param sdQueryDto
	 * @param start
	 * @param limit
	 * @return
	 */
	@Transactional
	public PageDTO findPagerServiceDirectory(ServiceDirectoryQueryDTO sdQueryDto, int start, int limit) {
		// The DAO returns the page with entities as its data; the same PageDTO is kept so its
		// total and paging fields stay, and only the data list is swapped for grid DTOs.
		PageDTO pageDto = serviceDirectoryDAO.findPagerServiceDirectory(sdQueryDto, start, limit);
		List<ServiceDirectory> sdList = pageDto.getData();
		List<ServiceDirectoryGridDTO> sdDtos = new ArrayList<ServiceDirectoryGridDTO>(sdList.size());	
		for (ServiceDirectory entity : sdList) {
			ServiceDirectoryGridDTO dto = new ServiceDirectoryGridDTO();
			dto.setServiceDirectoryId(entity.getServiceDirectoryId());
			dto.setServiceDirectoryName(entity.getServiceDirectoryName());
			dto.setServiceDirectoryDesc(entity.getDescription());
			sdDtos.add(dto);
		}
		pageDto.setData(sdDtos);
		return pageDto;
	}
	
	@Transactional
	public PageDTO findPageSubService(SubServiceQueryDTO subServiceQueryDto, int page, int limit) {
		// A null query yields an empty page with no data list set.
		PageDTO pages = new PageDTO();
		if(subServiceQueryDto != null) {
			// The id must match an existing directory, since its sub-service collection is read
			// straight off the result.
			ServiceDirectory serviceDirectory = serviceDirectoryDAO.findById(subServiceQueryDto.getServiceDirectoryId());
			List<SubService> subServices = serviceDirectory.getSubService();
			
			List<SubServiceGridDTO> subServiceGridDto = new ArrayList<SubServiceGridDTO>();
			if(subServices != null) {
				// Reverses the entity's own list in place, so paging runs over the reordered
				// collection.
				Collections.reverse(subServices);
			}
			if(subServices != null && subServices.size() > 0) {
				int totalSize = subServices.size();
				// Page is 1-based: with 25 sub-services, page 3 and limit 10 give start 20 and end
				// 29, clipped to 24, so five rows; page 4 gives start 30, past end 24, so no rows.
				int start = (page-1)*limit;
				int end = (limit)*page-1;
				if(end >= totalSize){
					end = totalSize-1;
				}
				for(int i = start;i <= end;i++) {
					SubServiceGridDTO sub = new SubServiceGridDTO();
					sub.setSubServiceId(subServices.get(i).getSubServiceId());
					sub.setSubServiceName(subServices.get(i).getSubServiceName());
					sub.setSubServiceDesc(subServices.get(i).getDescription());
					subServiceGridDto.add(sub);
				}
			}
			pages.setData(subServiceGridDto);
			// The total counts all sub-services, not just this page.
			pages.setTotalSize(subServices != null ? subServices.size() : 0);
		}
		return pages;
	}
	/**
	 * 保存
	 * @param sdDto
	 */
	@Transactional
	public void saveServiceDirectory(ServiceDirectoryDTO sdDto){
		ServiceDirectory serviceDirectory = new ServiceDirectory();
		serviceDirectory.setServiceDirectoryName(sdDto.getServiceDirectoryName());
		serviceDirectory.setDescription(sdDto.getServiceDirectoryDesc());
		serviceDirectoryDAO.save(serviceDirectory);
		// Writes the id assigned during save back into the caller's DTO.
		sdDto.setServiceDirectoryId(serviceDirectory.getServiceDirectoryId());
	}
	
	/**
	 * 修改
	 * @param sdDto
	 */
	@Transactional
	public void editServiceDirectory(ServiceDirectoryDTO sdDto){
		// Only name and description are overwritten; other stored fields stay as loaded.
		ServiceDirectory serviceDirectory = serviceDirectoryDAO.findById(sdDto.getServiceDirectoryId());
		serviceDirectory.setServiceDirectoryName(sdDto.getServiceDirectoryName());
		serviceDirectory.setDescription(sdDto.getServiceDirectoryDesc());
		serviceDirectoryDAO.merge(serviceDirectory);
	}
	
	/**
	 * 删除
	 * @param ids
	 */
	@Transactional
	public void deleteServiceDirectory(Long[] ids){
		serviceDirectoryDAO.deleteByIds(ids);
	}

	@Transactional
	public List<ServiceDirectoryGridDTO> findAllServiceDirectory(){
		List<ServiceDirectory> sds = serviceDirectoryDAO.findAll();
		List<ServiceDirectoryGridDTO> sdgDtos = new ArrayList<ServiceDirectoryGridDTO>();
		
		// A null result from the DAO gives an empty list.
		if(sds != null){
			for (ServiceDirectory sd : sds) {
				ServiceDirectoryGridDTO sdgDto = new ServiceDirectoryGridDTO();
				sdgDto.setServiceDirectoryId(sd.getServiceDirectoryId());
				sdgDto.setServiceDirectoryName(sd.getServiceDirectoryName());
				sdgDto.setServiceDirectoryDesc(sd.getDescription());
				sdgDtos.add(sdgDto);
			}
		}
		
		return sdgDtos;
	}
	
	@Transactional
	public ServiceDirectoryDTO findServiceDirectoryById(Long id) {
		ServiceDirectory entity = serviceDirectoryDAO.findById(id);
		ServiceDirectoryDTO dto = new ServiceDirectoryDTO();
		
		// A missing record yields an empty DTO, not null.
		if(entity != null){
			entity2dto(entity,dto);
		}
		
		return dto;
	}
	
	/**
	 * BeanUtils takes the destination first, so same-named properties go from the DTO onto the
	 * entity; copy failures are rethrown as ApplicationException.
	 */
	private void dto2entity(ServiceDirectoryDTO dto,ServiceDirectory entity){
		try {
			BeanUtils.copyProperties(entity, dto);
		} catch (Exception ex) {
			throw new ApplicationException(ex);
		}
	}
	
	private void entity2dto(ServiceDirectory entity,ServiceDirectoryDTO dto){
		try {
			// Same-named properties come across first; description is set by hand because the DTO
			// calls it serviceDirectoryDesc.
			BeanUtils.copyProperties(dto, entity);
			dto.setServiceDirectoryDesc(entity.getDescription());
		} catch (Exception ex) {
			throw new ApplicationException(ex);
		}
	}

}
