package Eb

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import app.chat.ChatRequestActions
import app.ui.callbacks.ClickActionHandler
import com.lordazo.R
import com.lordazo.features.core.domain.model.FendaZa
import com.lordazo.features.core.domain.model.UIState

/**
 * The result slot of the chat room's swap request: once the request is answered, its notice is
 * shown, the request's state is cleared and the room goes on as a sent swap does
 * ([ChatRequestActions.onFendaZaSent]).
 */
class SwapRequestResult(private val kind: Int, private val actions: ChatRequestActions, private val toast: ClickActionHandler) :
    (Boolean, Any?, Composer, Int) -> Unit {
    override fun invoke(loading: Boolean, data: Any?, composer: Composer, changed: Int) {
        if (data is FendaZa) {
            @OptIn(InternalComposeApi::class)
            toast(composer.consume(LocalContext).getString(R.string.swap_shift_notice))
            actions.viewModel.staffRosterState.value = UIState()
            actions.onFendaZaSent()
        }
    }
}
