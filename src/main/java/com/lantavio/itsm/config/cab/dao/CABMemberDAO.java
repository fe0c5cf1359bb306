/*
 * Returns one page of CAB members through the inherited findPageByCriteria, sorted by descending
 * cabMemberId so the highest IDs come first. The start and limit values are passed through
 * unchanged as the paging bounds.
 */
package com.lantavio.itsm.config.cab.dao;

import com.lantavio.common.dao.BaseDAOImplHibernate;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.itsm.config.cab.dto.CABMemberQueryDTO;
import com.lantavio.itsm.config.cab.entity.CABMember;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

/**CAB成员的DAO实现
 */
public class CABMemberDAO extends BaseDAOImplHibernate<CABMember> implements ICABMemberDAO {

	public PageDTO findPagerCABMember(CABMemberQueryDTO cabMemberQueryDto,
			int start, int limit) {
		DetachedCriteria dc = DetachedCriteria.forClass(CABMember.class);
		dc.addOrder(Order.desc("cabMemberId"));
		return super.findPageByCriteria(dc, start, limit);
	}

}
