/*
 * Contract for dropping a staff shift described by a key-value body, returning a Shift.
 */
package com.lordazo.features.quararix.domain

import com.lordazo.features.core.domain.model.Shift

interface ManagerDropStaffShiftUseCase {

    suspend operator fun invoke(body: Map<String, Any>): Shift
}
