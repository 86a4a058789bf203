/*
 * Declares a suspending, callable lookup of the full Leave list.
 */
package com.lordazo.features.staffleave.domain

import com.lordazo.features.core.domain.model.Leave

interface StaffGetLeavesUseCase {
    suspend operator fun invoke(): List<Leave>
}
