/*
 * Lays out a dialog's two answer buttons in one full-width row; both are text buttons of equal
 * weight, and a tap on either only calls its own callback.
 */
package buttons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/** A dialog's two answers side by side: [negativeButtonText], then [positiveButtonText]. */
@Composable
fun ConfirmButtons(
    modifier: Modifier?,
    onPositiveButtonTap: () -> Unit,
    onNegativeButtonTap: () -> Unit,
    negativeButtonText: String,
    positiveButtonText: String,
) {
    // A null modifier falls back to the plain Modifier, so the row still fills the width and keeps
    // its padding.
    Row((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
        TextButton(onClick = onNegativeButtonTap, modifier = Modifier.weight(1f)) {
            Text(negativeButtonText, color = AppColors.textSecondary)
        }
        // Both buttons have weight 1, so each takes half the row whatever the length of its text.
        TextButton(onClick = onPositiveButtonTap, modifier = Modifier.weight(1f)) {
            Text(positiveButtonText, color = AppColors.primary)
        }
    }
}
