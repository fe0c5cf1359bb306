/*
 * Keeps the current license in a file under the classpath root and validates license codes made of
 * Base64-encoded fields joined by "!". checkLicenseCode checks the field count, the field formats
 * and the customer type. writeTxt then stores the still-encoded fields one per line, and packagDTO
 * decodes them for licenseService.save. readTxt turns that file layout back into a one-item
 * PageDTO; the static path and the shared date format are used throughout.
 */
package com.lantavio.itsm.config.license.utils;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.exception.ApplicationException;
import com.lantavio.itsm.config.license.dto.LicenseDTO;
import com.lantavio.itsm.config.license.service.ILicenseService;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

import sun.misc.BASE64Decoder;

public class OutputTex{
	
    /**
     * Built once at class load from the classpath root directory; each constructor call replaces
     * %20 escapes with spaces so that file readers and writers get a usable path.
     */
    protected static String REG_FILE_PATH = OutputTex.class.getResource("/").getPath()
			+ "com/lantavio/itsm/config/updatelevel/action/UpdateLevelUtils.smcf";//写数据文件的路径
	
	TimeDifference td = new TimeDifference();
	
	
	/**
	 * Four-digit year, month and day, then 24-hour time to seconds; used for validation, parsing
	 * and reformatting.
	 */
	SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	
	
	
	@Autowired
	protected ILicenseService licenseService;
	
	public OutputTex(){
		 REG_FILE_PATH=REG_FILE_PATH.replace("%20"," ");
	}
	
	/**
	 * Base64解码
	 * 
	 * @param str
	 * @return
	 */
	public static String decode(String str) {
		// Decodes the Base64 text to bytes and builds a String with the platform default charset;
		// a decoding IOException becomes an ApplicationException.
		BASE64Decoder bd = new BASE64Decoder();
		byte[] bt;
		try {
			bt = bd.decodeBuffer(str);
		} catch (IOException e) {
			throw new ApplicationException("ERROR_LICENSECODEEXCEPTION","license码出错");
		}
		return new String(bt);
	}
	
	
	
