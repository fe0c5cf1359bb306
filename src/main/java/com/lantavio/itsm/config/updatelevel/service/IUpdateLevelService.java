package com.lantavio.itsm.config.updatelevel.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.itsm.config.updatelevel.dto.UpdateLevelDTO;
import com.lantavio.itsm.config.updatelevel.dto.UpdateLevelQueryDTO;

/**
 * 异动级别Service接口
 */
public interface IUpdateLevelService {
	/**
	 * 分页查询
	 * @param queryDto
	 * @return
	 */
	public PageDTO findPagerUpdateLevel(UpdateLevelQueryDTO queryDto);

	/**
	 * 保存
	 * @param dto
	 */
	public void saveUpdateLevel(UpdateLevelDTO dto);
	
	/**
	 * 保存
	 * @param dto
	 */
	public void mergeUpdateLevel(UpdateLevelDTO dto);
	
	/**
	 * 删除
	 * @param ids
	 * @return
	 */
	public boolean deleteUpdateLevel(Long[] ids);
}
