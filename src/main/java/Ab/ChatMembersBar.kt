/*
 * Composes a single Text from the view model's room state as read when the bar composes, held to
 * one row and cut with an ellipsis.
 */
package Ab

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chat.ChatScreenDependencies

/** The chat room's bar under its title (kind 12): the room's members, by name, once the room is loaded. */
class ChatMembersBar(private val kind: Int, private val deps: ChatScreenDependencies) : (Composer, Int) -> Unit {
    /**
     * The Int handed in is not passed on: the lambda always runs with a changed mask of 1.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // No loaded data or no members gives an empty text; names join with ", ", so members X and
        // Y read "X, Y".
        val body: @Composable () -> Unit = {
            val names = deps.viewModel.roomState.value.data?.members.orEmpty().joinToString { it.associateName }
            Text(names, Modifier.padding(horizontal = 20.dp, vertical = 4.dp), maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
