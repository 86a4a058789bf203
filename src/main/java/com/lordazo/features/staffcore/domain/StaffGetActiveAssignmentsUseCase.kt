/*
 * Declares a suspending call that returns assignments for an optional selectField value.
 */
package com.lordazo.features.staffcore.domain

import com.lordazo.features.staffcore.domain.model.Assignment

interface StaffGetActiveAssignmentsUseCase {
    suspend operator fun invoke(selectField: String?) : List<Assignment>
}
