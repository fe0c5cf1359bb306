/*
 * Service layer for promote rules that converts between PromoteRule entities and PromoteRuleDTOs.
 * It resolves the assignee user and SLA contract from the numbers a DTO carries. Each public
 * method runs in a transaction and delegates storage to the injected promote rule, contract and
 * user DAOs.
 */
package com.lantavio.common.sla.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.security.dao.IUserDAO;
import com.lantavio.common.sla.dao.IPromoteRuleDAO;
import com.lantavio.common.sla.dao.ISLAContractDAO;
import com.lantavio.common.sla.dto.PromoteRuleDTO;
import com.lantavio.common.sla.dto.PromoteRuleQueryDTO;
import com.lantavio.common.sla.entity.PromoteRule;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

public class PromoteRuleService implements IPromoteRuleService {

    @Autowired
    private IPromoteRuleDAO promoteRuleDAO;

    @Autowired
    private ISLAContractDAO slaContractDAO;

    @Autowired
    private IUserDAO        userDAO;

    /**
     * Pages through rules with the DAO, then swaps the page's entity list for DTOs. Each DTO gets
     * the assignee's login name and user id and the contract number when those links exist.
     */
    @Transactional
    public PageDTO findPromoteRuleByContractNo(PromoteRuleQueryDTO qdto, int start, int limit) {

        PageDTO p = promoteRuleDAO.findPager(qdto, start, limit);
        List<PromoteRule> entities = p.getData();
        List<PromoteRuleDTO> dtos = new ArrayList<PromoteRuleDTO>();

        for(PromoteRule entity : entities) {
            PromoteRuleDTO dto = new PromoteRuleDTO();
            PromoteRuleDTO.entity2dto(entity, dto);
            if(entity.getAssignee() != null) {
                dto.setAssigneeName(entity.getAssignee().getLoginName());
                dto.setAssigneeNo(entity.getAssignee().getUserId());
            }
            if(entity.getSlaContract() != null) {
                dto.setContractNo(entity.getSlaContract().getContractNo());
            }
            dtos.add(dto);
        }
        p.setData(dtos);
        return p;
    }

    /**
     * Returns the entity from promoteRuleDAO.findById; no must match an existing rule, since the
     * loaded rule is dereferenced without a null check.
     */
    @Transactional
    public PromoteRule findPromoteRuleById(Long no) {

        PromoteRuleDTO dto = new PromoteRuleDTO();

        PromoteRule promoteRule = promoteRuleDAO.findById(no);
        PromoteRuleDTO.entity2dto(promoteRule, dto);

        if(promoteRule.getAssignee() != null) {
            dto.setAssigneeNo(promoteRule.getAssignee().getUserId());
            dto.setAssigneeName(promoteRule.getAssignee().getLoginName());
        }
        return promoteRuleDAO.findById(no);
    }

    /**
     * Loads the stored rule by ruleNo and copies the DTO onto it. A null assigneeNo keeps the
     * current assignee, and no contract lookup is made here.
     */
    @Transactional
    public PromoteRule mergePromoteRuleEntity(PromoteRuleDTO promoteRuleDTO) {

        PromoteRule entity = promoteRuleDAO.findById(promoteRuleDTO.getRuleNo());
        PromoteRuleDTO.dto2entity(promoteRuleDTO, entity);

        if(promoteRuleDTO.getAssigneeNo() != null) {
            entity.setAssignee(userDAO.findById(promoteRuleDTO.getAssigneeNo()));
        }
        return promoteRuleDAO.merge(entity);
    }

    @Transactional
    public void removePromoteRule(Long no) {

        promoteRuleDAO.delete(promoteRuleDAO.findById(no));
    }

    @Transactional
    public void removePromoteRules(Long[] nos) {

        promoteRuleDAO.deleteByIds(nos);
    }

    /**
     * Builds a new rule from the DTO; assignee and contract are attached only when their numbers
     * are non-null.
     */
    @Transactional
    public void savePromoteRuleEntity(PromoteRuleDTO promoteRuleDTO) {

        PromoteRule entity = new PromoteRule();

        PromoteRuleDTO.dto2entity(promoteRuleDTO, entity);

        if(promoteRuleDTO.getAssigneeNo() != null) {
            entity.setAssignee(userDAO.findById(promoteRuleDTO.getAssigneeNo()));
        }

        if(promoteRuleDTO.getContractNo() != null) {
            entity.setSlaContract(slaContractDAO.findById(promoteRuleDTO.getContractNo()));
        }
        promoteRuleDAO.save(entity);
    }
}
