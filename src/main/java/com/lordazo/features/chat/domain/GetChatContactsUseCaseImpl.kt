/*
 * Passes the refresh flag and keyword to the repository, then rewrites each emitted contact result
 * in place.
 */
package com.lordazo.features.chat.domain

import com.lordazo.features.chat.data.ChatRepository
import com.lordazo.features.chat.domain.model.ChatContact
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetChatContactsUseCaseImpl(
    private val chatRepository: ChatRepository,
) : GetChatContactsUseCase {

    override suspend fun invoke(refreshData: Boolean, keyword: String?): Flow<ChatContact?> =
        chatRepository.getChatContacts(
            refreshData,
            keyword,
        ).map {
            // Each contact is shown under its chat contact name.
            it?.contacts = it?.contacts.orEmpty().map { item ->
                item.name = item.chatContactName
                item
            }
            // A null emission passes through as null, and a non-null one with no contacts gets an
            // empty list.
            it
        }
}
