/*
 * Builds a single Text from an annotated string so the label and the value wrap as one paragraph
 * under the body style, with only the label's span overriding the colour.
 */
package app.timesheet.details

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.ui.theme.AppColors
import app.ui.theme.Typography

/** One line of a timesheet card: [label] in the secondary colour, then [value]. */
@Composable
fun LabeledValueText(modifier: Modifier, label: String, value: String) {
    Text(
        buildAnnotatedString {
            withStyle(SpanStyle(color = AppColors.textSecondary)) { append(label) }
            // Nothing is inserted between the two parts, so any space or separator after the label
            // must already be in the label string.
            append(value)
        },
        modifier = modifier,
        style = Typography.bodyRegular(currentComposer),
    )
}
