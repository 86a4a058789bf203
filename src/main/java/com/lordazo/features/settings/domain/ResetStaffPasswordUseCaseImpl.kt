/*
 * Implements ResetStaffPasswordUseCase by passing the request to
 * SettingsRepository.resetStaffPassword and returning its Message. Any exception from the
 * repository reaches the caller.
 */
package com.lordazo.features.settings.domain

import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.settings.data.SettingsRepository
import com.lordazo.features.settings.domain.model.ChangePasswordRequest

class ResetStaffPasswordUseCaseImpl(
    private val settingsRepository: SettingsRepository,
) : ResetStaffPasswordUseCase {

    override suspend fun invoke(body: ChangePasswordRequest): Message {
        return settingsRepository.resetStaffPassword(body)
    }
}
