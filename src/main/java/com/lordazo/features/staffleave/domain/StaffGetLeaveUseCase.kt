/*
 * Declares a suspending, callable lookup of one Leave by its id.
 */
package com.lordazo.features.staffleave.domain

import com.lordazo.features.core.domain.model.Leave

interface StaffGetLeaveUseCase {
    suspend operator fun invoke(id: String): Leave
}
