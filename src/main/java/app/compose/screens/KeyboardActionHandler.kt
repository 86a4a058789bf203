package app.compose.screens

import androidx.compose.foundation.text.KeyboardActionScope
import w1.O0_2
import w1.m0_2

internal class KeyboardActionHandler(
    private val onAction: O0_2?,
    private val kind: Int
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        when (kind) {
            // A null handler makes the key action do nothing; a non-null one must be an m0_2 or
            // the cast throws.
            0 -> (onAction as m0_2?)?.a()
            else -> (onAction as m0_2?)?.a()
        }
    }
}
