/*
 * Draws one choice of a radio group; the caller holds which option is selected and changes it in
 * onClick.
 */
package controls

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors

/** A radio button with its label; a tap on either calls [onClick]. */
@Composable
fun RadioOption(text: String, selected: Boolean, onClick: () -> Unit) {
    // selectable makes the whole row a single tappable, selectable item, so the label answers taps
    // as well.
    Row(Modifier.selectable(selected = selected, onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        // The button's own onClick covers taps on the circle.
        RadioButton(selected = selected, onClick = onClick, colors = RadioButtonDefaults.colors(selectedColor = AppColors.Primary))
        Text(text, color = AppColors.textPrimary)
    }
}
