package com.lantavio.common.dao;

import java.util.List;

/**
 * 实体的通用DAO操作
 */
public interface IEntityDAO<T> {

	/** 按id查询，没有时返回null **/
	public T findById(Long id);

	/** 保存，之后实体带有生成的id **/
	public void save(T entity);

	/** 合并修改 **/
	public T merge(T entity);

	/** 根据id批量删除 **/
	public void deleteByIds(Long[] ids);

	/** 查询所有 **/
	public List<T> findAll();
}
