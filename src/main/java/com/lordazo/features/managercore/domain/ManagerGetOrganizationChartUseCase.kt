/*
 * Declares a suspend use case that fetches the organization chart for a request and returns the
 * raw response body.
 */
package com.lordazo.features.managercore.domain

import okhttp3.ResponseBody
import com.lordazo.features.managercore.domain.model.OrgChartRequest

interface ManagerGetOrganizationChartUseCase {
    suspend operator fun invoke(body: OrgChartRequest): ResponseBody
}
