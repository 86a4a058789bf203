/*
 * Declares a suspending call with no arguments that returns a MyAssociate list.
 */
package com.lordazo.features.teltalor.domain

import com.lordazo.features.teltalor.domain.model.MyAssociate

interface ManagerGetStaffsUseCase {
    suspend operator fun invoke(): List<MyAssociate>
}
