/*
 * Exercises the service-directory and sub-service actions end to end: each helper fills a fresh
 * mock request, runs the action mapped to a URI and parses its JSON reply into maps, lists and
 * Long numbers, and the tests mix these calls with direct service lookups to check what was
 * stored. JUnit builds a new instance per test, so each test gets its own tag, and searches on
 * that tag see only the test's own directories even when rows from other tests are present. The
 * expected newest-first order is written as the saved ids in reverse.
 */
package com.lantavio.itsm.config.serviceDirectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lantavio.itsm.config.serviceDirectory.action.ServiceDirectoryAction;
import com.lantavio.itsm.config.serviceDirectory.dto.ServiceDirectoryDTO;
import com.lantavio.itsm.config.serviceDirectory.dto.SubServiceDTO;
import com.lantavio.itsm.config.serviceDirectory.service.IServiceDirectoryService;
import com.lantavio.itsm.config.serviceDirectory.service.ISubServiceService;

import com.opensymphony.xwork2.ActionContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.struts2.dispatcher.PrepareOperations;
import org.apache.struts2.json.JSONUtil;
import org.apache.struts2.junit.StrutsSpringJUnit4TestCase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Drives each job through its URL in struts.xml, on the beans of applicationContext.xml.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(locations = "classpath:applicationContext.xml")
public class ServiceDirectoryTest extends StrutsSpringJUnit4TestCase<ServiceDirectoryAction> {

	@Autowired
	private IServiceDirectoryService serviceDirectoryService;

	@Autowired
	private ISubServiceService subServiceService;

	/** Unique per test, so that rows of other tests stay out of its searches. */
	private final String tag = "t" + System.nanoTime();

