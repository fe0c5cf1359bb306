/*
 * Carries one service under a service directory: its ID, name, description, the owning directory's
 * ID and a dataFlag byte. Both equals and hashCode use only the ID, name and description. Two
 * services with the same three values but different directories or dataFlag values are therefore
 * equal and hash alike.
 */
package com.lantavio.itsm.config.serviceDirectory.dto;

import java.util.Objects;

/**
 * 服务目录下具体服务信息
 * 
 */
public class SubServiceDTO {

	/** 服务id **/
	private Long subServiceId;

	/** 服务名 **/
	private String subServiceName;

	/** 服务描述 **/
	private String subServiceDesc;

	/** 服务所属目录id **/
	private Long serviceDirectoryId;
	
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

	public String getSubServiceDesc() {
		return subServiceDesc;
	}

	public void setSubServiceDesc(String subServiceDesc) {
		this.subServiceDesc = subServiceDesc;
	}

	public Long getServiceDirectoryId() {
		return serviceDirectoryId;
	}

	public void setServiceDirectoryId(Long serviceDirectoryId) {
		this.serviceDirectoryId = serviceDirectoryId;
	}

	public Byte getDataFlag() {
		return dataFlag;
	}

	public void setDataFlag(Byte dataFlag) {
		this.dataFlag = dataFlag;
	}

	public SubServiceDTO() {
	}

	/**
	 * Leaves dataFlag null, so set it through its setter when it is needed.
	 */
	public SubServiceDTO(Long subServiceId, String subServiceName,
			String subServiceDesc, Long serviceDirectoryId) {
		this.subServiceId = subServiceId;
		this.subServiceName = subServiceName;
		this.subServiceDesc = subServiceDesc;
		this.serviceDirectoryId = serviceDirectoryId;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison keeps subclass instances from ever equaling this type.
		if (getClass() != obj.getClass())
			return false;
		final SubServiceDTO other = (SubServiceDTO) obj;
		// Each field pair is compared null-aware, so null matches only null. For example, a null
		// description equals another null description but not an empty string.
		if (subServiceDesc == null) {
			if (other.subServiceDesc != null)
				return false;
		} else if (!subServiceDesc.equals(other.subServiceDesc))
			return false;
		if (subServiceId == null) {
			if (other.subServiceId != null)
				return false;
		} else if (!subServiceId.equals(other.subServiceId))
			return false;
		if (subServiceName == null) {
			if (other.subServiceName != null)
				return false;
		} else if (!subServiceName.equals(other.subServiceName))
			return false;
		// Reached only when all three compared fields match.
		return true;
	}

	/** Hashes the same three fields that equals compares. */
	@Override
	public int hashCode() {
		return Objects.hash(subServiceDesc, subServiceId, subServiceName);
	}

}
