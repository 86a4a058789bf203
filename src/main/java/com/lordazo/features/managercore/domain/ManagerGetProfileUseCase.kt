/*
 * Declares a suspend use case that returns a manager profile.
 */
package com.lordazo.features.managercore.domain

import com.lordazo.features.auth.domain.model.ManagerProfile

interface ManagerGetProfileUseCase{
    suspend operator fun invoke(): ManagerProfile
}
