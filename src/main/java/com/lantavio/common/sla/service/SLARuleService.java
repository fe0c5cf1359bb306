/*
 * Service layer for SLA rules that keeps the generated rule files in step with the database. Save,
 * merge and both removes write through the DAOs, then call printDrlFiles with the affected rule or
 * its rule package.
 */
package com.lantavio.common.sla.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.exception.ApplicationException;
import com.lantavio.common.rules.entity.RuleConstraint;
import com.lantavio.common.rules.entity.RulePackage;
import com.lantavio.common.rules.parser.ProcreationDrlFiles;
import com.lantavio.common.sla.dao.ISLAContractDAO;
import com.lantavio.common.sla.dao.ISLARuleDAO;
import com.lantavio.common.sla.dto.SLARuleDTO;
import com.lantavio.common.sla.dto.SLARuleQueryDTO;
import com.lantavio.common.sla.entity.SLAContract;
import com.lantavio.common.sla.entity.SLARule;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.beanutils.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

public class SLARuleService implements ISLARuleService{
	
	@Autowired
	private ISLARuleDAO slaRuleDAO;
	@Autowired
	private ISLAContractDAO slaContractDAO;

	/**
	 * Created here rather than injected, and shared by every call on this service.
	 */
	private ProcreationDrlFiles procreationDrlFiles=new ProcreationDrlFiles();
	
	/*
	 * respondTime entity 转  dto
	 */
	public void slaEntity2dto(SLARule entity,SLARuleDTO dto){
		
		if(entity.getRespondTime()!=0){
			int time=entity.getRespondTime();
			int i,j;
			i=0;
			j=0;
			int te=time/(60);
			while(te>=60){
				te=te-60;
				i++;
			}
			while(i>=24){
				i=i-24;
				j++;
			}
			dto.setShowRespondTime(j+"DD"+i+"HH"+te+"MM");
		}
		if(entity.getFinishTime()!=0){
			int time=entity.getFinishTime();
			int i,j;
			i=0;
			j=0;
			int te=time/(60);
			while(te>=60){
				te=te-60;
				i++;
			}
			while(i>=24){
				i=i-24;
				j++;
			}
			String s= String.format("%dDD%dHH%dMM", j,i,te);
			dto.setShowFinishTime(s);//显示用时间
		}
		try {
			BeanUtils.copyProperties(dto, entity);
		} catch (Exception ex) {
			throw new ApplicationException(ex);
		}
		
	}
	
	/*
	 * 列表 
	 */
	@Override
	public PageDTO findPagerByContractNo(SLARuleQueryDTO qdto, int start, int limit) {
		
		PageDTO p=slaRuleDAO.findPager(qdto, start, limit);
		
		List<SLARule> entities =p.getData();
		List<SLARuleDTO> dtos=new ArrayList<SLARuleDTO>(entities.size());
		
		for(SLARule entity : entities) {
			SLARuleDTO dto =new SLARuleDTO();
			slaEntity2dto(entity, dto);
			dtos.add(dto);
			
		}
		p.setData(dtos);
		return p;
	}
	
	//id查询
	@Override	
	@Transactional
	public SLARule findSLARuleById(Long no) {
        SLARule slaRule=slaRuleDAO.findById(no);
        if(slaRule!=null){
	        // Calling size() loads the actions and constraints while the transaction is open, so
	        // callers can read them afterwards.
	        if(slaRule.getActions()!=null){
				slaRule.getActions().size();
			}
	    	if(slaRule.getCondition()!=null){
			 	slaRule.getCondition().getConstraints().size();
			}
        }else{
        	return null;
        }
		return slaRule;
	}
	
	//保存
	@Override
	@Transactional
	public void saveRuleEntity(SLARule slaRule) {
		
		//add sla contract
		if(slaRule.getSlaContract().getContractNo() !=null) {
        	SLAContract contract=slaContractDAO.findById(slaRule.getSlaContract().getContractNo());
        	slaRule.setSlaContract(contract);
            slaRule.setRulePackage(contract.getRulePackage());
        }		
		if(slaRule.getCondition()!=null){
			// Each constraint points back to its condition before the save.
			for(RuleConstraint anObs:slaRule.getCondition().getConstraints()){
				anObs.setPattern(slaRule.getCondition());
			}
		 }
		 slaRuleDAO.save(slaRule);
		 procreationDrlFiles.printDrlFiles(slaRule);
	}

	//修改
	@Override
	@Transactional
	public SLARule mergeRuleEntity(SLARule slaRule) {
		// Digit-only values such as 30 set propertyType false; any other value, such as abc, sets
		// it true. getCondition() and each property value must be non-null.
		Pattern pattern = Pattern.compile("[0-9]*"); 
		for(RuleConstraint aconstraint:slaRule.getCondition().getConstraints()){
			Matcher isNum = pattern.matcher(aconstraint.getPropertyValue());
			if(!isNum.matches()){
				aconstraint.setPropertyType(true);
			}else{
				aconstraint.setPropertyType(false);
			}
			aconstraint.setPattern(slaRule.getCondition());
		}

		// Files are printed from the merged instance the DAO returns, which is also what the
		// caller gets.
		slaRule=slaRuleDAO.merge(slaRule);
		
		procreationDrlFiles.printDrlFiles(slaRule);
		return slaRule;
	}

	//删除
	@Override
	@Transactional
	public void removeRule(Long no) {
        final SLARule r = slaRuleDAO.findById(no);
        // The package is read before deletion so its files are regenerated without the removed
        // rule; no must name an existing rule.
        final RulePackage p = r.getRulePackage();
		
		slaRuleDAO.delete(slaRuleDAO.findById(no));
		
		procreationDrlFiles.printDrlFiles(p);
	}

	@Override
	@Transactional
	public void removeRules(Long[] nos) {
	    // A null or empty array does nothing; only the package of the first id's rule is
	    // regenerated.
	    if(nos!=null && nos.length>0){
	        final SLARule r = slaRuleDAO.findById(nos[0]);
	        final RulePackage p = r.getRulePackage();
	        slaRuleDAO.deleteByIds(nos);
	        procreationDrlFiles.printDrlFiles(p);
	    }
		
	}
}
