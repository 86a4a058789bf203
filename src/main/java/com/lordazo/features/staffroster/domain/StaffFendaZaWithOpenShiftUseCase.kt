/*
 * Declares a suspending call that turns an untyped key-value body into a TakeOpenShift.
 */
package com.lordazo.features.staffroster.domain

import com.lordazo.features.staffroster.domain.model.TakeOpenShift

interface StaffFendaZaWithOpenShiftUseCase {
    suspend operator fun invoke(body: Map<String, Any>): TakeOpenShift
}
