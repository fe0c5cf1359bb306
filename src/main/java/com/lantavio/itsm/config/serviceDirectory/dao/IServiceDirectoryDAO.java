package com.lantavio.itsm.config.serviceDirectory.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.itsm.config.serviceDirectory.dto.ServiceDirectoryQueryDTO;
import com.lantavio.itsm.config.serviceDirectory.entity.ServiceDirectory;

/**
 * Adds to the generic IEntityDAO operations only the paged query filtered by name and description.
 */
public interface IServiceDirectoryDAO extends IEntityDAO<ServiceDirectory> {
	
	/**
	 * 分页查询所有的 ServiceDirectory 信息
	 * @param sdQueryDto ServiceDirectoryQueryDTO类，页面查询时的条件
	 * @param start 分页查询的起点值
	 * @param limit 分页查询的数据条数
	 */
	public PageDTO findPagerServiceDirectory(
			ServiceDirectoryQueryDTO sdQueryDto, int start, int limit);
	
}
