/*
 * Draws a bordered, rounded search row whose input is a BasicTextField with the placeholder behind
 * it. The caller owns the text, so the field shows only what it feeds back as value.
 */
package app.ui.textfield

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.Typography

/**
 * A one-line search field: [leadingIcon], then [value], or [placeholder] while it is empty; each
 * edit hands the new text to [onValueChange].
 */
@Composable
fun SearchTextField(
    modifier: Modifier = Modifier,
    placeholder: String,
    value: String,
    leadingIcon: @Composable () -> Unit = {},
    onValueChange: (String) -> Unit,
) {
    // The border comes before the padding, so the 6 dp inset sits inside the 1 dp outline.
    Row(
        modifier.border(1.dp, AppColors.border, RoundedCornerShape(5.dp)).padding(horizontal = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingIcon()
        // Weight 1 gives the text box all the width left after the icon.
        Box(Modifier.weight(1f).padding(start = 4.dp), contentAlignment = Alignment.CenterStart) {
            // Drawn first, so the text field paints over it; it goes as soon as value is
            // non-empty.
            if (value.isEmpty()) {
                Text(placeholder, style = Typography.captionTextStyle(currentComposer))
            }
            BasicTextField(value, onValueChange, singleLine = true)
        }
    }
}
