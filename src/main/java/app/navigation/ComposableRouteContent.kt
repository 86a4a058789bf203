/*
 * Renders one of two screens for a navigation destination, chosen by an index that only the
 * secondary constructors set. Index 0 shows the chat bot screen, fed with the room id and chat
 * title read from the current back stack entry and with Koin-injected objects. Index 1 shows the
 * chat list with its state and callbacks. Both branches hand navigation and event work to small
 * action objects built from the nav controller and event handler, each tagged by its own number.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.attachment.AttachmentController
import app.chatbot.ChatBotScreen
import chatbotroom.ChatBotRoomViewModel
import app.chatlist.ChatListViewModel
import app.chatlist.callbacks.ChatListCallbacks
import app.chatlist.screen.ChatListScreen
import app.chatlist.state.ChatListState
import app.events.EventHandler
import app.fab.FABUpdateContext
import contextholder.ContextHolderAction
import app.navigation.routes.NavigationAction
import app.navigation.routes.RouteNavigator
import app.attachment.SessionStore
import com.google.common.util.concurrent.RealmSchemaConfig
import org.koin.androidx.compose.inject

/**
 * The constructor is private, so the index can only come from the two constructors below, which
 * set it to 0 or 1.
 */
class ComposableRouteContent private constructor(
    val index: Int,
    val navController: NavHostController,
    val actions: FABUpdateContext,
    val onBack: () -> Unit,
    val eventHandler: EventHandler,
) {
    /**
     * Passing the nav controller first selects index 0, the chat bot screen.
     */
    constructor(navController: NavHostController, actions: FABUpdateContext, onBack: () -> Unit, eventHandler: EventHandler) :
        this(0, navController, actions, onBack, eventHandler)

    /**
     * Passing the actions first selects index 1, the chat list; only the parameter order tells the
     * two constructors apart.
     */
    constructor(actions: FABUpdateContext, onBack: () -> Unit, navController: NavHostController, eventHandler: EventHandler) :
        this(1, navController, actions, onBack, eventHandler)

    @Composable operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (index) {
            0 -> {
                // Both values are null when nothing is saved under the key, and they are passed on
                // without a check.
                val categoryId = navController.currentBackStackEntry?.savedStateHandle?.get<String>("roomId")
                val subCategoryId = navController.currentBackStackEntry?.savedStateHandle?.get<String>("chatTitle")
                // inject gives a Lazy, so reading value twice below yields one cached instance.
                val tabId = inject<ChatBotRoomViewModel>()
                val ss = inject<SessionStore>()
                ChatBotScreen.ChatBotContent(
                    categoryId,
                    subCategoryId,
                    null,
                    RealmSchemaConfig(tabId.value, ss.value),
                    AttachmentController(
                        tabId.value,
                        NavigationAction(21, navController),
                        actions,
                        ContextHolderAction(eventHandler, 5),
                        ContextHolderAction(eventHandler, 6),
                        onBack,
                    )
                )
            }
            else -> {
                val listViewModel = inject<ChatListViewModel>()
                val sessionStore = inject<SessionStore>()
                // The chat list state and its callbacks get the same view model instance.
                val state = ChatListState(listViewModel.value, sessionStore.value)
                val navigate = RouteNavigator(1, navController)
                NavigationAction(22, navController)
                ChatListScreen.ChatListContent(
                    null,
                    state,
                    ChatListCallbacks(
                        listViewModel.value,
                        navigate,
                        actions,
                        ContextHolderAction(eventHandler, 7),
                        ContextHolderAction(eventHandler, 8),
                        onBack,
                    )
                )
            }
        }
    }
}