	/**
	 * 写入数据到文件中
	 * @param str,需要写的内容
	 */
	public void writeTxt(String str) {
		// Needs at least six fields, or an uncaught ArrayIndexOutOfBoundsException follows; the
		// fields are written still encoded, with CRLF after each field but the last.
		String[] strs=str.split("!");
		FileWriter fileWriter; 
		try {
			fileWriter = new FileWriter(REG_FILE_PATH);
			fileWriter.write("");//先清除掉文本原有数据
			fileWriter.write(strs[0]+"\r\n");//开始时间
			fileWriter.write(strs[1]+"\r\n");//结束时间
			fileWriter.write(strs[2]+"\r\n");//已用天数
			fileWriter.write(strs[3]+"\r\n");//客户类型
			fileWriter.write(strs[4]+"\r\n");//IT从业人员总数量
			fileWriter.write(strs[5]);//外部用户总数量
			fileWriter.flush();
			fileWriter.close();
		} catch (IOException e) {
			throw new ApplicationException("ERROR_FILE_FLIEWRITEREXCEPTION","写文件出现异常");
		}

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
			// Each line is decoded and mapped by its position; positions beyond 5 are ignored.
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
				}
				r = br.readLine();
				i++;// 行数自增
			}
			// The used days read from the file are discarded: surplus, total and used days all end
			// at 0.
			txtdto.setSurplus(0);
			txtdto.setTotalDay(0);//设置总天数为0
			txtdto.setUsed(0);//设置使用天数为0
			List<LicenseDTO> txtdtos = new ArrayList<LicenseDTO>();
			txtdtos.add(txtdto);
			return initPageDTO(txtdtos);
		
	}

	
	/**
	 * 将license信息封装为分页数据
	 */
	public PageDTO initPageDTO(List<LicenseDTO> txtdtos) {
		PageDTO pageDTO = new PageDTO();
		pageDTO.setData(txtdtos);
		// Fixed page 1 with room for 100 rows; both totals equal the list size, which is 1 when
		// called from readTxt.
		pageDTO.setPage(1);
		pageDTO.setRows(100);
		pageDTO.setTotal(txtdtos.size());
		pageDTO.setTotalSize(txtdtos.size());
		return pageDTO;
	}  
			
	/**
	 * 检测该license码是否可用
	 * @param licenseCode
	 * @return
	 */
	@Transactional
	public boolean checkLicenseCode(String licenseCode){
		boolean b = false;
		   // A code without "!" returns false at once; a null code throws NullPointerException.
		   if(licenseCode.indexOf("!")!=-1){
				String [] strs = licenseCode.split("!");
				// Exactly seven fields pass; fields 3 and 6 are not format-checked, and field 3
				// must decode to one of two customer types.
				if(strs.length==7){
					if(validateDate(strs[0])&& validateDate(strs[1]) && validateInt(strs[2]) &&  validateInt(strs[4]) && validateInt(strs[5])){
						if(decode(strs[3]).equals("ITSOP") || decode(strs[3]).equals("COMPANY")){
							// The file is written before the DTO is built and saved, so a later
							// failure leaves the new file contents in place.
							writeTxt(licenseCode);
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
	 * 比较文件首行与新数据解码后是否不同
	 * @param news
	 * @return
	 */
	public boolean compareData(String news){
		// Returns true only when the decoded first line differs from the decoded argument; a
		// failure to open or read the file becomes an ApplicationException.
		boolean b = false;
		try {
				String str;
				BufferedReader br = new BufferedReader(new FileReader(REG_FILE_PATH));
				str = br.readLine();
				if(decode(str).equals(decode(news))){
					b = false;
				}else{
					b = true;
				}
		} catch (Exception e) {
			throw new ApplicationException("ERROR_FILE_FLIEWRITEREXCEPTION","读文件出现异常");
		}
		return b;
	}
	
	
	
	
	
	/**
	 * 判断该日期格式是否正确 
	 * @param obj
	 * @return
	 */
	protected boolean validateDate(String obj){
		boolean b = true;
		try {
			// Parsing and then formatting confirms that the decoded text parses with the shared
			// pattern; only a ParseException turns the result false.
			sdf.format(sdf.parse(decode(obj)));
		} catch (ParseException e) {
			b = false;
		}catch (Exception e) {
			e.printStackTrace();
		}
		return b;
	}
	
	/**
	 * 判断是否为int类型
	 * @param obj
	 * @return
	 */
	protected boolean validateInt(String obj){
		boolean b = true;
		try {
			Integer.parseInt(decode(obj));
		}catch (NumberFormatException e){
			b = false;
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return b;
	}

	
	/**
	 * 将编码的license字段解码后封装为DTO
	 * @param strs
	 * @return
	 */
    public  LicenseDTO packagDTO(String[] strs){
    	LicenseDTO dto= new LicenseDTO();
    	try {
    			dto.setStartDate(sdf.parse(decode(strs[0])));//开始时间
    			dto.setEndDate(sdf.parse(sdf.format(sdf.parse(decode(strs[1])))));//结束时间
    			dto.setUsed(Integer.parseInt(decode(strs[2])));//已用天数
    			dto.setCustomerType(decode(strs[3]));//客户类型
    			dto.setThLicenseNum(Integer.parseInt(decode(strs[4])));//IT从业人员总数
    			dto.setOutCustomerNum(Integer.parseInt(decode(strs[5])));//外部客户总数
    			dto.setVersionType(decode(strs[6]));//版本类型
    			dto.setVersion(decode(strs[7]));//版本
    			dto.setSurplus(0);
    	} catch (ParseException e) {
    		throw new ApplicationException("ERROR_TEXT_PARSEEXCEPTION","类型转换失败！");
    	}catch (Exception ex){
    		throw new ApplicationException("ERROR_DECODE_DECODEEXCEPTION","解码失败！");
    	}
	    dto.setActivate(new Date());
		return dto;
    }
	
    
}
