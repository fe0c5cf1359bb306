package com.lantavio.itsm.config.updatelevel.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.itsm.config.updatelevel.dto.UpdateLevelQueryDTO;
import com.lantavio.itsm.config.updatelevel.entity.UpdateLevel;

/**
 * 异动级别Dao接口
 */
public interface IUpdateLevelDAO extends IEntityDAO<UpdateLevel> {
	/**
	 * 分页查询
	 * @param queryDto
	 * @return
	 */
	public PageDTO findPager(UpdateLevelQueryDTO queryDto);
}
