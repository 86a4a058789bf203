/*
 * Hands the map to StaffRosterRepository.fendaZaWithOpenShift as is, so the key names and value
 * types are settled between the caller and the repository.
 */
package com.lordazo.features.staffroster.domain

import com.lordazo.features.staffroster.data.StaffRosterRepository
import com.lordazo.features.staffroster.domain.model.TakeOpenShift

class StaffFendaZaWithOpenShiftUseCaseImpl(
    private val staffRosterRepository: StaffRosterRepository,
) : StaffFendaZaWithOpenShiftUseCase {
    override suspend operator fun invoke(body: Map<String, Any>): TakeOpenShift =
        staffRosterRepository.fendaZaWithOpenShift(body)
}
