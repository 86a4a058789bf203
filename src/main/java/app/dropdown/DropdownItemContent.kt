/*
 * Renders one dropdown option's text at a scaled 14sp, greyed out with the disabled colour when
 * its index is listed as selected.
 */
package app.dropdown

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.ui.theme.Typography.fontRegular as AppFontFamily
import app.ui.theme.AppColors.disabledText as DisabledText
import app.ui.theme.AppColors.textPrimary as TextPrimary
import app.ui.util.rememberScaledTextSize

@Composable
fun DropdownItemContent(text: String, selectedIndices: List<Int>, index: Int) {

    // Membership is checked by value, so index 2 with selectedIndices [0, 2] gives DisabledText,
    // while an empty list gives TextPrimary.
    val color = if (index in selectedIndices) DisabledText else TextPrimary

    // Font size goes through rememberScaledTextSize rather than a fixed 14sp.
    val baseStyle = TextStyle(color = color, fontSize = rememberScaledTextSize(14.sp), fontFamily = AppFontFamily)

    Text(
        text = text,
        style = baseStyle,
    )
}
