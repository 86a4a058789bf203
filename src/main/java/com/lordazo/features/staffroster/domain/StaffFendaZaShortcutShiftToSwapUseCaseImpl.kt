/*
 * Forwards each request unchanged to StaffRosterRepository.fendaZaShortcutShiftToSwap and returns
 * its list, or its null, directly. The class adds no logic and keeps only the repository
 * reference.
 */
package com.lordazo.features.staffroster.domain

import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.staffroster.data.StaffRosterRepository
import com.lordazo.features.staffroster.domain.model.FendaZaShortcutRequest

class StaffFendaZaShortcutShiftToSwapUseCaseImpl(
    private val staffRosterRepository: StaffRosterRepository,
) : StaffFendaZaShortcutShiftToSwapUseCase {
    override suspend operator fun invoke(body: FendaZaShortcutRequest): List<Shift>? =
        staffRosterRepository.fendaZaShortcutShiftToSwap(body)
}
