@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.chatbot

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.attachment.AttachmentController
import app.attachment.SessionStore
import app.chatbot.ui.ChatBotViewModel
import app.navigation.ChatBotRoute
import app.navigation.routes.NavActionHandler
import app.navigation.routes.NavigationAction
import app.ui.topbar.ChatBotTopBar
import chatbotroom.ChatBotRoomViewModel
import com.google.common.util.concurrent.KindedValue
import contextholder.ContextHolderAction
import forms.FormNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.GlobalContext

/**
 * The chat bot's graph (CHAT_BOT_ROUTE), which the menu bar's chat bot button opens (NavAction 26); its
 * builder, AppUtils2.registerChatBotRoutes, sits in a left-out file. CHAT_BOT lists the bot's rooms
 * (ChatBotViewModel; the list's screen exists nowhere, so it is a plain one): New chat opens a room, and a
 * room opens CHAT_BOT_ROOM (NavActionHandler kind 1, which leaves its id and title on this entry), the first
 * commit's room screen, ChatBotContent, over ChatBotRoomViewModel, as its destination body
 * (app.navigation.ComposableRouteContent) builds it.
 */
fun registerChatBotDestinations(builder: NavGraphBuilder, navController: NavController) {
    builder.navigation(startDestination = ChatBotRoute.CHAT_BOT.value, route = ChatBotRoute.CHAT_BOT_ROUTE.value) {
        composable(ChatBotRoute.CHAT_BOT.value) { ChatBotRooms(navController) }
        composable(ChatBotRoute.CHAT_BOT_ROOM.value) {
            val arguments = navController.previousBackStackEntry?.savedStateHandle
            val roomId = arguments?.get<String>("roomId").orEmpty()
            val viewModel: ChatBotRoomViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
            val session = GlobalContext.get().get<SessionStore>()
            val loading = FormNavigator(navController.context)
            ChatBotContent(
                roomId, arguments?.get<String>("chatTitle"), session, KindedValue(0, viewModel),
                AttachmentController(viewModel, NavigationAction(21, navController), null,
                    ContextHolderAction(loading, 5), ContextHolderAction(loading, 6)) { navController.popBackStack() },
            )
        }
    }
}

/** The bot's rooms, newest first, and New chat, which opens the room that it makes. */
@Composable
private fun ChatBotRooms(navController: NavController) {
    val viewModel: ChatBotViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
    val openRoom = NavActionHandler(1, navController)
    LaunchedEffect(Unit) {
        viewModel.getRooms()
        viewModel.getQuickActions()
    }
    val created = viewModel.createRoomState.value.data
    LaunchedEffect(created) {
        if (created != null) {
            viewModel.createRoomState.value = viewModel.createRoomState.value.copy(data = null)
            openRoom(created.roomSessionId, created.roomName)
        }
    }
    Column(Modifier.fillMaxSize()) {
        ChatBotTopBar(false) { navController.popBackStack() }
        Button(onClick = { viewModel.createRoom() }, modifier = Modifier.padding(16.dp)) { Text("New chat") }
        LazyColumn(Modifier.weight(1f)) {
            items(viewModel.roomsState.value.data.orEmpty()) { room ->
                Text(room.roomName, Modifier.fillMaxWidth().clickable { openRoom(room.roomSessionId, room.roomName) }.padding(16.dp))
                Divider()
            }
        }
    }
}
