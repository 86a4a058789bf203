/*
 * Builds a tappable date field whose text cannot be edited. It picks an outline from the error and
 * border settings. Then one clipped row holds the optional leading icon, the label and value, and
 * the trailing icon, with an optional error line below. Taps are only forwarded, so the caller
 * keeps the value and updates it.
 */
package datefield

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/**
 * A profile date: the value under its label (starred when compulsory) in a filled box, outlined in
 * the error colour when [isError]. A tap calls [onClick] (the caller opens its date picker), only
 * while [isEditable]; [trailingIcon] sits at the end. [placeholder] shows while the value is empty.
 */
@JvmName("ProfileDateField")
@Composable
fun ProfileDateField(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    valueColor: Color = Color.Unspecified,
    label: String,
    isCompulsory: Boolean,
    value: String,
    isLoading: Boolean = false,
    isError: Boolean,
    isEditable: Boolean = true,
    labelStyle: TextStyle,
    placeholder: String? = null,
    valueStyle: TextStyle,
    leadingIcon: (@Composable () -> Unit)? = null,
    borderWidth: Dp = 0.dp,
    contentPadding: PaddingValues,
    cornerRadius: Dp = 5.dp,
    supportingText: String? = null,
    trailingIcon: (@Composable () -> Unit)?,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(cornerRadius)
    val outline = when {
        // An error always gets an outline at least 1dp wide: the default borderWidth of 0.dp draws
        // at 1dp, while 2.dp draws at 2dp.
        isError -> Modifier.border(maxOf(borderWidth, 1.dp), AppColors.error, shape)
        // Without an error, a border is drawn only for a positive width.
        borderWidth > 0.dp -> Modifier.border(borderWidth, AppColors.border, shape)
        else -> Modifier
    }
    Column(modifier) {
        // Clip comes before background so the fill stays inside the rounded shape, and padding
        // comes last so the whole box, padding included, takes taps; taps are also ignored while
        // isLoading.
        Row(
            Modifier.clip(shape).background(backgroundColor).then(outline)
                .clickable(enabled = isEditable && !isLoading, onClick = onClick).padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leadingIcon?.invoke()
            // weight(1f) gives the text the width the icons leave, which pushes the trailing icon
            // to the row's end.
            Column(Modifier.weight(1f)) {
                Text(
                    buildAnnotatedString {
                        append(label)
                        if (isCompulsory) withStyle(SpanStyle(color = AppColors.requiredMark)) { append(" *") }
                    },
                    style = labelStyle,
                )
                // The placeholder takes the value's style and colour.
                Text(
                    if (value.isEmpty() && placeholder != null) placeholder else value,
                    style = valueStyle,
                    color = valueColor,
                )
            }
            trailingIcon?.invoke()
        }
        // The supporting text shows below the box in the error colour whether or not isError is
        // set.
        if (supportingText != null) Text(supportingText, style = labelStyle, color = AppColors.error)
    }
}
