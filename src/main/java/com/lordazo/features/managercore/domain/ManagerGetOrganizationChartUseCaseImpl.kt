/*
 * Serves the org-chart use case by passing the request straight to the repository's
 * getOrgStructure. It returns that ResponseBody untouched, so the caller must parse it.
 */
package com.lordazo.features.managercore.domain

import okhttp3.ResponseBody
import com.lordazo.features.managercore.data.remote.ManagerCoreRepository
import com.lordazo.features.managercore.domain.model.OrgChartRequest

class ManagerGetOrganizationChartUseCaseImpl(private val managerCoreRepository: ManagerCoreRepository) : ManagerGetOrganizationChartUseCase {
    override suspend operator fun invoke(body: OrgChartRequest): ResponseBody {
        return managerCoreRepository.getOrgStructure(body)
    }
}
