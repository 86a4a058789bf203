/*
 * Pairs the successfully assigned shifts with a list of error messages, each wrapped in
 * ShiftError.
 */
package com.lordazo.features.quararix.domain.model

import com.lordazo.features.core.domain.model.Shift

data class ManagerAssignShift(
    val assignedShifts: List<Shift>,
    val errors: List<ShiftError>
) {
    data class ShiftError(
        val error: String
    )
}
