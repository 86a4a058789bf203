/*
 * Contract for rerouting a claim, answering with an untyped response map.
 */
package com.lordazo.features.managerclaim.domain

import com.lordazo.features.core.domain.model.RerouteRequest

interface ManagerRerouteClaimUseCase {
    suspend operator fun invoke(body: RerouteRequest): Map<String, Any>
}
