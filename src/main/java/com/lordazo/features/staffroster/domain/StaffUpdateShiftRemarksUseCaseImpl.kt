/*
 * Forwards the map, null values included, to StaffRosterRepository.updateShiftRemarks and returns
 * the Shift it gives back without change.
 */
package com.lordazo.features.staffroster.domain

import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.staffroster.data.StaffRosterRepository

class StaffUpdateShiftRemarksUseCaseImpl(
    private val staffRosterRepository: StaffRosterRepository,
) : StaffUpdateShiftRemarksUseCase {
    override suspend operator fun invoke(body: Map<String, Any?>): Shift =
        staffRosterRepository.updateShiftRemarks(body)
}
