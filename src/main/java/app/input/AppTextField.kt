package app.input

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A one-line text field that keeps its own text: [hint] shows while it is empty, [label] above it,
 * and each change goes to [onValueChange]. A disabled field shows its colours unchanged.
 */
@Composable
fun AppTextField(
    hint: String,
    modifier: Modifier,
    label: String?,
    enabled: Boolean,
    textColor: Color,
    hintColor: Color,
    leadingIcon: @Composable (() -> Unit)?,
    onValueChange: (String) -> Unit,
) {
    var text by remember { mutableStateOf("") }
    OutlinedTextField(
        value = text,
        onValueChange = { text = it; onValueChange(it) },
        modifier = modifier,
        enabled = enabled,
        singleLine = true,
        label = label?.let { { Text(it) } },
        placeholder = { Text(hint, color = hintColor) },
        leadingIcon = leadingIcon,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = textColor, unfocusedTextColor = textColor, disabledTextColor = textColor,
            disabledLeadingIconColor = textColor, disabledBorderColor = hintColor, disabledPlaceholderColor = hintColor,
        ),
    )
}
