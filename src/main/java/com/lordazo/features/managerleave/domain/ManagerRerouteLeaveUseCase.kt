/*
 * Contract for sending a RerouteRequest and receiving the server's untyped reply map.
 */
package com.lordazo.features.managerleave.domain

import com.lordazo.features.core.domain.model.RerouteRequest

interface ManagerRerouteLeaveUseCase {
    suspend operator fun invoke(body: RerouteRequest): Map<String, Any>
}
