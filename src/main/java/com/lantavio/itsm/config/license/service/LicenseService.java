/*
 * Connects license storage to the license file helper. An upload is read and handed to the helper
 * for validation, and the helper calls back into save. Paging converts stored entities to DTOs,
 * and packageLicenses returns the record read from the local license file.
 */
package com.lantavio.itsm.config.license.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.exception.ApplicationException;
import com.lantavio.itsm.config.license.dao.ILicenseDAO;
import com.lantavio.itsm.config.license.dto.LicenseDTO;
import com.lantavio.itsm.config.license.entity.License;
import com.lantavio.itsm.config.license.utils.OutputTex_Rewrite;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class LicenseService implements ILicenseService{
	
	
	@Autowired
	private ILicenseDAO licensedao;
	
	@Autowired
	private OutputTex_Rewrite outputTxt;

	
	/**
	 * 分页查看
	 */
	public PageDTO findByPager(LicenseDTO qdto, int page, int rows,String sidx, String sord) {
		// The DAO returns a page of License entities; these are replaced by converted DTOs, so
		// callers keep the same paging totals but receive DTO data.
		PageDTO pageDTO=licensedao.findLicensePager(qdto, page, rows,sidx,sord);
		List<License> list=pageDTO.getData();
		List<LicenseDTO> dtos=new ArrayList<LicenseDTO>(list.size());
		for (License license : list) {
			LicenseDTO dto=new LicenseDTO();
			LicenseDTO.entity2dto(license, dto);
			dtos.add(dto); 
		}
		pageDTO.setData(dtos);
		return pageDTO;
	}
	
	
	/**
	 *读取上传文件中的license码并校验
	 */
	
	public boolean uploadLicense(File importfile) {
		boolean b = false;
		try {
			Reader rd =new InputStreamReader(new FileInputStream( importfile),"UTF-8");
			BufferedReader br = new BufferedReader(rd);  
			// Only the first line of the file is checked; any failure, including a null line from
			// an empty file, surfaces as an ApplicationException.
			String str = br.readLine();  
			b = outputTxt.checkLicenseCode(str);
		} catch (Exception e) {
			throw new ApplicationException("ERROR_LICENSECODEEXCEPTION","license码出错");
		}
		return b;
	}


	/**
	 * license码存入数据库
	 */
	public void save(List<LicenseDTO> licenseDTOs) {
		License license = new License();
		// Only the first DTO is stored, stamped with the current time as its activation date; an
		// empty list fails on get(0).
		LicenseDTO dto = licenseDTOs.get(0);
		dto.setActivate(new Date());
		LicenseDTO.dto2entity(dto, license);
		licensedao.save(license);
	}


	
	/**
	 * 封装license信息
	 */
	public List<LicenseDTO> packageLicenses(){
		List<LicenseDTO> licenseDTOs=new ArrayList<LicenseDTO>();
		try {
			// If reading the file fails, the empty list created above is returned.
			licenseDTOs = outputTxt.readTxt().getData();
		} catch (Exception e) {
			new ApplicationException("ERROR_LICENSECODEEXCEPTION","license码出错");
		}
		return licenseDTOs;
	}

	
}
