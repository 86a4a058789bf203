/*
 * Fetches the chat bot's quick actions as plain strings, through invoke.
 */
package com.lordazo.features.chatbot.domain

interface GetChatBotQuickActionsUseCase {
    suspend operator fun invoke(): List<String>
}
