/*
 * Builds a Hibernate criteria query for service directories from optional name and description
 * filters. It returns one page of matches, highest IDs first, through the inherited
 * findPageByCriteria.
 */
package com.lantavio.itsm.config.serviceDirectory.dao;

import com.lantavio.common.dao.BaseDAOImplHibernate;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.itsm.config.serviceDirectory.dto.ServiceDirectoryQueryDTO;
import com.lantavio.itsm.config.serviceDirectory.entity.ServiceDirectory;

import org.compass.core.util.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * 服务目录的DAO实现
 * 
 */
public class ServiceDirectoryDAO extends
		BaseDAOImplHibernate<ServiceDirectory> implements
		IServiceDirectoryDAO {

	/** 分页查询所有的 ServiceDirectory 信息
	 * @param sdQueryDto ServiceDirectoryQueryDTO类，页面查询时的条件 
	 * @param start 分页查询的起点值
	 * @param limit 分页查询的数据条数
	 */
	@Override
	public PageDTO findPagerServiceDirectory(
			ServiceDirectoryQueryDTO sdQueryDto, int start, int limit) {
		DetachedCriteria dc = DetachedCriteria
				.forClass(ServiceDirectory.class);
		// A null query DTO means no filters, so every directory is paged.
		if (sdQueryDto != null) {
			if (StringUtils.hasText(sdQueryDto.getServiceDirectoryName())) {
				// Matches the text anywhere in the name, so "work" matches "Network". When both
				// the name and description filters are present, both must match.
				dc
						.add(Restrictions.like("serviceDirectoryName", sdQueryDto
								.getServiceDirectoryName(), MatchMode.ANYWHERE));
			}
			// A blank description adds no restriction either.
			if (StringUtils.hasText(sdQueryDto.getServiceDirectoryDesc())) {
				dc.add(Restrictions.like("description", sdQueryDto
						.getServiceDirectoryDesc(), MatchMode.ANYWHERE));
			}
		}
		// Sorting by descending ID fixes the page order before the start and limit offsets are
		// applied.
		dc.addOrder(Order.desc("serviceDirectoryId"));
		return super.findPageByCriteria(dc, start, limit);
	}
	
}
