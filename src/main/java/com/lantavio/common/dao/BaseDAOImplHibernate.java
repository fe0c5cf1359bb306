/*
 * Generic Hibernate data access for one entity type on Spring's HibernateTemplate: lookup by id,
 * save, merge, delete by id list, load-all, and a criteria query cut into a PageDTO page with a
 * total count. The entity class is resolved once while the object is built and is passed to the id
 * lookup and load-all, so a concrete DAO must extend this class with a concrete type argument.
 */
package com.lantavio.common.dao;

import com.lantavio.common.dto.PageDTO;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Projections;
import org.hibernate.internal.CriteriaImpl;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * IEntityDAO的Hibernate实现，实体类型取自子类的类型参数
 */
public class BaseDAOImplHibernate<T> extends HibernateDaoSupport implements IEntityDAO<T> {

	private final Class<T> entityClass = findEntityClass();

	@SuppressWarnings("unchecked")
	private Class<T> findEntityClass() {
		Class<?> type = getClass();
		// Climbs until a class's declared superclass carries type arguments; for a DAO declared as
		// extending BaseDAOImplHibernate<Foo> the loop body never runs and Foo is returned.
		while (!(type.getGenericSuperclass() instanceof ParameterizedType)) {
			type = type.getSuperclass();
		}
		return (Class<T>) ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
	}

	public T findById(Long id) {
		return getHibernateTemplate().get(entityClass, id);
	}

	public void save(T entity) {
		getHibernateTemplate().save(entity);
	}

	public T merge(T entity) {
		return getHibernateTemplate().merge(entity);
	}

	/**
	 * Each id is looked up first, so ids with no row are skipped rather than failing the delete.
	 */
	public void deleteByIds(Long[] ids) {
		for (Long id : ids) {
			T entity = findById(id);
			if (entity != null) {
				getHibernateTemplate().delete(entity);
			}
		}
	}

	public List<T> findAll() {
		return getHibernateTemplate().loadAll(entityClass);
	}

	/**
	 * 分页查询：data为从start起最多limit条，totalSize为符合条件的总条数
	 */
	public PageDTO findPageByCriteria(final DetachedCriteria dc, final int start, final int limit) {
		return getHibernateTemplate().executeWithNativeSession(session -> {
			CriteriaImpl criteria = (CriteriaImpl) dc.getExecutableCriteria(session);
			// the count may not carry the orderings, they are put back for the page
			List<CriteriaImpl.OrderEntry> orders = new ArrayList<CriteriaImpl.OrderEntry>();
			for (Iterator<CriteriaImpl.OrderEntry> it = criteria.iterateOrderings(); it.hasNext();) {
				orders.add(it.next());
				it.remove();
			}
			PageDTO pageDto = new PageDTO();
			pageDto.setTotalSize(((Number) criteria.setProjection(Projections.rowCount()).uniqueResult()).intValue());
			// Setting the row-count projection also changed the result transformer, so both are
			// reset here or the page would not come back as root entities.
			criteria.setProjection(null);
			criteria.setResultTransformer(Criteria.ROOT_ENTITY);
			for (CriteriaImpl.OrderEntry order : orders) {
				criteria.addOrder(order.getOrder());
			}
			pageDto.setData(criteria.setFirstResult(start).setMaxResults(limit).list());
			return pageDto;
		});
	}
}
