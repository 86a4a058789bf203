package dialogs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.roster.ui5.ChatComponents

/**
 * The add-members button (ChatComponents.ActionButton) as the Kotlin callers that hold a composer
 * call it: the explicit parameters are handed to the Java form.
 */
fun SheetDialog(modifier: Modifier?, enabled: Boolean, tint: Color, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
    ChatComponents.ActionButton(modifier, enabled, tint.value.toLong(), onClick, composer, changed, defaults)
}
