/*
 * Handles web requests for service directories. Struts fills the DTO, id and paging fields through
 * the setters, then calls one action method. That method forwards the values to the service and
 * leaves any result in pages or sdgDto for the view. Paging state is page, a 1-based number that
 * defaults to 1, and rows, which defaults to 10. Save, edit and delete return "success" once the
 * service call returns, while findAllServiceDirectory returns "sdgDto" instead.
 */
package com.lantavio.itsm.config.serviceDirectory.action;

import com.opensymphony.xwork2.ActionSupport;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.itsm.config.serviceDirectory.dto.ServiceDirectoryDTO;
import com.lantavio.itsm.config.serviceDirectory.dto.ServiceDirectoryGridDTO;
import com.lantavio.itsm.config.serviceDirectory.dto.ServiceDirectoryQueryDTO;
import com.lantavio.itsm.config.serviceDirectory.dto.SubServiceQueryDTO;
import com.lantavio.itsm.config.serviceDirectory.service.IServiceDirectoryService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 服务目录的Action
 * 
 */
public class ServiceDirectoryAction extends ActionSupport  {
	
	/** 服务目录service接口 **/
	@Autowired
	private IServiceDirectoryService serviceDirectoryService;

	/** ServiceDirectoryDTO类，保存或修改时提交的服务目录信息 **/
	private ServiceDirectoryDTO sdDto;

	/** ServiceDirectoryQueryDTO类，页面分页查询时的查询条件 **/
	private ServiceDirectoryQueryDTO sdqDto;

	/** SubServicdQuery类，页面查询指定ServiceDirectory下所属的SubService条件 **/
	private SubServiceQueryDTO ssqDto;

	/** 需要删除的ServiceDirectory的ID序列 **/
	private Long[] ids;

	/** 分页查询结果 **/
	private PageDTO pages;

	/** 页数 **/
	private int page = 1;

	/** 每页条数 **/
	private int rows = 10;
	
	/**
	 * Unpaged list of every directory, filled only by findAllServiceDirectory.
	 */
	private List<ServiceDirectoryGridDTO> sdgDto;

	public ServiceDirectoryDTO getSdDto() {
		return sdDto;
	}

	public void setSdDto(ServiceDirectoryDTO sdDto) {
		this.sdDto = sdDto;
	}

	public SubServiceQueryDTO getSsqDto() {
		return ssqDto;
	}

	public void setSsqDto(SubServiceQueryDTO ssqDto) {
		this.ssqDto = ssqDto;
	}

	public ServiceDirectoryQueryDTO getSdqDto() {
		return sdqDto;
	}

	public void setSdqDto(ServiceDirectoryQueryDTO sdqDto) {
		this.sdqDto = sdqDto;
	}

	public Long[] getIds() {
		return ids;
	}

	public void setIds(Long[] ids) {
		this.ids = ids;
	}

	public PageDTO getPages() {
		return pages;
	}

	public void setPages(PageDTO pages) {
		this.pages = pages;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public List<ServiceDirectoryGridDTO> getSdgDto() {
		return sdgDto;
	}

	public void setSdgDto(List<ServiceDirectoryGridDTO> sdgDto) {
		this.sdgDto = sdgDto;
	}
	
	/** 分页查询所有的 ServiceDirectory 信息 **/
	public String findPagerServiceDirectory() {
		// Converts the 1-based page number into a zero-based row offset. For example, page 3 with
		// 10 rows gives start 20, which is rows 21 to 30, and page 1 gives 0.
		int start = (page - 1) * rows;
		pages = serviceDirectoryService.findPagerServiceDirectory(sdqDto,
				start, rows);
		// Copies the requested page and size onto the result, so the view receives them together
		// with the rows.
		pages.setPage(page);
		pages.setRows(rows);
		return "success";
	}

	/** 保存一条 ServiceDirectory 信息 **/
	public String saveServiceDirectory() {
		serviceDirectoryService.saveServiceDirectory(sdDto);
		return "success";
	}
	
	/** 修改指定ID的ServiceDirectory信息 **/
	public String editServiceDirectory() {
		serviceDirectoryService.editServiceDirectory(sdDto);
		return "success";
	}
	
	/** 根据id批量删除ServiceDirectory信息 **/
	public String deleteServiceDirectory() {
		// The ids array may hold several IDs, so one request deletes a batch.
		serviceDirectoryService.deleteServiceDirectory(ids);
		return "success";
	}
	
	/** 获取服务目录下指定的服务 **/
	public String findPageSubService() {
		pages = serviceDirectoryService.findPageSubService(ssqDto, page, rows);
		pages.setPage(page);
		pages.setRows(rows);
		return "success";
	}
	
	/** 获取所有服务目录 **/
	public String findAllServiceDirectory() {
		sdgDto = serviceDirectoryService.findAllServiceDirectory();
		// This result name differs from the other methods, so Struts resolves it to a separate
		// result.
		return "sdgDto";
	}
	
}
