/*
 * Defines a one-shot suspending fetch of the chat profile.
 */
package com.lordazo.features.chat.domain

import com.lordazo.features.chat.domain.model.ChatProfile

interface GetChatProfileUseCase {
    suspend operator fun invoke(): ChatProfile
}
