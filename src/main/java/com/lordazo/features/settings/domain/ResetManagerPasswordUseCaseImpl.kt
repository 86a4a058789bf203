/*
 * Implements ResetManagerPasswordUseCase by delegating to SettingsRepository.resetManagerPassword.
 * The staff variant takes the same request type but calls resetStaffPassword instead.
 */
package com.lordazo.features.settings.domain

import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.settings.data.SettingsRepository
import com.lordazo.features.settings.domain.model.ChangePasswordRequest

class ResetManagerPasswordUseCaseImpl(
    private val settingsRepository: SettingsRepository,
) : ResetManagerPasswordUseCase {

    override suspend fun invoke(body: ChangePasswordRequest): Message {
        return settingsRepository.resetManagerPassword(body)
    }
}
