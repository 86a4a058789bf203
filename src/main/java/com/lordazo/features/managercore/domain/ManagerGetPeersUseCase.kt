/*
 * Declares a suspend use case that returns a list of peer managers.
 */
package com.lordazo.features.managercore.domain

import com.lordazo.features.core.domain.model.Manager

interface ManagerGetPeersUseCase{
    suspend operator fun invoke(): List<Manager>
}