	/**
	 * Requests uri with name/value pairs (a null value is left out) in a fresh action context, as
	 * the Struts filter does, and parses the JSON answer.
	 */
	private Object call(String uri, Object... params) throws Exception {
		// A new request and response on each call, so parameters from the previous call do not
		// carry over.
		request = new MockHttpServletRequest();
		response = new MockHttpServletResponse();
		// Params come as name/value pairs, and a repeated name adds another value, so ("ids", 4,
		// "ids", 7) sends ids=4 and ids=7.
		for (int i = 0; i < params.length; i += 2) {
			if (params[i + 1] != null) {
				request.addParameter((String) params[i], params[i + 1].toString());
			}
		}
		// The thread's old context is dropped before a new one is bound, so the action runs
		// against this request rather than the context left by the last call.
		ActionContext.clear();
		new PrepareOperations(dispatcher).createActionContext(request, response);
		// JSONUtil turns the reply body into Maps, Lists and Long integers, which is why counts
		// are compared with values such as 3L and ids are cast to Long.
		return JSONUtil.deserialize(executeAction(uri));
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> map(Object json) {
		return (Map<String, Object>) json;
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> data(Object page) {
		// Gives null when the reply has no data key, as the sub-service page without a directory
		// id shows.
		return (List<Map<String, Object>>) map(page).get("data");
	}

	/**
	 * Keeps row order and puts null for a missing key, so the result compares directly with an
	 * expected id list.
	 */
	private List<Object> column(List<Map<String, Object>> rows, String key) {
		List<Object> values = new ArrayList<Object>();
		for (Map<String, Object> row : rows) {
			values.add(row.get(key));
		}
		return values;
	}

	private Long saveDirectory(String name, String desc) throws Exception {
		Object dto = call("/saveServiceDirectory", "sdDto.serviceDirectoryName", name, "sdDto.serviceDirectoryDesc", desc);
		return (Long) map(dto).get("serviceDirectoryId");
	}

	private Long saveSubService(Long sdId, String name) throws Exception {
		// The description is the name plus -d, so s3 gets s3-d, which a paging test checks.
		Object dto = call("/saveSubService", "ssDto.subServiceName", name, "ssDto.subServiceDesc", name + "-d",
				"ssDto.serviceDirectoryId", sdId);
		return (Long) map(dto).get("subServiceId");
	}

	private Object searchByName(String name, String desc) throws Exception {
		// Page 1 with 10 rows; the tests keep fewer matches than that, so every match shows.
		return call("/findPagerServiceDirectory", "sdqDto.serviceDirectoryName", name,
				"sdqDto.serviceDirectoryDesc", desc, "page", 1, "rows", 10);
	}

	private Object subServicePage(Long sdId, int page, int rows) throws Exception {
		return call("/findPageSubService", "ssqDto.serviceDirectoryId", sdId, "page", page, "rows", rows);
	}

	@Test
	public void pagesDirectoriesNewestFirstWithTotalOfAllMatches() throws Exception {
		// a, b and c are saved in that order, so newest first means c then b on page 1 and a alone
		// on page 2.
		Long a = saveDirectory(tag + "-a", "alpha");
		Long b = saveDirectory(tag + "-b", "beta");
		Long c = saveDirectory(tag + "-c", "gamma");
		// one row a directory, however many sub-services it has
		saveSubService(c, "s1");
		saveSubService(c, "s2");
		// Its name holds the tag but not tag followed by -, so it stays out of both the rows and
		// the total.
		saveDirectory("other" + tag, "beta");

		Object first = call("/findPagerServiceDirectory", "sdqDto.serviceDirectoryName", tag + "-",
				"page", 1, "rows", 2);
		assertEquals(List.of(c, b), column(data(first), "serviceDirectoryId"));
		assertEquals("gamma", data(first).get(0).get("serviceDirectoryDesc"));
		// The total counts all 3 matches while the page holds only 2.
		assertEquals(3L, map(first).get("totalSize"));
		// The requested page and rows come back in the reply.
		assertEquals(1L, map(first).get("page"));
		assertEquals(2L, map(first).get("rows"));

		Object second = call("/findPagerServiceDirectory", "sdqDto.serviceDirectoryName", tag + "-",
				"page", 2, "rows", 2);
		assertEquals(List.of(a), column(data(second), "serviceDirectoryId"));
		assertEquals(3L, map(second).get("totalSize"));
	}

	@Test
	public void searchFiltersByDescriptionButNotByABlankOne() throws Exception {
		Long withDesc = saveDirectory(tag, "beta");
		Long withoutDesc = saveDirectory(tag, null);

		// et matches inside beta, and the directory with no description is dropped by that filter.
		assertEquals(List.of(withDesc), column(data(searchByName(tag, "et")), "serviceDirectoryId"));
		// an empty description box must not hide the directory saved without a description
		assertEquals(List.of(withoutDesc, withDesc), column(data(searchByName(tag, "")), "serviceDirectoryId"));
	}

	@Test
	public void savesDirectoryAndHandsBackItsId() throws Exception {
		Long id = saveDirectory(tag, "desc");

		assertNotNull(id);
		assertEquals(List.of(id), column(data(searchByName(tag, "desc")), "serviceDirectoryId"));
	}

	@Test
	public void editReplacesNameAndDescription() throws Exception {
		Long id = saveDirectory(tag + "-old", "old");

		call("/editServiceDirectory", "sdDto.serviceDirectoryId", id, "sdDto.serviceDirectoryName", tag + "-new",
				"sdDto.serviceDirectoryDesc", "new");

		// The old name finds nothing, and the next lines show the same id now carries the new
		// name.
		assertTrue(data(searchByName(tag + "-old", "")).isEmpty());
		Map<String, Object> row = data(searchByName(tag + "-new", "")).get(0);
		assertEquals(id, row.get("serviceDirectoryId"));
		assertEquals("new", row.get("serviceDirectoryDesc"));
	}

	@Test
	public void deletesSeveralDirectoriesAlsoOneWithSubServices() throws Exception {
		Long empty = saveDirectory(tag, null);
		Long full = saveDirectory(tag, null);
		saveSubService(full, tag);
		Long kept = saveDirectory(tag, null);

		// Both ids go in one request, one of them a directory that still has a sub-service.
		call("/deleteServiceDirectory", "ids", empty, "ids", full);

		// A null description leaves that filter out, so only the name decides the match.
		assertEquals(List.of(kept), column(data(searchByName(tag, null)), "serviceDirectoryId"));
	}

	@Test
	public void listsAllDirectoriesAsGridRows() throws Exception {
		Long id = saveDirectory(tag, "all");

		@SuppressWarnings("unchecked")
		List<Map<String, Object>> all = (List<Map<String, Object>>) call("/findAllServiceDirectory");
		// indexOf gives -1 if the new directory is missing, which makes the get below fail.
		int at = column(all, "serviceDirectoryId").indexOf(id);
		assertEquals(tag, all.get(at).get("serviceDirectoryName"));
		assertEquals("all", all.get(at).get("serviceDirectoryDesc"));
		// The grid's row count must equal the service's full directory list.
		assertEquals(serviceDirectoryService.findAllServiceDirectory().size(), all.size());
	}

	@Test
	public void pagesSubServicesOfOneDirectoryNewestFirst() throws Exception {
		Long sdId = saveDirectory(tag, null);
		Long s1 = saveSubService(sdId, "s1");
		Long s2 = saveSubService(sdId, "s2");
		Long s3 = saveSubService(sdId, "s3");
		// A sub-service in another directory with the same tag, which must not appear in this
		// directory's pages.
		saveSubService(saveDirectory(tag, null), "elsewhere");

		Object first = subServicePage(sdId, 1, 2);
		assertEquals(List.of(s3, s2), column(data(first), "subServiceId"));
		assertEquals("s3-d", data(first).get(0).get("subServiceDesc"));
		assertEquals(3L, map(first).get("totalSize"));
		assertEquals(2L, map(first).get("rows"));
		// the same page again: reading must not change the stored order
		assertEquals(List.of(s3, s2), column(data(subServicePage(sdId, 1, 2)), "subServiceId"));
		assertEquals(List.of(s1), column(data(subServicePage(sdId, 2, 2)), "subServiceId"));
		// A page past the end gives an empty list, unlike the null data when no directory is
		// named.
		assertTrue(data(subServicePage(sdId, 3, 2)).isEmpty());

		// No directory id: the reply has null data and a zero total rather than all sub-services.
		Object none = call("/findPageSubService", "page", 1, "rows", 2);
		assertNull(map(none).get("data"));
		assertEquals(0L, map(none).get("totalSize"));
	}

	@Test
	public void savesSubServiceUnderItsDirectoryOrUnattached() throws Exception {
		Long sdId = saveDirectory(tag, null);
		Long attached = saveSubService(sdId, "attached");
		Map<String, Object> loose = map(call("/saveSubService", "ssDto.subServiceName", "loose"));

		// Only the attached one lists under the directory; the loose one is checked through the
		// service instead.
		assertEquals(List.of(attached), column(data(subServicePage(sdId, 1, 10)), "subServiceId"));
		SubServiceDTO dto = subServiceService.findSubServiceById((Long) loose.get("subServiceId"));
		assertEquals("loose", dto.getSubServiceName());
		assertNull(dto.getDataFlag());
	}

	@Test
	public void editsSubService() throws Exception {
		Long id = saveSubService(saveDirectory(tag, null), "old");

		// The edit carries no directory id; only the id, name and description are checked
		// afterwards.
		call("/editSubService", "ssDto.subServiceId", id, "ssDto.subServiceName", "new", "ssDto.subServiceDesc", "d");

		SubServiceDTO dto = subServiceService.findSubServiceById(id);
		assertEquals(id, dto.getSubServiceId());
		assertEquals("new", dto.getSubServiceName());
		assertEquals("d", dto.getSubServiceDesc());
	}

	@Test
	public void deletesSubServicesOfADirectory() throws Exception {
		Long sdId = saveDirectory(tag, null);
		Long s1 = saveSubService(sdId, "s1");
		Long s2 = saveSubService(sdId, "s2");
		Long s3 = saveSubService(sdId, "s3");

		// s1 and s3 go and s2 stays, so the total drops from 3 to 1.
		call("/deleteSubService", "sdId", sdId, "ids", s1, "ids", s3);

		Object page = subServicePage(sdId, 1, 10);
		assertEquals(List.of(s2), column(data(page), "subServiceId"));
		assertEquals(1L, map(page).get("totalSize"));
	}

	@Test
	public void findsDirectoryByIdOrGivesAnEmptyDto() throws Exception {
		Long id = saveDirectory(tag, "desc");
		saveSubService(id, "s1");

		ServiceDirectoryDTO dto = serviceDirectoryService.findServiceDirectoryById(id);
		assertEquals(id, dto.getServiceDirectoryId());
		assertEquals(tag, dto.getServiceDirectoryName());
		assertEquals("desc", dto.getServiceDirectoryDesc());
		assertEquals("s1", dto.getSubService().get(0).getSubServiceName());

		// An unknown id such as -1 gives a DTO equal to a freshly made one, so this relies on
		// ServiceDirectoryDTO's equals.
		assertEquals(new ServiceDirectoryDTO(), serviceDirectoryService.findServiceDirectoryById(-1L));
	}
}
