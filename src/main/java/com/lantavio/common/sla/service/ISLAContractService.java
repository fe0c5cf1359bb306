/*
 * Service contract for SLA contracts, working in DTOs: paged search, save, merge, delete one or
 * many with a boolean result, load by id, and listing the service numbers linked to a contract.
 */
package com.lantavio.common.sla.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.sla.dto.SLAContractDTO;
import com.lantavio.common.sla.dto.SLAContractQueryDTO;

public interface ISLAContractService {

    public PageDTO findSLAContractByPager(final SLAContractQueryDTO qdto, final int page, final int rows);

    public void saveSLAContract(final SLAContractDTO slaContractDTO);

    public boolean removeSLAContract(final Long no);

    public boolean removeSLAContracts(final Long[] ids);

    public void mergeSLAContract(final SLAContractDTO slaContractDTO);

    public SLAContractDTO findById(final Long id);

    public Long[] findByServicesNosByContractNo(final Long contractNo);
}
