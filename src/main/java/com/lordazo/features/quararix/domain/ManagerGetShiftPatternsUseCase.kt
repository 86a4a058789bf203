/*
 * Contract for listing the shift patterns offered for an assignment on a given date.
 */
package com.lordazo.features.quararix.domain

import com.lordazo.features.quararix.domain.model.ShiftPattern
import java.time.LocalDate

interface ManagerGetShiftPatternsUseCase {

    suspend operator fun invoke(assignmentId: String, date: LocalDate): List<ShiftPattern>
}
