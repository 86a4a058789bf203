/*
 * Implements the profile-update use case by handing the request and staff flag straight to the
 * chat repository and returning the profile it produces.
 */
package com.lordazo.features.chat.domain

import com.lordazo.features.chat.data.ChatRepository
import com.lordazo.features.chat.domain.model.ChatProfileRequest
import com.lordazo.features.chat.domain.model.ChatUserDefinedProfile

internal class UpdateChatProfileUseCaseImpl(
    private val chatRepository: ChatRepository
) : UpdateChatProfileUseCase {

    override suspend operator fun invoke(body: ChatProfileRequest, isStaff: Boolean): ChatUserDefinedProfile =
        chatRepository.updateChatProfile(body, isStaff)
}
