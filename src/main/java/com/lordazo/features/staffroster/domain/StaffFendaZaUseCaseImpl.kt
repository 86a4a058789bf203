/*
 * Passes the request straight to StaffRosterRepository.fendaZa and returns that result unchanged.
 * The class adds no logic and keeps no state besides the repository.
 */
package com.lordazo.features.staffroster.domain

import com.lordazo.features.core.domain.model.FendaZa
import com.lordazo.features.staffroster.data.StaffRosterRepository
import com.lordazo.features.staffroster.domain.model.FendaZaRequest

class StaffFendaZaUseCaseImpl(
    private val staffRosterRepository: StaffRosterRepository,
) : StaffFendaZaUseCase {
    override suspend operator fun invoke(body: FendaZaRequest): FendaZa =
        staffRosterRepository.fendaZa(body)
}
