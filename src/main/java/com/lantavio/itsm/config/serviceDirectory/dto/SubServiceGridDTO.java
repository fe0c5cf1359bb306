/*
 * Plain bean with a sub-service's id, name and description for grid rows; the description sits
 * under subServiceDesc rather than the entity's description, so copying between them cannot rely
 * on matching property names alone.
 */
package com.lantavio.itsm.config.serviceDirectory.dto;

/**
 * 服务的基本信息，用于DataGrid控件
 */
public class SubServiceGridDTO {

	/** 服务id **/
	private Long subServiceId;

	/** 服务名 **/
	private String subServiceName;

	/** 服务描述 **/
	private String subServiceDesc;

	public Long getSubServiceId() {
		return subServiceId;
	}

	public void setSubServiceId(Long subServiceId) {
		this.subServiceId = subServiceId;
	}

	public String getSubServiceName() {
		return subServiceName;
	}

	public void setSubServiceName(String subServiceName) {
		this.subServiceName = subServiceName;
	}

	public String getSubServiceDesc() {
		return subServiceDesc;
	}

	public void setSubServiceDesc(String subServiceDesc) {
		this.subServiceDesc = subServiceDesc;
	}
}
