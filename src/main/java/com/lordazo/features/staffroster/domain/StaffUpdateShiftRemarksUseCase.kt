/*
 * Declares a suspending call that takes a map whose values may be null and returns a Shift.
 */
package com.lordazo.features.staffroster.domain

import com.lordazo.features.core.domain.model.Shift

interface StaffUpdateShiftRemarksUseCase {
    suspend operator fun invoke(body: Map<String, Any?>): Shift
}
