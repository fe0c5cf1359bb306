package com.lantavio.itsm.config.visit.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.itsm.config.visit.dto.VisitDTO;

/**
 * The two paged queries document their booleans differently. In findPagerVisit, enabled limits
 * results to enabled visits. In findAllVisit, isEnabled decides whether disabled ones are queried.
 */
public interface IVisitService {
    /**
     * 获取拜访
     *
     * @param pageIndex 页号
     * @param pageSize  每页的记录条数
     * @param sortField 排序字段
     * @param sortOrder 排序方向
     * @param enabled   是否仅获取已开启（启用）的
     * @return
     */
    public PageDTO findPagerVisit(final int pageIndex, final int pageSize, String sortField, String sortOrder, boolean enabled);

    /**
     * 保存拜访主题
     *
     * @param vo
     */
    public void visitSave(VisitDTO vo);

    /**
     * 更新拜访主题
     *
     * @param vo
     */
    public void visitUpdate(VisitDTO vo);

    /**
     * 删除拜访主题
     *
     * @param ids
     */
    public void visitDelete(Long[] ids);

    /**
     * 获取所有拜访主题信息
     *
     * @param pageIndex 页号
     * @param pageSize  每页的记录条数
     * @param sortField 排序字段
     * @param sortOrder 排序方向
     * @param isEnabled 是否对disable的信息进行查询
     * @return
     */
    public PageDTO findAllVisit(int pageIndex, int pageSize, String sortField, String sortOrder, boolean isEnabled);

    public VisitDTO findById(Long id);
}
