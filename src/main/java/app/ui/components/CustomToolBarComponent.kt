package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/**
 * A list's action button under its rows (the swap requests' two): its text in textColor inside a
 * border of borderColor; disabled, both are faded and a tap does nothing.
 */
@Composable
fun CustomToolBarComponent(
    text: String,
    onClick: () -> Any?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    borderColor: Color = AppColors.primary,
    textColor: Color = AppColors.primary,
) {
    val alpha = if (enabled) 1f else 0.4f
    OutlinedButton(
        onClick = { onClick() },
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(5.dp),
        border = BorderStroke(1.dp, borderColor.copy(alpha = alpha)),
        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent),
    ) {
        Text(text, color = textColor.copy(alpha = alpha))
    }
}
