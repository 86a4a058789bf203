package app.navigation2

import androidx.compose.foundation.lazy.LazyListScope
import app.chat.ChatListComposables

/** A list's content while it loads (kind 17, the chat rooms): ten placeholder rows. */
class ScreenBuilder(private val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(10, itemContent = ChatListComposables.spacerItemsSection)
    }
}
