@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.screens

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController

internal class KeyboardActionHandler(
    private val onAction: SoftwareKeyboardController?,
    private val kind: Int
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        when (kind) {
            // A null handler makes the key action do nothing; a non-null one must be a DelegatingSoftwareKeyboardController or
            // the cast throws.
            0 -> (onAction as DelegatingSoftwareKeyboardController?)?.hide()
            else -> (onAction as DelegatingSoftwareKeyboardController?)?.hide()
        }
    }
}
