/*
 * Declares a suspending call with no arguments that returns a list of managers.
 */
package com.lordazo.features.staffcore.domain

import com.lordazo.features.core.domain.model.Manager

interface StaffGetManagersUseCase {
    suspend operator fun invoke(): List<Manager>
}
