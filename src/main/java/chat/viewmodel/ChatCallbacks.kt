package chat.viewmodel

import app.attachment.SessionStore
import app.navigation.routes.NavActionHandler
import app.navigation.routes.NavigationAction
import app.navigation.routes.RouteNavigator
import contextholder.ContextHolderAction

/**
 * Holds the screen's navigation and context-holder actions; sharedPrefs is taken as a parameter
 * but not kept as a property.
 */
class ChatCallbacks(
    val viewModel: ChatRoomViewModel,
    sharedPrefs: SessionStore,
    val onSelect: RouteNavigator,
    val onRemove: NavActionHandler,
    val onToggle: NavigationAction,
    val onSubmit: NavActionHandler,
    val onDismiss: () -> Unit,
    val onClose: ContextHolderAction,
    val onRetry: ContextHolderAction
) {
    /**
     * ActionStateUpdater calls this before it changes any of its state.
     */
    fun retry() {
        onRetry()
    }
}
