/*
 * Contract for sending an AssignmentSettingsRequest as a suspend call and receiving a Message.
 */
package com.lordazo.features.settings.domain

import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.settings.domain.model.AssignmentSettingsRequest

interface StaffUpdateAssignmentSettingsUseCase {

    suspend operator fun invoke(body: AssignmentSettingsRequest): Message
}
