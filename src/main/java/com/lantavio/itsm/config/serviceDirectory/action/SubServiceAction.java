/*
 * Handles save, edit and batch delete requests for services under a service directory. Struts
 * fills ssDto, ids and sdId through the setters, and each action method passes them unchanged to
 * the injected service and returns "success" once it returns. Deleting needs both the directory id
 * sdId and the service ids.
 */
package com.lantavio.itsm.config.serviceDirectory.action;

import com.opensymphony.xwork2.ActionSupport;
import com.lantavio.itsm.config.serviceDirectory.dto.SubServiceDTO;
import com.lantavio.itsm.config.serviceDirectory.service.ISubServiceService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 对目录表下的服务的操作
 * 
 */
public class SubServiceAction extends ActionSupport {

	/** SubService的service接口 **/
	@Autowired
	private ISubServiceService subServiceService;
	
	/** 需要删除的SubService的id **/
	private Long[] ids;
	
	/** SubService的实体类 **/
	private SubServiceDTO ssDto;
	
	/** 需要删除的服务所属的服务目录的id **/
	private Long sdId;

	public Long getSdId() {
		return sdId;
	}

	public void setSdId(Long sdId) {
		this.sdId = sdId;
	}

	/**
	 * The setter lets the service be supplied by hand as well as by autowiring.
	 */
	public ISubServiceService getSubServiceService() {
		return subServiceService;
	}

	public void setSubServiceService(ISubServiceService subServiceService) {
		this.subServiceService = subServiceService;
	}

	public SubServiceDTO getSsDto() {
		return ssDto;
	}

	public void setSsDto(SubServiceDTO ssDto) {
		this.ssDto = ssDto;
	}

	public Long[] getIds() {
		return ids;
	}

	public void setIds(Long[] ids) {
		this.ids = ids;
	}
	
	/** 保存一条服务信息 **/
	public String saveSubService() {
		subServiceService.saveSubService(ssDto);
		return "success";
	}
	
	/** 修改一条服务信息 **/
	public String editSubService() {
		subServiceService.editSubService(ssDto);
		return "success";
	}
	
	/** 批量删除服务目录下的服务 **/
	public String deleteSubService() {
		subServiceService.deleteSubService(sdId, ids);
		return "success";
	}

}
