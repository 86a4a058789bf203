package com.lordazo.features.staffroster.domain

import com.lordazo.features.staffroster.domain.model.OpenShift

/**
 * Use case to get open shifts
 */
interface StaffGetOpenShiftsUseCase {
    /**
     * The date string is forwarded as given; its format is not checked.
     */
    suspend operator fun invoke(date:String): List<OpenShift>
}
