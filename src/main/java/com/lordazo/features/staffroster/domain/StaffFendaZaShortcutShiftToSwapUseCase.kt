/*
 * Declares a callable, suspending lookup that maps a shortcut request to a list of shifts, or
 * null.
 */
package com.lordazo.features.staffroster.domain

import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.staffroster.domain.model.FendaZaShortcutRequest

interface StaffFendaZaShortcutShiftToSwapUseCase {
    suspend operator fun invoke(body:FendaZaShortcutRequest): List<Shift>?
}
