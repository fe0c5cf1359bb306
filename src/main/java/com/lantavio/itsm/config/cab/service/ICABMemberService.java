package com.lantavio.itsm.config.cab.service;

import com.lantavio.itsm.config.cab.dto.CABMemberDTO;

/**CAB成员的service接口
 */
public interface ICABMemberService{	
	/**
	 * 保存CAB成员账户信息
	 */
	public abstract void saveCABMember(CABMemberDTO cabMemberDto);
	
	/**
	 * 修改CAB成员账户信息
	 */
	public abstract void editCABMember(CABMemberDTO cabMemberDto) ;
	
	/**
	 * 根据id删除指定CAB所包含的一个或多个成员
	 */
	public abstract void deleteCABMember(Long cabId, Long[] ids);
	
}
