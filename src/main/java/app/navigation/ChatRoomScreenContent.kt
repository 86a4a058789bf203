package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import forms.FormNavigator as EventHandler
import contextholder.ContextHolderAction
import app.navigation.routes.NavActionHandler
import app.navigation.routes.NavigationAction
import app.navigation.routes.RouteNavigator
import androidx.compose.material.ScaffoldState
import app.attachment.SessionStore
import chat.viewmodel.ChatCallbacks
import chat.viewmodel.ChatFlagSetter
import chat.viewmodel.ChatRoomViewModel
import chat.viewmodel.ChatRoomViewState
import com.lordazo.features.chat.domain.model.ChatRoom
import org.koin.core.context.GlobalContext

class ChatRoomScreenContent(

    val navController: NavHostController,

    val tabId: SessionStore,

    val eventHandler: EventHandler,

    val onBack: () -> Unit,

    val snackbarState: ScaffoldState,

) {

    /**
     * remember keeps the progress flag across recompositions. Otherwise it would reset to false
     * each time this runs.
     */
    @Composable operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {

        // State to track if member update is in progress

        val isMemberUpdateInProgress = remember { mutableStateOf(false) }



        // Selected members are read from both the current and the previous entry

        val currentSavedMembers = navController.currentBackStackEntry?.savedStateHandle?.get<List<String>>("selectedMembers")

        // The members from the previous entry only feed the render below. The update effect uses
        // the current entry's list.
        val previousSavedMembers = navController.previousBackStackEntry?.savedStateHandle?.get<List<String>>("selectedMembers")



        // The room comes from the entry below, where the room screen put it before opening this one

        val chatRoom = navController.previousBackStackEntry?.savedStateHandle?.get<ChatRoom.Detail>("chatRoom")



        // ViewModel injected via the running Koin (a log-in starts it anew), remembered across recompositions

        val viewModel by remember { GlobalContext.get().inject<ChatRoomViewModel>() }



        // Create state and callbacks objects

        val roomState = ChatRoomViewState(

            viewModel,

            tabId,

            eventHandler,

        )



        val callbacks = ChatCallbacks(

            viewModel,

            tabId,

            RouteNavigator(17, navController),

            NavActionHandler(3, navController),

            NavigationAction(27, navController),

            NavActionHandler(4, navController),

            onBack,

            ContextHolderAction(eventHandler, 11),

            ContextHolderAction(eventHandler, 12),

        )



        // This restarts whenever chatRoom or the current member list changes. Compose cancels the
        // running block before starting a new one.
        LaunchedEffect(chatRoom, currentSavedMembers) {

            // It receives the progress flag so the screen can reflect an update while it is
            // running.
            GroupMembersUpdater(

                chatRoom,

                callbacks,

                currentSavedMembers,

                isMemberUpdateInProgress,

                null

            ).invokeSuspend(Unit)

        }





        // The flag's .value is read during composition, so a change to it redraws the screen.
        ChatFlagSetter.render(isMemberUpdateInProgress.value, chatRoom, previousSavedMembers, snackbarState, roomState, callbacks)

    }

}
