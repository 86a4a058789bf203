/*
 * Wraps Material's Button with the app's colours, a 5 dp rounded shape and the button text style,
 * showing a single text label.
 */
package components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.Typography

/** The screen's main action: white text on the primary colour, grey while disabled. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    // The content colour is OnPrimary in both states, so only the background changes when enabled
    // is false. While disabled, the button doesn't call onClick.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppColors.Primary,
            contentColor = AppColors.OnPrimary,
            disabledBackgroundColor = AppColors.disabled,
            disabledContentColor = AppColors.OnPrimary
        )
    ) {
        Text(text, style = Typography.buttonStyle(currentComposer))
    }
}
