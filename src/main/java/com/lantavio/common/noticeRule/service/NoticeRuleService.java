/*
 * Sends notification emails for request and change events according to stored notice rules, and
 * pages and saves those rules. requestNotice and changeNotice load the rule by its number and stop
 * unless it is enabled. They then choose a subject, a template path of "/" plus the rule's
 * template name and, for most rule numbers, the recipients, which they write back into the
 * NoticeInfoDTO before calling startSendEmail. That method turns each login name into contact
 * details and renders the shared EmailTemplatesDTO once per recipient, attaching history records.
 * A rule's users map to and from a ";"-joined technician string.
 */
package com.lantavio.common.noticeRule.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.noticeRule.dao.INoticeRuleDAO;
import com.lantavio.common.noticeRule.dto.EmailTemplatesDTO;
import com.lantavio.common.noticeRule.dto.NoticeInfoDTO;
import com.lantavio.common.noticeRule.dto.NoticeRuleDTO;
import com.lantavio.common.noticeRule.dto.UserContactInfoDTO;
import com.lantavio.common.noticeRule.entity.NoticeRule;
import com.lantavio.common.security.dao.IUserDAO;
import com.lantavio.common.security.dto.UserQueryDTO;
import com.lantavio.common.security.entity.User;
import com.lantavio.common.tools.dto.EmailDTO;
import com.lantavio.common.tools.dto.HistoryRecordDTO;
import com.lantavio.common.tools.service.IEmailService;
import com.lantavio.common.tools.service.IHistoryRecordService;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class NoticeRuleService implements INoticeRuleService {

    /**
     * Used only in startSendEmail, to log a failed send alongside the printed stack trace.
     */
    private static final Logger LOGGER = Logger.getLogger(NoticeRuleService.class);

    @Autowired
    private INoticeRuleDAO noticeRuleDAO;

    @Autowired
    private IUserDAO userDAO;

    @Autowired
    private IEmailService emailService;
    

    @Autowired
    private IHistoryRecordService historyRecordService;
    

    /**
     * Built with new instead of being autowired, so the container does not supply this instance;
     * generationEmailContent renders every email body through it.
     */
    private EmailTemplateService emailTemplateService = new EmailTemplateService();

    /**
     * Fetches one page of NoticeRule entities, converts each to a NoticeRuleDTO and puts the DTO
     * list back into the same PageDTO, so callers get the page with DTOs in place of entities. The
     * page data is taken to hold NoticeRule entities from findPager.
     */
    @Transactional
    public PageDTO findPagerNoticeRule(NoticeRuleDTO noticeRuleDTO, int start, int limit, String sord, String sidx) {
        PageDTO page = noticeRuleDAO.findPager(noticeRuleDTO, start, limit, sord, sidx);
        List<NoticeRule> entities = page.getData();
        List<NoticeRuleDTO> dtos = new ArrayList<NoticeRuleDTO>(entities.size());
        for (NoticeRule entity : entities) {
            NoticeRuleDTO dto = new NoticeRuleDTO();
            NoticeRuleDTO.entity2dto(entity, dto);

            // The rule's users become one technician string joined by ";" in iteration order:
            // users alice and bob give "alice;bob". A non-null but empty user set leaves
            // userString null, so the technician is set to null.
            if (entity.getUsers() != null) {
                String userString = null;
                for (User user : entity.getUsers()) {
                    // The first name starts the string with no leading separator; each later name
                    // is appended after a ";".
                    if (userString == null) {
                        userString = user.getLoginName();
                    }
                    else {
                        userString += ";" + user.getLoginName();
                    }
                }

                dto.setTechnician(userString);
            }
            
            

            dtos.add(dto);
        }
        page.setData(dtos);

        return page;
    }

    /**
     * Upsert keyed by noticeRuleNo: an existing rule is updated in place, otherwise a new one is
     * created with the given number, and either way the result is merged.
     */
    @Transactional
    public void updateNoticeRule(NoticeRuleDTO noticeRuleDTO) {
        NoticeRule noticeRule = noticeRuleDAO.findUniqueBy("noticeRuleNo", noticeRuleDTO.getNoticeRuleNo());
        if(noticeRule==null){
            noticeRule = new NoticeRule();
        }
        // Name, number, template and enabled flag are overwritten from the DTO on every call,
        // including with nulls the DTO carries.
        noticeRule.setNoticeRuleName(noticeRuleDTO.getNoticeRuleName());
        noticeRule.setNoticeRuleNo(noticeRuleDTO.getNoticeRuleNo());
        noticeRule.setEmailTemp(noticeRuleDTO.getEmailTemp());
        noticeRule.setUseStatus(noticeRuleDTO.isUseStatus());
        // The user list is rebuilt from scratch, so a null technician string saves the rule with
        // no users and drops any that were linked before.
        List<User> userList = new ArrayList<User>(); 
        if(noticeRuleDTO.getTechnician()!=null)
        {
            // Parses the same ";"-joined format findPagerNoticeRule produces: "alice;bob" becomes
            // two lookups by login name.
            String[] userName= noticeRuleDTO.getTechnician().split(";");
            for (String user : userName) {
                User usrUser = userDAO.findUniqueBy("loginName", user);
                // Login names with no matching user are skipped without error, and a name listed
                // twice adds the same user twice.
                if(usrUser!=null){
                    userList.add(usrUser);
                }
            }
        }
        
        noticeRule.setUsers(userList);
        noticeRuleDAO.merge(noticeRule);
    }
    
    /**
     * Renders the email body for one recipient from the DTO's template directory; a null DTO
     * yields an empty string.
     */
    @Transactional 
    public  String generationEmailContent(EmailTemplatesDTO emailTemplatesDTO) {
        String emailContent = "";
        if (emailTemplatesDTO!=null) {
            //加载历史记录
            if(emailTemplatesDTO.getEno()!=null && emailTemplatesDTO.getEntityType()!=null)
            {
                // History is queried only when both the entity number and entity type are set,
                // with the entity type used as the event type of the query.
                HistoryRecordDTO historyRecordDTO = new HistoryRecordDTO();
                historyRecordDTO.setEno(emailTemplatesDTO.getEno());
                historyRecordDTO.setEventType(emailTemplatesDTO.getEntityType());
                List<HistoryRecordDTO>  hrs=historyRecordService.findAllHistoryRecord(historyRecordDTO);
                // A null or empty result leaves the DTO's existing history list untouched.
                if(hrs!=null && hrs.size()>0)
                {
                    emailTemplatesDTO.setHistoryRecordDTO(hrs);
                }
            }
                  
                  
            // The template path is read from the DTO itself, so callers must set tempDir first;
            // requestNotice and changeNotice set it to "/" plus the rule's template name.
            emailContent = emailTemplateService.template(emailTemplatesDTO, emailTemplatesDTO.getTempDir());
        }
       
       
        return emailContent;
    }

    /**
     * Never returns null: a null or unknown login name yields an empty DTO with a null email,
     * which startSendEmail treats as a recipient to skip.
     */
    @Transactional
    public UserContactInfoDTO userContactInfoByLoginName(String loginName) {
        UserContactInfoDTO userContactInfoDTO = new UserContactInfoDTO();
        // Missing name parts default to "", so the concatenated name never contains the text
        // "null".
        String firstName="";
        String lastName="";
        if (loginName != null) {            
            User user = userDAO.findUniqueBy("loginName", loginName);
            if (user != null) {
                userContactInfoDTO.setLoginName(user.getLoginName());
                userContactInfoDTO.setEmail(user.getEmail());
                userContactInfoDTO.setMobile(user.getMoblie());
                if(user.getFirstName()!=null)
                {
                    firstName = user.getFirstName();
                }
                if(user.getLastName()!=null)
                {
                    lastName = user.getLastName();
                }                
                // First and last name are joined with no separator: "Li" and "Wei" give "LiWei",
                // and a user with only the last name "Wei" gives "Wei".
                userContactInfoDTO.setUserName(firstName+lastName);
            }
        }
        return userContactInfoDTO;
    }
    
    /**
     * Sends the email for one request-related notice rule. Nothing is sent unless the rule with
     * the given number exists, is enabled and has a number; that number then picks the subject
     * and, for some numbers, the recipients.
     */
    @Transactional
    public void requestNotice(NoticeInfoDTO noticeInfoDto) {        
        NoticeRule noticeRule = noticeRuleDAO.findUniqueBy("noticeRuleNo", noticeInfoDto.getNoticeRuleNo());
        //生成邮件模板所用的参数
        EmailTemplatesDTO emailTemplatesDTO = new EmailTemplatesDTO();
        // generationEmailContent uses this entity type as the history event type, so the history
        // of the request numbered by eno is loaded.
        emailTemplatesDTO.setEntityType("itsm.request");
        emailTemplatesDTO.setEno(noticeInfoDto.getEno());
        if(noticeRule !=null)
        {         
            String titleString="";
            String contentString="";
            if(noticeRule.isUseStatus()){
                if(noticeRule.getNoticeRuleNo()!=null){
                    // Branches that build a recipient list write it into noticeInfoDto; rules 01
                    // to 04 and 10 leave the caller's login names as the recipients. A number
                    // matching no branch still sends to those names, with an empty subject and no
                    // tempDir set.
                    List<String> loginNames =new ArrayList<String>();
                    //请求自助登录消息
                    if (noticeRule.getNoticeRuleNo().equals("notice_request_01")) {
                        //定义模板名称
                        emailTemplatesDTO.setEventCode(noticeInfoDto.getRequestCode());
                        emailTemplatesDTO.setTempDir(noticeRule.getEmailTemp());
                        //标题
                        titleString = "请求自助登录消息";
                        emailTemplatesDTO.setEventCode(noticeInfoDto.getRequestCode());
                        emailTemplatesDTO.setTempDir("/" + noticeRule.getEmailTemp());
                    }
                    //请求登记成功通知消息
                    if (noticeRule.getNoticeRuleNo().equals("notice_request_02")) {
                        //标题
                        titleString = "请求登记成功通知";
                        //定义模板名称
                        emailTemplatesDTO.setEventCode(noticeInfoDto.getRequestCode());
                        emailTemplatesDTO.setTempDir("/" + noticeRule.getEmailTemp());
                    }
                  //请求更新通知消息
                    if(noticeRule.getNoticeRuleNo().equals("notice_request_03")){
                        //标题
                        titleString = "请求更新通知";
                        //定义模板名称
                        emailTemplatesDTO.setEventCode(noticeInfoDto.getRequestCode());
                        emailTemplatesDTO.setTempDir("/"+noticeRule.getEmailTemp());
                    }
                    //请求关闭通知消息
                    if(noticeRule.getNoticeRuleNo().equals("notice_request_04")){
                        //标题
                        titleString = "请求关闭通知";
                        //定义模板名称                        
                        emailTemplatesDTO.setEventCode(noticeInfoDto.getRequestCode());
                        emailTemplatesDTO.setTempDir("/"+noticeRule.getEmailTemp());
                    }
                  //创建新请求API通知
                    if(noticeRule.getNoticeRuleNo().equals("notice_request_05")){
                        //标题
                        titleString = "创建新请求通知";
                        //模板
                        loginNames  = new ArrayList<String> ();
                        // Rules 05, 07, 08 and 11 mail every user linked to the rule, in the
                        // rule's iteration order.
                        if(noticeRule.getUsers()!=null){
                            for (User user : noticeRule.getUsers()) {
                                loginNames.add(user.getLoginName());
                                         
                             }
                         }
                        
                        noticeInfoDto.setLoginName(loginNames);
                        emailTemplatesDTO.setEventCode(noticeInfoDto.getRequestCode());
                        emailTemplatesDTO.setTempDir("/"+noticeRule.getEmailTemp());
                    }
                  //指派请求API通知
                    if(noticeRule.getNoticeRuleNo().equals("notice_request_06")){
                        //标题
                        titleString = "请求指派通知";
                        //模板
                        loginNames  = new ArrayList<String> ();
                        // Rules 06 and 18 mail only the user whose number is in userNo; with
                        // userNo null the recipient list stays empty and no email goes out.
                        if(noticeInfoDto.getUserNo()!=null){
                            User assignee = userDAO.findById(noticeInfoDto.getUserNo());
                            loginNames.add(assignee.getLoginName());
                         }
                                                
                        noticeInfoDto.setLoginName(loginNames);
                        emailTemplatesDTO.setEventCode(noticeInfoDto.getRequestCode());
                        emailTemplatesDTO.setTempDir("/"+noticeRule.getEmailTemp());
                    }
                  //请求重新开启API通知 
                    if(noticeRule.getNoticeRuleNo().equals("notice_request_07")){
                        //标题
                        titleString = "请求重新开启通知";
                        //模板
                        loginNames  = new ArrayList<String> ();
                        if(noticeRule.getUsers()!=null){
                            for (User user : noticeRule.getUsers()) {
                                loginNames.add(user.getLoginName());
                             }
                         }
                        
                        noticeInfoDto.setLoginName(loginNames);
                        emailTemplatesDTO.setEventCode(noticeInfoDto.getRequestCode());
                        emailTemplatesDTO.setTempDir("/"+noticeRule.getEmailTemp());
                    }
                  //请求关闭API通知 
                    if(noticeRule.getNoticeRuleNo().equals("notice_request_08")){
                        //标题
                        titleString="请求关闭通知";
                        //模板
                        loginNames  = new ArrayList<String> ();
                        if(noticeRule.getUsers()!=null){
                            for (User user : noticeRule.getUsers()) {
                                loginNames.add(user.getLoginName());
                             }
                         }
                        
                        noticeInfoDto.setLoginName(loginNames);
                        emailTemplatesDTO.setEventCode(noticeInfoDto.getRequestCode());
                        emailTemplatesDTO.setTempDir("/"+noticeRule.getEmailTemp());
                    }
                  //请求指派组员API通知
                    if(noticeRule.getNoticeRuleNo().equals("notice_request_09")){
                        //标题
                        titleString = "请求指派组员通知";
                        //模板
                        loginNames  = new ArrayList<String> ();
                        // Rule 09 mails every user whose organisation number equals orgNo; of the
                        // query object, only orgNo is passed to findBy.
                        if(noticeInfoDto.getOrgNo()!=null){
                            UserQueryDTO userQueryDTO = new UserQueryDTO();
                            userQueryDTO.setOrgNo(noticeInfoDto.getOrgNo());
                            userQueryDTO.setLimit(10000);
                            List<User> userList = userDAO.findBy("orgnization.orgNo", userQueryDTO.getOrgNo());
                            if (userList != null) {                               
                                for (User userEntity  : userList) {
                                    loginNames.add(userEntity.getLoginName());
                                    
                                 }
                               
                            }
                         }
                        
                        noticeInfoDto.setLoginName(loginNames);
                        emailTemplatesDTO.setEventCode(noticeInfoDto.getRequestCode());
                        emailTemplatesDTO.setTempDir("/"+noticeRule.getEmailTemp());
                    }
                    //请求处理完成API通知
                    if(noticeRule.getNoticeRuleNo().equals("notice_request_10")){
                        //标题
                        titleString="请求处理完成通知";
                        //模板
                        emailTemplatesDTO.setEventCode(noticeInfoDto.getRequestCode());
                        emailTemplatesDTO.setTempDir("/"+noticeRule.getEmailTemp());
                    }
                    //请求处理完成API通知联络人
                    if(noticeRule.getNoticeRuleNo().equals("notice_request_11")){
                        //标题
                        titleString="请求处理完成通知";
                        //模板
                        loginNames  = new ArrayList<String> ();
                        if(noticeRule.getUsers()!=null){
                            for (User user : noticeRule.getUsers()) {
                                loginNames.add(user.getLoginName());                                
                             }
                         }
                        
                        noticeInfoDto.setLoginName(loginNames);
                        emailTemplatesDTO.setEventCode(noticeInfoDto.getRequestCode());
                        emailTemplatesDTO.setTempDir("/"+noticeRule.getEmailTemp());
                    }
                    //升级
                    if(noticeRule.getNoticeRuleNo().equals("notice_request_18")){
                    //标题
                      titleString = "请求升级通知";
                    //模板
                    loginNames  = new ArrayList<String> ();
                    if(noticeInfoDto.getUserNo()!=null){
                        User assignee = userDAO.findById(noticeInfoDto.getUserNo());
                        loginNames.add(assignee.getLoginName());
                     }
                    noticeInfoDto.setLoginName(loginNames);
                    emailTemplatesDTO.setEventCode(noticeInfoDto.getRequestCode());
                    emailTemplatesDTO.setTempDir("/"+noticeRule.getEmailTemp());
                    }
                    
                    // Called once whatever the matched branch is; the body comes from the
                    // template, and contentString stays "".
                    this.startSendEmail(noticeInfoDto.getLoginName(),titleString,contentString,emailTemplatesDTO);
                }
              
            }
        }       
    }
    
    /**
     * Change-side counterpart of requestNotice with entity type "itsm.change": a missing or
     * disabled rule sends nothing, otherwise the rule number picks subject, recipients and
     * template.
     */
    @Transactional(propagation = Propagation.REQUIRED)
    public void changeNotice(NoticeInfoDTO noticeInfoDto) {        
        NoticeRule noticeRule = noticeRuleDAO.findUniqueBy("noticeRuleNo", noticeInfoDto.getNoticeRuleNo());
      //生成邮件模板所用的参数
        EmailTemplatesDTO emailTemplatesDTO = new EmailTemplatesDTO();
        emailTemplatesDTO.setEntityType("itsm.change");
        emailTemplatesDTO.setEno(noticeInfoDto.getEno());
        // Unlike requestNotice, the subject starts as null, so a rule number matching no branch
        // sends with a null subject to the caller's login names.
        String titleString = null;
        String contentString = null;
        if(noticeRule!=null && noticeRule.isUseStatus()){
           
            List<String> sendEmail =new ArrayList<String>();
           //变更被指派时通知技术员
            if(noticeRule.getNoticeRuleNo().equals("notice_change_12")){
                //标题
                titleString = "变更被指派时通知技术员";
                //变更通知邮件发⽣接收⼈
                sendEmail  = new ArrayList<String> ();
                // Rule 12 mails the user given by userNo; a null userNo stores an empty recipient
                // list and nothing is sent.
                if(noticeInfoDto.getUserNo()!=null){
                    User assignee = userDAO.findById(noticeInfoDto.getUserNo());
                    sendEmail.add(assignee.getLoginName());                    
                 }
                 noticeInfoDto.setLoginName(sendEmail);
                 //模板
                 emailTemplatesDTO.setEventCode(noticeInfoDto.getRequestCode());
                 emailTemplatesDTO.setTempDir("/"+noticeRule.getEmailTemp());
            }
          //变更API通知审核人
            if(noticeRule.getNoticeRuleNo().equals("notice_change_13")){ 
                //标题
                titleString = "变更审批通知";
                //变更通知邮件发⽣接收⼈
                sendEmail =new ArrayList<String>();
                // Rule 13 takes recipients from the users on the incoming DTO rather than from the
                // rule. Only when that list is non-null are recipients and template set; otherwise
                // the caller's login names and an unset template directory reach startSendEmail.
                if(noticeInfoDto.getUsers()!=null){
                    for (User user : noticeInfoDto.getUsers()) {
                        sendEmail.add(user.getLoginName());                                
                     }
                     noticeInfoDto.setLoginName(sendEmail);
                     //模板
                     emailTemplatesDTO.setEventCode(noticeInfoDto.getRequestCode());
                     emailTemplatesDTO.setTempDir("/"+noticeRule.getEmailTemp());
                }
               
            }
          //变更API通发起⼈ 
            if(noticeRule.getNoticeRuleNo().equals("notice_change_14")){ 
                //标题
                titleString = "新的变更创建时通知";
                //变更通知邮件发⽣接收⼈
                sendEmail  = new ArrayList<String> ();
                // Rules 14 to 17 each mail every user linked to the rule.
                if(noticeRule.getUsers()!=null){
                    for (User user : noticeRule.getUsers()) {
                        sendEmail.add(user.getLoginName());                                
                     }
                }
                
                noticeInfoDto.setLoginName(sendEmail);
              //模板
                emailTemplatesDTO.setEventCode(noticeInfoDto.getRequestCode());
                emailTemplatesDTO.setTempDir("/"+noticeRule.getEmailTemp());
              }
           //变更被批准或拒绝时通知
            if(noticeRule.getNoticeRuleNo().equals("notice_change_15")){  
                //标题
                titleString = "变更被批准或拒绝时通知";
                //变更通知邮件发⽣接收⼈
                sendEmail  = new ArrayList<String> ();
                if(noticeRule.getUsers()!=null){
                    for (User user : noticeRule.getUsers()) {
                        sendEmail.add(user.getLoginName());                                
                     }
                }
                noticeInfoDto.setLoginName(sendEmail);
              //模板
                emailTemplatesDTO.setEventCode(noticeInfoDto.getRequestCode());
                emailTemplatesDTO.setTempDir("/"+noticeRule.getEmailTemp());
            }
            //变更被关闭时通知
            if(noticeRule.getNoticeRuleNo().equals("notice_change_16")){
                //标题
                titleString = "变更被关闭时通知";
                //变更通知邮件发⽣接收⼈
                sendEmail  = new ArrayList<String> ();
                if(noticeRule.getUsers()!=null){
                    for (User user : noticeRule.getUsers()) {
                        sendEmail.add(user.getLoginName());                                
                     }
                }
                noticeInfoDto.setLoginName(sendEmail);
                //模板
                emailTemplatesDTO.setEventCode(noticeInfoDto.getRequestCode());
                emailTemplatesDTO.setTempDir("/"+noticeRule.getEmailTemp());
            }
          //变更被关闭时通知CMDB
            if(noticeRule.getNoticeRuleNo().equals("notice_change_17")){     
                //标题
                titleString = "变更被关闭时通知CMDB";
                //变更通知邮件发⽣接收⼈
                sendEmail  = new ArrayList<String> ();
                if(noticeRule.getUsers()!=null){
                    for (User user : noticeRule.getUsers()) {
                        sendEmail.add(user.getLoginName());                                
                     }
                }
                noticeInfoDto.setLoginName(sendEmail);
              //模板
                emailTemplatesDTO.setEventCode(noticeInfoDto.getRequestCode());
                emailTemplatesDTO.setTempDir("/"+noticeRule.getEmailTemp());
            }
           
            // Sends to whatever list noticeInfoDto holds, which the matched branch may have
            // replaced.
            this.startSendEmail(noticeInfoDto.getLoginName(),titleString,contentString,emailTemplatesDTO);
        }
            
    }
    
    
    /**
     * Sends one email per recipient that has an address. For each login name, the shared template
     * DTO gets that recipient's display name before its body is rendered afresh, so setUserName
     * must come before generationEmailContent. contentString is not read, and a null list sends
     * nothing.
     */
    public void startSendEmail(List<String> loginName, String titleString,String contentString,EmailTemplatesDTO emailTemplatesDTO) {
        if (loginName!=null) {   
            for (String usrString : loginName) {
                UserContactInfoDTO userContactInfoDTO = this.userContactInfoByLoginName(usrString);           
            
                // Recipients without an email address are skipped, including unknown login names,
                // which come back as an empty DTO.
                if (userContactInfoDTO != null && userContactInfoDTO.getEmail() != null) {
                    EmailDTO emailDTO = new EmailDTO();
                    emailDTO.setSubject(titleString);
                    emailTemplatesDTO.setUserName(userContactInfoDTO.getUserName());
                    //生成模板内容
                    emailDTO.setContent(this.generationEmailContent(emailTemplatesDTO));
                    
                    // Each email carries exactly one address, so recipients do not see each other.
                    List<String> email = new ArrayList<String>();
                    email.add(userContactInfoDTO.getEmail());
                    emailDTO.setTo(email);
                    // A failure for one recipient is logged and the loop goes on to the next one.
                    try {
                        emailService.sendMail(emailDTO);
                        
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        LOGGER.error(e);
                    }
                    
                }
              }
            
        }
    }
}
