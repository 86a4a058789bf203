package com.lordazo.features.chat.domain

import com.lordazo.features.chat.domain.model.ChatProfileRequest
import com.lordazo.features.chat.domain.model.ChatUserDefinedProfile

interface UpdateChatProfileUseCase {
    /**
     * isStaff travels alongside the request rather than inside it.
     */
    suspend operator fun invoke(body: ChatProfileRequest, isStaff: Boolean): ChatUserDefinedProfile
}
