/*
 * Contract for sending an approve-or-reject body and receiving the resulting Leave.
 */
package com.lordazo.features.managerleave.domain

import com.lordazo.features.core.domain.model.Leave

interface ManagerApproveRejectLeaveUseCase {
    suspend operator fun invoke(body: Map<String, Any>): Leave
}
