package app.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.chat2.ChatRoomsContent
import app.chat2.ChatScreenState
import app.tagged.AddressFormatter

/**
 * The content under a screen's pull to refresh, picked by [kind]; the only kind that its callers name is 13, the chat
 * rooms (ChatContentLambda): the first commit's ChatRoomsContent over [viewModel] and [actions], its loading rows while
 * the rooms load. It exists nowhere in the tree.
 */
@Suppress("UNUSED_PARAMETER")
fun RefreshContent(kind: Int, viewModel: AddressFormatter, actions: ChatScreenState): @Composable () -> Unit = {
    val body = remember(viewModel, actions) { ChatRoomsContent(viewModel, actions) }
    Column(Modifier.fillMaxSize()) {
        @Suppress("UNCHECKED_CAST")
        (body as @Composable (Boolean) -> Unit)(viewModel.uiState().isLoading)
    }
}
