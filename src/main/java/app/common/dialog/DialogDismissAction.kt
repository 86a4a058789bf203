package app.common.dialog

import androidx.compose.runtime.MutableState
import app.navigation.NavigationClickAction

/**
 * Closes a result dialog ([toggleDialog] flips it off); after a success (the error flag
 * [isError] off) the [router] leaves the screen.
 */
class DialogDismissAction(
    private val toggleDialog: () -> Unit,
    private val router: NavigationClickAction,
    private val isError: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        toggleDialog()
        if (!isError.value) router()
    }
}
