package com.lantavio.itsm.config.visit.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.itsm.config.visit.dto.VisitItemDTO;

/**
 * Items are tied to a visit: paging and deletion take the parent visitId, while save, update and
 * findById do not.
 */
public interface IVisitItemService {
    /**
     * 按拜访ID，获取拜访项目
     *
     * @param visitId
     * @param pageIndex
     * @param pageSize
     * @param sortField
     * @param sortOrder
     * @return
     */
    public PageDTO findPagerVisitItems(Long visitId, int pageIndex, int pageSize, String sortField, String sortOrder);

    /**
     * 保存拜访项目
     *
     * @param visitItem
     */
    public void visitItemSave(VisitItemDTO visitItem);

    /**
     * 更新拜访项目
     *
     * @param visitItem
     */
    public void visitItemUpdate(VisitItemDTO visitItem);

    /**
     * 删除拜访项目
     *
     * @param visitId
     * @param ids
     */
    public void visitItemDelete(Long visitId, Long[] ids);

    public VisitItemDTO findById(Long id);
}
