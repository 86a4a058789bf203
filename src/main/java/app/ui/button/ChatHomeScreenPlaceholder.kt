/*
 * Draws a filled Material 3 button in the caller's colour with white text in the regular font.
 */
package app.ui.button

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.theme.AppColors
import app.ui.theme.Typography

/** A filled button in [color] showing [text]; while not [enabled] it is greyed and takes no tap. */
@Composable
fun ChatHomeScreenPlaceholder(text: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, color: Color) {
    // Disabled colours are set explicitly, so a disabled button shows the inactive icon grey with
    // white text instead of Material's defaults.
    Button(onClick = onClick, modifier = modifier, enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = Color.White,
            disabledContainerColor = AppColors.iconInactive, disabledContentColor = Color.White)) {
        Text(text, style = TextStyle(fontFamily = Typography.fontRegular))
    }
}
