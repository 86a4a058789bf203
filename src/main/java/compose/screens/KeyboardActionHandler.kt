package compose.screens

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.foundation.text.KeyboardActionScope

class KeyboardActionHandler(
    val focusManager: SoftwareKeyboardController?,
    val kind: Int
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        // Kinds 0 through 3 all hide the keyboard. Any other kind shows it; with no controller nothing
        // happens. The scope argument is unused.
        when (kind) {
            0 -> {
                focusManager?.hide()
            }

            1 -> {
                focusManager?.hide()
            }

            2 -> {
                focusManager?.hide()
            }

            3 -> {
                focusManager?.hide()
            }

            else -> {
                focusManager?.show()
            }
        }
    }
}
