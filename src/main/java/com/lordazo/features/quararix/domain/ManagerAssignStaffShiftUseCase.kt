/*
 * Contract for assigning a staff shift from a key-value request body, returning the resulting
 * assignment.
 */
package com.lordazo.features.quararix.domain

import com.lordazo.features.quararix.domain.model.ManagerAssignShift

interface ManagerAssignStaffShiftUseCase {

    suspend operator fun invoke(body: Map<String, Any>): ManagerAssignShift
}
