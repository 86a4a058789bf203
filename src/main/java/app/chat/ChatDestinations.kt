@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.attachment.SessionStore
import app.chat2.ChatViewModel
import app.chat2.CollectRoomsSafeCoroutine
import app.navigation.ChatRoute
import app.navigation.routes.NavigationAction
import app.navigation.routes.RouteNavigator
import contextholder.ContextHolderAction
import forms.FormNavigator
import com.lordazo.R
import com.lordazo.features.chat.domain.model.ChatRequest
import com.lordazo.features.chat.domain.model.ChatRoom
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.GlobalContext

/**
 * The chat graph's destinations, which the home's chat button opens (NavAction 25, the CHAT_ROOM
 * route); the graph's own builder isn't in the tree. CHAT_ROOM lists the rooms (ChatRoomsList, a
 * plain one in place of app.chat2.ChatRoomsContent, over app.chat2.ChatViewModel), where a room
 * opens CHAT_DETAILS (RouteNavigator kind 18): the room's messages and a message field over
 * ChatRoomViewModel (ChatRoomConversation, a plain one, as ChatRoomScreenKt.ChatRoomScreen waits
 * for the pieces it calls that exist nowhere), whose Send goes through the room's ChatRequestActions.
 */
fun registerChatDestinations(navigation: NavGraphBuilder, navController: NavController) {
    navigation.composable(ChatRoute.CHAT_ROOM.value) { ChatRoomsList(RouteNavigator(18, navController)) }
    navigation.composable(ChatRoute.CHAT_DETAILS.value) {
        val room = navController.previousBackStackEntry?.savedStateHandle?.get<ChatRoom.Detail>("chatRoom")
        if (room != null) ChatRoomConversation(room, navController)
    }
}

/** The rooms from the chat rooms flow (stored first, then the tenant backend's); a tap opens one. */
@Composable
fun ChatRoomsList(onOpen: (ChatRoom.Detail) -> Unit) {
    val viewModel: ChatViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
    LaunchedEffect(Unit) { CollectRoomsSafeCoroutine(viewModel, true, null) }
    val state = viewModel.roomsState.value
    val rooms = (state.data as? ChatRoom)?.rooms.orEmpty()
    Column(Modifier.fillMaxSize()) {
        Text(stringResource(R.string.header_chat), Modifier.padding(16.dp), style = MaterialTheme.typography.h6)
        state.errorMessage?.let { Text(it, Modifier.padding(16.dp)) }
        LazyColumn {
            items(rooms) { room ->
                Column(Modifier.fillMaxWidth().clickable { onOpen(room) }.padding(16.dp)) {
                    Text(room.groupName, style = MaterialTheme.typography.subtitle1)
                    Text(room.lastMessage, style = MaterialTheme.typography.body2)
                }
                Divider()
            }
        }
    }
}

/**
 * A room's messages, marked read on opening and followed until the screen leaves, and a field whose
 * Send posts a message to the room.
 */
@Composable
fun ChatRoomConversation(room: ChatRoom.Detail, navController: NavController) {
    val viewModel: ChatRoomViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
    val session = remember { GlobalContext.get().get<SessionStore>() }
    val context = LocalContext.current
    // The room's actions as ChatDetailsScreen builds them for the first commit's screen.
    val actions = remember(viewModel) {
        val loading = FormNavigator(context)
        ChatRequestActions(
            viewModel, session, RouteNavigator(14, navController), RouteNavigator(15, navController),
            RouteNavigator(16, navController), NavigationAction(25, navController), { navController.popBackStack() },
            ContextHolderAction(loading, 9), ContextHolderAction(loading, 10),
        )
    }
    LaunchedEffect(room.id) { viewModel.onRoomOpened(room.id, session.getActiveId().orEmpty()) }
    DisposableEffect(room.id) { onDispose { viewModel.unsubscribeToChatRoomUseCase() } }
    var text by remember { mutableStateOf("") }
    val messages = viewModel.messagesState.value
    Column(Modifier.fillMaxSize()) {
        Text(viewModel.roomState.value.data?.groupName ?: room.groupName, Modifier.padding(16.dp), style = MaterialTheme.typography.h6)
        messages.errorMessage?.let { Text(it, Modifier.padding(16.dp)) }
        LazyColumn(Modifier.weight(1f)) {
            items(messages.data?.items.orEmpty()) { chat ->
                Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                    Text(chat.createdByName, style = MaterialTheme.typography.caption)
                    Text(chat.message, style = MaterialTheme.typography.body1)
                }
            }
        }
        Row(Modifier.fillMaxWidth().padding(8.dp)) {
            OutlinedTextField(text, { text = it }, Modifier.weight(1f), placeholder = { Text(stringResource(R.string.chat_message_hint)) })
            Button(
                onClick = {
                    val request = ChatRequest(chatRoomId = room.id, message = text)
                    text = ""
                    actions.requestChat(request)
                },
                enabled = text.isNotBlank() && !viewModel.sendMessageState.value.isLoading,
                modifier = Modifier.padding(start = 8.dp),
            ) { Text(stringResource(R.string.action_send)) }
        }
    }
}
