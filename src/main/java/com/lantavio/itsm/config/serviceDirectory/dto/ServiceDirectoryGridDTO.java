/*
 * Holds the ID, name and description of one service directory as a flat row for a DataGrid,
 * without the service list that ServiceDirectoryDTO carries. The action's findAllServiceDirectory
 * receives a list of these from the service.
 */
package com.lantavio.itsm.config.serviceDirectory.dto;

/**服务目录的一些基本信息
 * 用于DataGrid控件
 */
public class ServiceDirectoryGridDTO {

	/** 服务目录Id **/
	private Long serviceDirectoryId;
	
	/** 服务目录名 **/
	private String serviceDirectoryName;
	
	/** 服务目录描述 **/
	private String serviceDirectoryDesc;

	public Long getServiceDirectoryId() {
		return serviceDirectoryId;
	}

	public void setServiceDirectoryId(Long serviceDirectoryId) {
		this.serviceDirectoryId = serviceDirectoryId;
	}

	public String getServiceDirectoryName() {
		return serviceDirectoryName;
	}

	public void setServiceDirectoryName(String serviceDirectoryName) {
		this.serviceDirectoryName = serviceDirectoryName;
	}

	public String getServiceDirectoryDesc() {
		return serviceDirectoryDesc;
	}

	public void setServiceDirectoryDesc(String serviceDirectoryDesc) {
		this.serviceDirectoryDesc = serviceDirectoryDesc;
	}
	
}
