/*
 * Bundles a ChatViewModel with the chat screen's navigation callbacks. refresh replaces the
 * profile state with UIState(true) and starts two loads.
 */
package app.chat2

import androidx.lifecycle.viewModelScope
import app.navigation.routes.NavigationAction
import app.navigation.routes.RouteNavigator
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatScreenState(
    val viewModel: ChatViewModel,
    @JvmField val onAttach: NavigationAction,
    val onEdit: RouteNavigator,
    val onDelete: RouteNavigator,
    @JvmField val onSelect: NavigationAction,
    @JvmField val onDismiss: Function0<*>
) {
    fun refresh() {
        val viewModel = viewModel
        viewModel.profileState.value = UIState(true)
        val dispatcher = Dispatchers.Main
        // Both coroutines run on the main dispatcher in viewModelScope. Neither waits for the
        // other, and both are cancelled when the view model is cleared.
        viewModel.viewModelScope.launch(
            dispatcher,
            block = { ChatStateLoadCoroutine(viewModel) }
        )
        viewModel.viewModelScope.launch(
            dispatcher,
            block = { CollectRoomsSafeCoroutine(
                viewModel,
                true,
                null
            ) }
        )
    }
}
