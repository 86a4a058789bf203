/*
 * Holds ready-made composable lambdas for chat lists. Two empty sections take their arguments and
 * draw nothing. Two per-item loading rows ignore their index: one draws a shimmer and a divider,
 * the other draws the screen-wide placeholder line and a gap.
 */
package app.chat

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lordazo.features.chat.domain.model.Chat
import com.lordazo.features.chat.domain.model.ChatRoom
import androidx.compose.material3.VerticalDivider
import app.util.ShimmerPlaceholder

object ChatListComposables {
    /**
     * Takes a Boolean and a list of chat details and emits nothing, so it fits any slot that
     * expects this shape.
     */
    val emptySectionA:
            @Composable (
        Boolean,
        List<Chat.Detail>,
    ) -> Unit = { _, _ -> }

    val emptySectionB:
            @Composable (
        Boolean,
        List<ChatRoom.Detail>,
    ) -> Unit = { _, _ -> }

    val spacerItemsSection: @Composable LazyItemScope.(index: Int) -> Unit =
        { _: Int ->
            ShimmerPlaceholder(null, currentComposer, 0)
            VerticalDivider()
        }

    /**
     * Each row is the 56dp line from renderPlaceholder plus a 15dp gap, so rows sit 71dp apart.
     */
    val messageItemsSection: @Composable LazyItemScope.(index: Int) -> Unit =
        { _: Int ->
            renderPlaceholder()
            Spacer(
                Modifier
                    .height(15.dp)
            )
        }

}
