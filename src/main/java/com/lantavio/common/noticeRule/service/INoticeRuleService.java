/*
 * Contract for managing notice rules and sending emails driven by them: paging and saving rules,
 * dispatching request and change notices by rule number, and mailing a template-rendered message
 * to a list of login names.
 */
package com.lantavio.common.noticeRule.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.noticeRule.dto.EmailTemplatesDTO;
import com.lantavio.common.noticeRule.dto.NoticeInfoDTO;
import com.lantavio.common.noticeRule.dto.NoticeRuleDTO;

import java.util.List;

public interface INoticeRuleService {

    public PageDTO findPagerNoticeRule(NoticeRuleDTO noticeRuleDTO, int start, int limit, String sord, String sidx);

    public void updateNoticeRule(NoticeRuleDTO noticeRuleDTO);
    
    public void requestNotice(NoticeInfoDTO noticeInfoDto);
    
    public void changeNotice(NoticeInfoDTO noticeInfoDto);
    
    public void startSendEmail(List<String> loginName, String titleString,String contentString,EmailTemplatesDTO emailTemplatesDTO);

}
