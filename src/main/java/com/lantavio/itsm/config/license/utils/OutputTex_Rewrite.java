/*
 * Overrides the license helper for codes of eight "!"-separated fields. It adds a version type
 * that must decode to Trial or Official, plus a version. All eight encoded fields are stored in
 * the license file one per line, and readTxt maps them back by position.
 */
package com.lantavio.itsm.config.license.utils;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.itsm.config.license.dto.LicenseDTO;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.transaction.annotation.Transactional;

public class OutputTex_Rewrite extends OutputTex {
	
	
	
	
	/**
	 * 检测该license码是否可用
	 * @param licenseCode
	 * @return
	 */
	@Transactional
	public boolean checkLicenseCode(String licenseCode){
		boolean b = false;
		   if(licenseCode.indexOf("!")!=-1){
				String [] strs = licenseCode.split("!");
				// Exactly eight fields are required; field 7, the version, is not validated before
				// packagDTO decodes it.
				if(strs.length==8){
					if(super.validateDate(strs[0])&& super.validateDate(strs[1]) && super.validateInt(strs[2]) &&  super.validateInt(strs[4]) && super.validateInt(strs[5])){
						if((decode(strs[6]).equals("Trial") ||decode(strs[6]).equals("Official") )&& (decode(strs[3]).equals("ITSOP") || decode(strs[3]).equals("COMPANY"))){
							// Calls the array overload, so the already split fields are written
							// directly and the inherited String version is not used.
							writeTxt(strs);
							List<LicenseDTO> dtos=new ArrayList<LicenseDTO>();
							dtos.add(packagDTO(strs));
							licenseService.save(dtos);
							b = true;
						}else{
							b = false;
						}
					}else{
						b = false;
					}
				}else{
					b = false;
				}
		  }
		return b;
	}

	

	/**
	 * 读取license文件中的信息
	 * 
	 */
	public PageDTO readTxt() throws Exception {
		BufferedReader br = new BufferedReader(new FileReader(REG_FILE_PATH));
		LicenseDTO txtdto = new LicenseDTO();
			String r = br.readLine();
			int i =0;
			// Positions 6 and 7 add the version type and version; a file in the six-line layout
			// leaves both unset.
			while (r != null) {
				r=decode(r);
				if(i==0){
					//开始日期
					txtdto.setStartDate(sdf.parse(r));
				}else if(i==1){
					//结束日期
					txtdto.setEndDate(sdf.parse(r));
				}else if(i==2){
					//已用天数
					txtdto.setUsed(Integer.parseInt(r));
				}else if(i==3){
					//客户类型
					txtdto.setCustomerType(r);
				}else if(i==4){
					//it从业人员总数量
					txtdto.setThLicenseNum(Integer.parseInt(r));
				}else if(i==5){
					//外部用户总数量
					txtdto.setOutCustomerNum(Integer.parseInt(r));
				}else if(i==6){
					//版本类型（试用或正式）
					txtdto.setVersionType(r);
				}else if(i==7){
					txtdto.setVersion(r);
				}
				r = br.readLine();
				i++;// 行数自增
			}
			//设置剩余天数
			txtdto.setSurplus(0);
			txtdto.setTotalDay(0);//设置总天数为0
			txtdto.setUsed(0);//设置使用天数为0
			List<LicenseDTO> txtdtos = new ArrayList<LicenseDTO>();
			txtdtos.add(txtdto);
			return initPageDTO(txtdtos);
		
	}

	
	
	
	/**
	 * 写入数据到文件中
	 * @param str,需要写的内容
	 */
	public void writeTxt(String[] str) {
		FileWriter fileWriter; 
		try {
			// An IOException is printed and not rethrown, so checkLicenseCode goes on to save and
			// return true even when the file was not written.
			fileWriter = new FileWriter(REG_FILE_PATH);
			fileWriter.write("");//先清除掉文本原有数据
			fileWriter.write(str[0]+"\r\n");//开始日期
			fileWriter.write(str[1]+"\r\n");//结束日期
			fileWriter.write(str[2]+"\r\n");//已用天数
			fileWriter.write(str[3]+"\r\n");//客户类型
			fileWriter.write(str[4]+"\r\n");//IT从业人员總數
			fileWriter.write(str[5]+"\r\n");//外部用户總數
			fileWriter.write(str[6]+"\r\n");//版本类型（试用或正式）
			fileWriter.write(str[7]);//版本
			fileWriter.flush();
			fileWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	
}
