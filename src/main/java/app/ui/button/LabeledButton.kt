/*
 * Draws the app's standard filled button: primary colour, white text in the regular font.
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

/** A filled button in the primary colour, showing [text]. */
@Composable
fun LabeledButton(text: String, onClick: () -> Any?, modifier: Modifier = Modifier) {
    // onClick may return a value; the wrapper drops it to fit Button's Unit callback.
    Button(onClick = { onClick() }, modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary, contentColor = Color.White)) {
        // Only the font family is set; size and weight come from Text's defaults.
        Text(text, style = TextStyle(fontFamily = Typography.fontRegular))
    }
}
