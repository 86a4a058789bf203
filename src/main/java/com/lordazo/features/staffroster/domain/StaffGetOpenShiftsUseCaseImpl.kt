/*
 * Implements the open-shifts use case by forwarding a date string to the repository.
 */
package com.lordazo.features.staffroster.domain

import com.lordazo.features.staffroster.data.StaffRosterRepository
import com.lordazo.features.staffroster.domain.model.OpenShift

/**
 * Use case to call staff get open shifts
 */
internal class StaffGetOpenShiftsUseCaseImpl(private val staffRosterRepository: StaffRosterRepository): StaffGetOpenShiftsUseCase {
    /**
     * The date is passed unchanged and unvalidated; its format must suit getOpenShifts.
     */
    override suspend fun invoke(date:String): List<OpenShift> {
        return staffRosterRepository.getOpenShifts(date)
    }
}
