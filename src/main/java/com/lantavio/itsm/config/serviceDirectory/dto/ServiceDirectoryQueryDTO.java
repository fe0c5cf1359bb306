/*
 * Holds the optional search criteria for paging service directories. ServiceDirectoryDAO reads the
 * name and the description, matching each as a substring when it has text. If the whole DTO is
 * null, the DAO applies no filter at all.
 */
package com.lantavio.itsm.config.serviceDirectory.dto;

/**
 * 服务目录的查询条件
 * 
 */
public class ServiceDirectoryQueryDTO {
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

	/**
	 * A blank name or description is ignored by the query.
	 */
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
