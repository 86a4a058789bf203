/*
 * Declares a suspend use case that sends a manager update request and returns the resulting
 * profile.
 */
package com.lordazo.features.managercore.domain

import com.lordazo.features.auth.domain.model.ManagerProfile
import com.lordazo.features.managercore.domain.model.ManagerRequest

interface ManagerUpdateProfileUseCase{
    suspend operator fun invoke(body:ManagerRequest): ManagerProfile
}
