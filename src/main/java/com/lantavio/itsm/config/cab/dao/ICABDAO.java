package com.lantavio.itsm.config.cab.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.itsm.config.cab.dto.CABQueryDTO;
import com.lantavio.itsm.config.cab.entity.CAB;

/**CAB类接口的dao接口
 */
public interface ICABDAO extends IEntityDAO<CAB> {
	/**
	 * 分页查询所有CAB信息
	 */
	public abstract PageDTO findPagerCAB(CABQueryDTO cabQueryDto, int start,int limit) ;
}
