package S

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/**
 * A label and its value on one row, as a timesheet row lists its times and remarks: the label
 * takes [labelWeight] dp, the same on every row of a card so that the values line up, followed by
 * a colon when [showColon]; the value is [annotatedValue] when given, else [value] (none: the
 * label alone, as a heading).
 */
@Composable
fun LabelValueRow(
    modifier: Modifier = Modifier,
    label: String,
    value: String = "",
    annotatedValue: AnnotatedString? = null,
    showColon: Boolean = false,
    labelWeight: Float,
    labelStyle: TextStyle? = null,
) {
    Row(modifier) {
        Text(
            text = if (showColon) "$label:" else label,
            modifier = Modifier.width(labelWeight.dp),
            style = labelStyle ?: TextStyle(color = AppColors.textSecondary, fontSize = 12.sp),
        )
        if (annotatedValue != null) {
            Text(annotatedValue, style = TextStyle(color = AppColors.textPrimary, fontSize = 12.sp))
        } else if (value.isNotEmpty()) {
            Text(value, style = TextStyle(color = AppColors.textPrimary, fontSize = 12.sp))
        }
    }
}
