package com.lantavio.itsm.config.cab.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.itsm.config.cab.dto.CABMemberQueryDTO;
import com.lantavio.itsm.config.cab.entity.CABMember;

/**CAB成员的dao接口
 */
public interface ICABMemberDAO extends IEntityDAO<CABMember> {
	/**
	 * 分页查询CAB成员
	 */
	public abstract PageDTO findPagerCABMember(CABMemberQueryDTO cabMemberQueryDto, int start, int limit);

}
