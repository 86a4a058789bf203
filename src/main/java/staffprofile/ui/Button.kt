/*
 * Wraps the Material button in the app's look: 5dp rounded corners, a 1dp outline and the theme's
 * colours. Callers pass only a label, a click and optional colours. The content stays OnPrimary
 * whether or not the button is enabled, so a disabled button changes only its background.
 */
package staffprofile.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.Typography

/** A button showing [labelValue] on [backgroundColor], outlined in [borderColor]. */
@Composable
internal fun Button(
    labelValue: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    backgroundColor: Color = AppColors.primary,
    disabledBackgroundColor: Color = AppColors.disabled,
    borderColor: Color = backgroundColor,
) {
    // borderColor defaults to backgroundColor, so a caller that passes no border gets an outline
    // the same colour as the fill.
    androidx.compose.material.Button(
        onClick = onClick,
        modifier = modifier,
        enabled = isEnabled,
        shape = RoundedCornerShape(5.dp),
        border = BorderStroke(1.dp, borderColor),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = AppColors.OnPrimary,
            disabledBackgroundColor = disabledBackgroundColor,
            disabledContentColor = AppColors.OnPrimary
        )
    ) {
        // The label's style comes from the theme's Typography, read with the current composer.
        Text(labelValue, style = Typography.buttonStyle(currentComposer))
    }
}
