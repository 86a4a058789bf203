/*
 * Models a list of chats with refresh metadata, where each entry decides its own display name and
 * whether the current user sent it.
 */
package com.lordazo.features.chat.domain.model

data class Chat(
    var chats: List<Detail>,
    var lastUpdateDate: String = "",
    var hasFetchedRemoteData: Boolean = false
) {
    data class Detail(
        val id: String,
        val status: String,
        val message: String,
        var createdByName: String,
        val createdById: String,
        val lastModifiedTime: String,
        val chatNameFormat: String,
        val chatName: String,
        val shortenedName: String,
        val readBy: List<ReadBy>,
        val isEvent: Boolean,
        val access: List<String>
    ) {

        // Picks the name to display according to the chat's name format, case-insensitively.
        fun getChatContactName(): String =
            with(chatNameFormat.lowercase()) {
                // A format that matches neither the defined-user nor the shortened-name value,
                // including an empty one, falls back to the creator's name.
                when {
                    equals(ChatNameFormat.DEFINED_USER.value.lowercase())
                    -> this@Detail.chatName
                    equals(ChatNameFormat.SHORTENED_NAME.value.lowercase())
                    -> this@Detail.shortenedName
                    else
                    -> this@Detail.createdByName
                }
            }

        /**
         * Exact, case-sensitive comparison of the creator id with the given id.
         */
        fun isSentByMe(currentUserId: String): Boolean =
            createdById == currentUserId

        /**
         * One reader of the chat, with an id, a display name and a picture link.
         */
        data class ReadBy(
            val associateId: String,
            val associateName: String,
            val profilePicUrl: String
        )
    }
}
