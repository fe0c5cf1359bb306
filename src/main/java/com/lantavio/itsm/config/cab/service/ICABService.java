package com.lantavio.itsm.config.cab.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.itsm.config.cab.dto.CABDTO;
import com.lantavio.itsm.config.cab.dto.CABQueryDTO;

/**CAB的service接口
 */
public interface ICABService{
	/**
	 * 根据参数分页查询所有的CAB信息
	 */
	public abstract PageDTO findPagerCAB(CABQueryDTO cabQueryDto, int start, int limit);
	
	/**
	 * 保存CAB分组基本信息
	 */
	public abstract void saveCAB(CABDTO cabDto);
	
	/**
	 * 修改CAB分组基本信息
	 */
	public abstract void editCAB(CABDTO cabDto);
	
	/**
	 * 根据id删除指定的CAB
	 */
	public abstract void deleteCAB(Long sessionId, Long[] ids);

	/**
	 * 分页获取指定CAB的成员
	 */
	public abstract PageDTO findPagerCABMember(Long cabId, int start, int limit);
	
}
