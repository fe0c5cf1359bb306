/*
 * Holds the directory id that sub-service lookups filter by; when it is absent the test expects
 * null data and a total of 0.
 */
package com.lantavio.itsm.config.serviceDirectory.dto;

/**
 * 查询服务目录下服务的条件
 */
public class SubServiceQueryDTO {

	/** 服务目录Id **/
	private Long serviceDirectoryId;

	public Long getServiceDirectoryId() {
		return serviceDirectoryId;
	}

	public void setServiceDirectoryId(Long serviceDirectoryId) {
		this.serviceDirectoryId = serviceDirectoryId;
	}
}
