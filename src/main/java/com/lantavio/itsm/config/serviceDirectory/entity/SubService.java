/*
 * Maps a sub-service row with a database-generated id, a name, a description and a nullable Byte
 * dataFlag. It has no field for its directory: the serviceDirectoryId column is mapped only from
 * the ServiceDirectory side, and the test expects dataFlag to stay null when a sub-service is
 * saved without one.
 */
package com.lantavio.itsm.config.serviceDirectory.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * 服务目录下的服务
 */
@Entity
public class SubService {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long subServiceId;

	private String subServiceName;

	private String description;

	private Byte dataFlag;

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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Byte getDataFlag() {
		return dataFlag;
	}

	public void setDataFlag(Byte dataFlag) {
		this.dataFlag = dataFlag;
	}
}
