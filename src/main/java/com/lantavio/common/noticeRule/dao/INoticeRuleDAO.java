/*
 * Data access for NoticeRule entities: the generic entity operations plus one paged, sorted query
 * filtered by the fields of a NoticeRuleDTO.
 */
package com.lantavio.common.noticeRule.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.noticeRule.dto.NoticeRuleDTO;
import com.lantavio.common.noticeRule.entity.NoticeRule;

public interface INoticeRuleDAO extends IEntityDAO<NoticeRule> {
   
    public PageDTO findPager(NoticeRuleDTO noticeRuleDTO, int start, int limit,  String sord, String sidx);
}
