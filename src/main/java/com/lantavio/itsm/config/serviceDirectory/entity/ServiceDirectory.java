/*
 * Maps a service directory row with a database-generated id, a name and a description, plus a
 * one-way, eagerly loaded list of SubService rows joined on their serviceDirectoryId column and
 * sorted by subServiceId ascending. Because of FetchMode.SELECT the list comes from a separate
 * select rather than a join, so a count or page over directories gives one row per directory
 * however many sub-services it holds.
 */
package com.lantavio.itsm.config.serviceDirectory.entity;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * 服务目录
 */
@Entity
public class ServiceDirectory {

	/**
	 * IDENTITY lets the database assign the id on insert, so Hibernate inserts at save time to
	 * learn it.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long serviceDirectoryId;

	private String serviceDirectoryName;

	private String description;

	/** 目录下的服务，由服务表的serviceDirectoryId列关联 **/
	@OneToMany(fetch = FetchType.EAGER)
	@Fetch(FetchMode.SELECT)
	@JoinColumn(name = "serviceDirectoryId")
	@OrderBy("subServiceId")
	private List<SubService> subService;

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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public List<SubService> getSubService() {
		return subService;
	}

	public void setSubService(List<SubService> subService) {
		this.subService = subService;
	}
}
