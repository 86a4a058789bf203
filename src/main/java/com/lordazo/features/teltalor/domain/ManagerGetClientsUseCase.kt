/*
 * Declares a suspending call with no arguments that returns a ClientTemplateList list.
 */
package com.lordazo.features.teltalor.domain

import com.lordazo.features.teltalor.domain.model.ClientTemplateList

interface ManagerGetClientsUseCase {
    suspend operator fun invoke(): List<ClientTemplateList>
}
