package app.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/**
 * A button of a row of actions: outlined in [border] when one is given, filled in the primary
 * colour when [filled], else a text button; its [text] in [textColor] (the filled one's own colour
 * when none is given).
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    border: Brush? = null,
    textColor: Color = Color.Unspecified,
    filled: Boolean = true,
) {
    when {
        border != null -> OutlinedButton(onClick, modifier, border = BorderStroke(1.dp, border)) { Text(text, color = textColor) }
        filled -> Button(onClick, modifier, colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary)) { Text(text, color = textColor) }
        else -> TextButton(onClick, modifier) { Text(text, color = if (textColor == Color.Unspecified) AppColors.primary else textColor) }
    }
}
