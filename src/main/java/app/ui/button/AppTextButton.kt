/*
 * Gives dialogs one button look in two layouts: stacked full width in a column, aligned as asked,
 * or sharing a row by weight. Both overloads feed the same private composable, which picks the
 * error or primary colour from destructive and draws a filled or outlined Material 3 button in the
 * regular font.
 */
package app.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.Typography

/** How a dialog's button is drawn: filled in its colour, or outlined in it. */
enum class ButtonVariant { Filled, Outlined }

/** A dialog's button stacked in its column, placed at [horizontalAlignment]. */
@Composable
fun ColumnScope.AppTextButton(
    text: String,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    destructive: Boolean = false,
    variant: ButtonVariant = ButtonVariant.Filled,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = DialogButton(text, Modifier.align(horizontalAlignment).fillMaxWidth(), destructive, variant, enabled, onClick)

/** A dialog's button sharing its row by [weight]. */
@Composable
fun RowScope.AppTextButton(
    text: String,
    weight: Float,
    destructive: Boolean = false,
    variant: ButtonVariant = ButtonVariant.Filled,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = DialogButton(text, Modifier.weight(weight), destructive, variant, enabled, onClick)

/** A destructive button takes the error colour, any other the primary one. */
@Composable
private fun DialogButton(text: String, modifier: Modifier, destructive: Boolean, variant: ButtonVariant, enabled: Boolean, onClick: () -> Unit) {
    // The one colour is the filled button's background or the outlined button's border and text,
    // so destructive recolours either variant.
    val color = if (destructive) AppColors.error else AppColors.primary
    // The label is built once as a lambda so both variants share the same text and style.
    val label: @Composable () -> Unit = { Text(text, style = TextStyle(fontFamily = Typography.fontRegular)) }
    when (variant) {
        // A filled button puts white text on the colour; with enabled false the greying comes from
        // Material's default disabled colours.
        ButtonVariant.Filled -> Button(
            onClick = onClick, modifier = modifier, enabled = enabled,
            colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = Color.White),
        ) { label() }
        // An outlined button keeps Material's transparent body, with a 1dp border and text in the
        // colour.
        ButtonVariant.Outlined -> OutlinedButton(
            onClick = onClick, modifier = modifier, enabled = enabled,
            border = BorderStroke(1.dp, color),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = color),
        ) { label() }
    }
}
