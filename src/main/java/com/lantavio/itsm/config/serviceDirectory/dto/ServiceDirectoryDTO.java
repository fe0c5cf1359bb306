/*
 * Carries a service directory between the action and the service: its ID, name, description, the
 * services it holds and a dataFlag byte. The equals method treats two instances as the same
 * directory when both the ID and the name match, and null equals only null. The description, the
 * service list and dataFlag play no part in the comparison.
 */
package com.lantavio.itsm.config.serviceDirectory.dto;

import com.lantavio.itsm.config.serviceDirectory.entity.SubService;

import java.util.List;

/**
 * 服务目录DTO
 * 
 */
public class ServiceDirectoryDTO {
	
	/** 服务目录Id **/
	private Long serviceDirectoryId;

	/** 服务目录名 **/
	private String serviceDirectoryName;

	/** 服务目录描述 **/
	private String serviceDirectoryDesc;

	/** 服务目录下的服务列表 **/
	private List<SubService> subService;
	
	/**
	 * Set only through its setter, because the four-argument constructor leaves it null.
	 */
	private Byte dataFlag;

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

	public List<SubService> getSubService() {
		return subService;
	}

	public void setSubService(List<SubService> subService) {
		this.subService = subService;
	}

	public Byte getDataFlag() {
		return dataFlag;
	}

	public void setDataFlag(Byte dataFlag) {
		this.dataFlag = dataFlag;
	}

	public ServiceDirectoryDTO() {
	}

	/**
	 * Leaves dataFlag null and keeps the given subService list as the same reference.
	 */
	public ServiceDirectoryDTO(Long serviceDirectoryId,
			String serviceDirectoryName, String serviceDirectoryDesc,
			List<SubService> subService) {
		this.serviceDirectoryId = serviceDirectoryId;
		this.serviceDirectoryName = serviceDirectoryName;
		this.serviceDirectoryDesc = serviceDirectoryDesc;
		this.subService = subService;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes means a subclass instance never equals a ServiceDirectoryDTO.
		if (getClass() != obj.getClass())
			return false;
		final ServiceDirectoryDTO other = (ServiceDirectoryDTO) obj;
		// Null-aware check in which a null ID equals only another null ID. For example, (null,
		// "A") equals (null, "A") but not (5, "A").
		if (serviceDirectoryId == null) {
			if (other.serviceDirectoryId != null)
				return false;
		} else if (!serviceDirectoryId.equals(other.serviceDirectoryId))
			return false;
		if (serviceDirectoryName == null) {
			if (other.serviceDirectoryName != null)
				return false;
		} else if (!serviceDirectoryName.equals(other.serviceDirectoryName))
			return false;
		return true;
	}

}
