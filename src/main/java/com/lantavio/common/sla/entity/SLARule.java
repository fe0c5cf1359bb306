/*
 * A JPA rule entity for service level agreements. It adds respond and finish time limits in
 * seconds, a holiday flag, response and completion rates, and a link to its contract. The day,
 * hour and minute accessors split those second counts apart or rebuild them. setRespondTime and
 * setFinishTime also copy the value as a string into the inherited action list.
 */
package com.lantavio.common.sla.entity;

import com.lantavio.common.rules.entity.Rule;
import com.lantavio.common.rules.entity.RuleAction;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

/**
 *	规则
 */

@Entity
public class SLARule extends Rule {
	
	@Column(nullable=true)
	private int respondTime;
	@Column(nullable=true)
	private int finishTime;

	@Column(columnDefinition="bit(1) default 0")
	private Boolean includeHoliday;
	private Double responseRate;
	private Double completeRate;

	/**
	 * Not persisted; each getter recomputes its value from respondTime or finishTime, so the field
	 * only keeps the last value read or set.
	 */
	@Transient
	private int rday,rhour,rminute,fday,fhour,fminute;

	@ManyToOne
	@JoinColumn(name="contractNo")
	private SLAContract slaContract;
	
	public Boolean getIncludeHoliday() {
		return includeHoliday;
	}
	public void setIncludeHoliday(Boolean includeHoliday) {
		this.includeHoliday = includeHoliday;
	}
	public Double getResponseRate() {
		return responseRate;
	}
	public void setResponseRate(Double responseRate) {
		this.responseRate = responseRate;
	}
	public Double getCompleteRate() {
		return completeRate;
	}
	public void setCompleteRate(Double completeRate) {
		this.completeRate = completeRate;
	}
	public int getRday() {
		rday=respondTime/(24*60*60);
		
		return rday;
	}
	/**
	 * Overwrites respondTime with whole days in seconds, so it must run before setRhour and
	 * setRminute, which add to it; days 1, hours 2, minutes 5 give 86400+7200+300 = 93900. These
	 * part setters change only the field, not the actions list.
	 */
	public void setRday(int rday) {
		this.rday = rday;
		rday=rday*24*60*60;
		this.respondTime=rday;
	}
	/**
	 * Hours left after whole days: 93900 seconds gives 26 hours, reduced by 24 to 2.
	 */
	public int getRhour() {
		rhour=respondTime/(60*60);
		while(rhour>=24){
			rhour=rhour-24;
		}
		return rhour;
	}
	public void setRhour(int rhour) {
		this.rhour = rhour;
		rhour=rhour*60*60;
		respondTime+=rhour;
	}
	/**
	 * Minutes within the hour: 93900/60 = 1565, reduced by repeated 60s to 5.
	 */
	public int getRminute() {
		rminute=respondTime/(60);
		while(rminute>=60){
			rminute=rminute-60;
		}
		return rminute;
	}
	public void setRminute(int rminute) {
		this.rminute = rminute;
		rminute=rminute*60;
		respondTime+=rminute;
	}
	public int getFday() {
		fday=finishTime/(24*60*60);
		return fday;
	}
	/**
	 * Same call order as setRday: this resets finishTime, then setFhour and setFminute add to it.
	 */
	public void setFday(int fday) {
		this.fday = fday;
		fday=fday*24*60*60;
		this.finishTime=fday;
	}
	public int getFhour() {
		fhour=finishTime/(60*60);
		while(fhour>=24){
			fhour=fhour-24;
		}
		return fhour;
	}
	public void setFhour(int fhour) {
		this.fhour = fhour;
		fhour=fhour*60*60;
		finishTime+=fhour;
	}
	public int getFminute() {
		fminute=finishTime/(60);
		while(fminute>=60){
			fminute=fminute-60;
		}
		
		return fminute;
	}
	public void setFminute(int fminute) {
		this.fminute = fminute;
		fminute=fminute*60;
		finishTime+=fminute;
	}
	public SLAContract getSlaContract() {
		return slaContract;
	}
	public void setSlaContract(SLAContract slaContract) {
		this.slaContract = slaContract;
	}
	public int getRespondTime() {
		return respondTime;
	}
	/**
	 * Updates the rule's respondTime action, or appends one if the rule has none yet.
	 */
	public void setRespondTime(int respondTime) {
		this.respondTime = respondTime;
		// Only the first action named respondTime is updated before returning; the value is stored
		// as a decimal string.
		for(RuleAction act:super.getActions()){
			if("respondTime".equals(act.getPropertyName())){
				act.setGivenValue(respondTime+"");
				return;
			}
		}
		RuleAction act1=new RuleAction();
		act1.setPropertyName("respondTime");
		act1.setGivenValue(respondTime+"");
		super.getActions().add(act1);
	}
	public int getFinishTime() {
		return finishTime;
	}
	/**
	 * Updates the rule's finishTime action, or appends one if the rule has none yet.
	 */
	public void setFinishTime(int finishTime) {
		this.finishTime = finishTime;
		for(RuleAction act:super.getActions()){
			if("finishTime".equals(act.getPropertyName())){
				act.setGivenValue(finishTime+"");
				return;
			}
		}
		RuleAction act1=new RuleAction();
		act1.setPropertyName("finishTime");
		act1.setGivenValue(finishTime+"");
		super.getActions().add(act1);
	}

}
