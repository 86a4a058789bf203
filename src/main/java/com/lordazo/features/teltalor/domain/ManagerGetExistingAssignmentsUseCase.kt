/*
 * Declares a suspending call with no arguments that returns an Assignment list.
 */
package com.lordazo.features.teltalor.domain

import com.lordazo.features.staffcore.domain.model.Assignment

interface ManagerGetExistingAssignmentsUseCase {
    suspend operator fun invoke(): List<Assignment>
}
