/*
 * Builds a Hibernate criteria query over License rows from whichever filter fields of a LicenseDTO
 * are set. It adds an optional single sort order and hands the paging to the inherited base DAO.
 */
package com.lantavio.itsm.config.license.dao;

import com.lantavio.common.dao.BaseDAOImplHibernate;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.itsm.config.license.dto.LicenseDTO;
import com.lantavio.itsm.config.license.entity.License;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class LicenseDAO
extends BaseDAOImplHibernate<License>
implements ILicenseDAO{
	
	
	/**
	 * 分页查询
	 * @param licensedto
	 * @param start
	 * @param limit
	 * @return
	 */
	public PageDTO findLicensePager(LicenseDTO licensedto, int start, 
			int limit,String sidx,String sord) {
		DetachedCriteria dc = DetachedCriteria.forClass(License.class);
		if (licensedto != null) {
			// -1 marks an unset count filter; any other value, including 0, becomes an exact-match
			// restriction.
			if (licensedto.getThLicenseNum()!=(-1)) {
				dc.add(Restrictions.eq("thLicenseNum", licensedto.getThLicenseNum()));
			}
			if (licensedto.getOutCustomerNum()!=(-1)) {
				dc.add(Restrictions.eq("outCustomerNum", licensedto.getOutCustomerNum()));
			}

			// Null filters are skipped; each filter that is set adds an equality restriction, and
			// all of them are combined with AND.
			if (licensedto.getCustomerType()!= null && !licensedto.getCustomerType().equals("")) {
				dc.add(Restrictions.eq("customerType", licensedto.getCustomerType()));
			}
			if (licensedto.getStartDate() != null && !licensedto.getStartDate().equals("")) {
				dc.add(Restrictions.eq("StartDate", licensedto.getStartDate()));
			}
			if (licensedto.getEndDate() != null && !licensedto.getEndDate().equals("")) {
				dc.add(Restrictions.eq("endDate", licensedto.getEndDate()));
			}	
		}
		// Sorting needs both a column and a direction; only the exact lowercase "desc" sorts
		// descending, and any other non-empty direction sorts ascending.
		if (sord!= null && !sord.equals("") &&sidx!=null && !sidx.equals("") ) {
			if("desc".equals(sord)){
				dc.addOrder(Order.desc(sidx));
			}else{
				dc.addOrder(Order.asc(sidx));
			}
		}
		return super.findPageByCriteria(dc, start, limit);
	}
}
