package app.chat

import com.lordazo.features.chat.domain.model.ChatRoom

/** What a member row ([renderItem]) does when it is tapped: it gets the row's member. */
typealias MemberSelectionHandler = (ChatRoom.Detail.Member) -> Unit
