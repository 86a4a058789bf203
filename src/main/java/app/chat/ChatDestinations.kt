@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.chat

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.navigation.NavBackStackEntry
import app.navigation.ChatDetailsScreen
import app.navigation.ChatSearchScreen
import app.navigation.GroupChatScreen
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.attachment.SessionStore
import app.navigation.ChatRoute
import app.navigation.ChatRoomScreenContent
import forms.FormNavigator
import org.koin.core.context.GlobalContext

/**
 * The chat graph's destinations, which the home's chat button opens (NavAction 25, the CHAT_ROOM
 * route); the graph's own builder isn't in the tree. CHAT_ROOM lists the rooms and searches them (the first commit's
 * destination body, app.navigation.ChatSearchScreen, over app.chat2.ChatViewModel), where a room
 * opens CHAT_DETAILS (RouteNavigator kind 18): the first commit's room screen through its destination
 * body, app.navigation.ChatDetailsScreen. CHAT_CONTACT/{creatingGroup}/{addingGroupMember} (NavigationAction 28, the rooms'
 * new chat) shows the contacts through app.navigation.GroupChatScreen; a contact opens CHAT_DETAILS (RouteNavigator kind 13).
 * A group room's CHAT_GROUP_PROFILE (RouteNavigator kind 15) is the first commit's destination body,
 * app.navigation.ChatRoomScreenContent, over the group settings screen.
 */
fun registerChatDestinations(navigation: NavGraphBuilder, navController: NavController) {
    // The rooms and their search: the first commit's destination body, app.navigation.ChatSearchScreen.
    val rooms = ChatSearchScreen(
        navController, GlobalContext.get().get<SessionStore>(), { navController.popBackStack() },
        ScaffoldState(DrawerState(DrawerValue.Closed), SnackbarHostState()),
    )
    @Suppress("UNCHECKED_CAST")
    navigation.composable(ChatRoute.CHAT_ROOM.value, content = rooms as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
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
    // The group's profile: the first commit's destination body, app.navigation.ChatRoomScreenContent.
    val groupProfile = ChatRoomScreenContent(
        navController as NavHostController, GlobalContext.get().get<SessionStore>(), FormNavigator(navController.context),
        { navController.popBackStack() }, ScaffoldState(DrawerState(DrawerValue.Closed), SnackbarHostState()),
    )
    navigation.composable(ChatRoute.CHAT_GROUP_PROFILE.value) { entry -> groupProfile(this, entry) }
}
