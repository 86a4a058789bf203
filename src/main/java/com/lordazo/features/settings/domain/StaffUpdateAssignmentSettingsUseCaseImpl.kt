/*
 * Implements StaffUpdateAssignmentSettingsUseCase by forwarding the request to
 * SettingsRepository.updateAssignmentSettings and returning its Message. The repository comes in
 * through the constructor, and no state is kept between calls.
 */
package com.lordazo.features.settings.domain

import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.settings.data.SettingsRepository
import com.lordazo.features.settings.domain.model.AssignmentSettingsRequest

class StaffUpdateAssignmentSettingsUseCaseImpl(
    private val settingsRepository: SettingsRepository,
) : StaffUpdateAssignmentSettingsUseCase {

    override suspend fun invoke(body: AssignmentSettingsRequest): Message {
        return settingsRepository.updateAssignmentSettings(body)
    }
}
