package textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A longer answer field of a form (this piece exists nowhere; a plain one): its [title] as the label, starred when [isRequired], and [placeholder] while empty. */
@Composable
fun MultiLineTextField(
    modifier: Modifier, title: String, isRequired: Boolean, placeholder: String, value: String, enabled: Boolean, singleLine: Boolean,
    maxLines: Int, placeholderAlignment: Alignment, textColor: Color, borderColor: Color, onValueChange: (String) -> Unit,
) {
    OutlinedTextField(
        value, onValueChange, modifier, enabled = enabled, singleLine = singleLine, maxLines = maxLines,
        label = { Text(if (isRequired) "$title *" else title) },
        placeholder = { Box(Modifier.fillMaxWidth(), contentAlignment = placeholderAlignment) { Text(placeholder) } },
        colors = TextFieldDefaults.outlinedTextFieldColors(textColor = textColor, unfocusedBorderColor = borderColor),
    )
}
