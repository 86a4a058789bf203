/*
 * Bundles the view model with the navigation, dismissal and retry handlers that the screen's
 * callback classes call.
 */
package chat.viewmodel

import app.attachment.SessionStore
import app.navigation.routes.NavActionHandler
import app.navigation.routes.NavigationAction
import app.navigation.routes.RouteNavigator

class ChatCallbacks(
    @JvmField val viewModel: ChatRoomViewModel,
    sharedPrefs: SessionStore,
    @JvmField val onSelect: RouteNavigator,
    @JvmField val onRemove: NavActionHandler,
    @JvmField val onToggle: NavigationAction,
    @JvmField val onSubmit: NavActionHandler,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val onClose: () -> Any?,
    @JvmField val onRetry: () -> Any?
) {
    /**
     * Calls onRetry and discards whatever it returns.
     */
    fun retry() {
        onRetry()
    }
}
