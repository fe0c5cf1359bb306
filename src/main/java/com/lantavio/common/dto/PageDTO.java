/*
 * Holds one page of a query result as that page's rows plus the total match count;
 * findPageByCriteria fills only data and totalSize, leaving page and rows at 0 for the caller to
 * set.
 */
package com.lantavio.common.dto;

import java.util.List;

/**
 * 分页查询结果
 */
@SuppressWarnings("rawtypes")
public class PageDTO {

	/** 当前页的数据 **/
	private List data;

	/** 页数 **/
	private int page;

	/** 每页条数 **/
	private int rows;

	/** 符合条件的总条数 **/
	private int totalSize;

	public List getData() {
		return data;
	}

	public void setData(List data) {
		this.data = data;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public int getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}
}
