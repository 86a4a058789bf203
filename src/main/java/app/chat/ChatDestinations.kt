@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.chat

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.navigation.NavBackStackEntry
import app.navigation.ChatDetailsScreen
import app.navigation.GroupChatScreen
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.attachment.SessionStore
import app.chat2.ChatViewModel
import app.chat2.ChatRoomsContent
import app.chat2.ChatScreenState
import app.chat2.CollectRoomsSafeCoroutine
import app.navigation.routes.NavigationAction
import app.tagged.AddressFormatter
import app.navigation.ChatRoute
import app.navigation.routes.RouteNavigator
import forms.FormNavigator
import com.lordazo.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.GlobalContext

/**
 * The chat graph's destinations, which the home's chat button opens (NavAction 25, the CHAT_ROOM
 * route); the graph's own builder isn't in the tree. CHAT_ROOM lists the rooms (ChatRoomsList, over
 * app.chat2.ChatViewModel and the first commit's body, app.chat2.ChatRoomsContent), where a room
 * opens CHAT_DETAILS (RouteNavigator kind 18): the first commit's room screen through its destination
 * body, app.navigation.ChatDetailsScreen. CHAT_CONTACT/{creatingGroup}/{addingGroupMember} (NavigationAction 28, the rooms'
 * new chat) shows the contacts through app.navigation.GroupChatScreen; a contact opens CHAT_DETAILS (RouteNavigator kind 13).
 */
fun registerChatDestinations(navigation: NavGraphBuilder, navController: NavController) {
    navigation.composable(ChatRoute.CHAT_ROOM.value) { ChatRoomsList(navController) }
    // The first commit's room screen (ChatRoomScreenKt.ChatRoomScreen), built by its destination body.
    val details = ChatDetailsScreen(
        navController, GlobalContext.get().get<SessionStore>(), FormNavigator(navController.context),
        { navController.popBackStack() }, ScaffoldState(DrawerState(DrawerValue.Closed), SnackbarHostState()),
    )
    @Suppress("UNCHECKED_CAST")
    navigation.composable(ChatRoute.CHAT_DETAILS.value, content = details as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
    // The contacts (NavigationAction 28, or 23 for a new group): the first commit's destination body, app.navigation.GroupChatScreen.
    val contacts = GroupChatScreen(
        navController, GlobalContext.get().get<SessionStore>(), { navController.popBackStack() },
        ScaffoldState(DrawerState(DrawerValue.Closed), SnackbarHostState()),
    )
    @Suppress("UNCHECKED_CAST")
    navigation.composable(
        ChatRoute.CHAT_CONTACT.value + "/{creatingGroup}/{addingGroupMember}",
        arguments = listOf(navArgument("creatingGroup") { type = NavType.BoolType }, navArgument("addingGroupMember") { type = NavType.BoolType }),
        content = contacts as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
    )
}

/**
 * The rooms from the chat rooms flow (stored first, then the tenant backend's), under the chat's title, through
 * the first commit's body, app.chat2.ChatRoomsContent: loading rows, then the rooms (the first commit's rows, app.chat2.ChatItem), a tap opening one
 * (ChatScreenState.onEdit, RouteNavigator kind 18), or the empty message.
 */
@Composable
fun ChatRoomsList(navController: NavController) {
    val viewModel: ChatViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
    val body = remember(viewModel) {
        ChatRoomsContent(
            AddressFormatter(viewModel, GlobalContext.get().get<SessionStore>()),
            ChatScreenState(viewModel, NavigationAction(28, navController), RouteNavigator(18, navController),
                RouteNavigator(19, navController), NavigationAction(29, navController), { navController.popBackStack() }),
        )
    }
    LaunchedEffect(Unit) { CollectRoomsSafeCoroutine(viewModel, true, null) }
    val state = viewModel.roomsState.value
    Column(Modifier.fillMaxSize()) {
        Text(stringResource(R.string.header_chat), Modifier.padding(16.dp), style = MaterialTheme.typography.h6)
        state.errorMessage?.let { Text(it, Modifier.padding(16.dp)) }
        @Suppress("UNCHECKED_CAST")
        (body as @Composable (Boolean) -> Unit)(state.isLoading)
    }
}
