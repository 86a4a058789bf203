package dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/** A dialog's button row: dismiss, then confirm, at the end of the row. */
object DialogButtons {

    /** The row as compiled callers call it, with an explicit composer. */
    @JvmStatic
    fun show(
        modifier: Modifier?,
        confirmText: String,
        dismissText: String,
        onConfirm: Function0<*>,
        onDismiss: Function0<*>,
        composer: Composer,
    ) {
        val row: @Composable () -> Unit = {
            Row((modifier ?: Modifier).fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = { onDismiss.invoke() }) { Text(dismissText, color = AppColors.primary) }
                TextButton(onClick = { onConfirm.invoke() }) { Text(confirmText, color = AppColors.primary) }
            }
        }
        (row as (Composer, Int) -> Unit)(composer, 1)
    }

    /** The family details form's row (staffprofile.ui.FamilyDetailsForm): cancel, then confirm, which takes taps only when enabled. */
    @Composable
    fun actionButtons(modifier: Modifier, confirmText: String, cancelText: String, enabled: Boolean, onConfirm: () -> Unit, onCancel: () -> Unit) {
        Row(modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onCancel) { Text(cancelText, color = AppColors.primary) }
            TextButton(onClick = onConfirm, enabled = enabled) { Text(confirmText, color = AppColors.primary) }
        }
    }
}
