package app.ui.textfield

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A one-line text field labelled [label] showing [value]; each edit goes to [onValueChange] (a search box). */
@Composable
fun RenderTextField(
    label: String,
    value: String,
    modifier: Modifier,
    leadingIcon: @Composable () -> Unit,
    onValueChange: (String) -> Unit,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = { Text(label) },
        leadingIcon = leadingIcon,
        singleLine = true,
    )
}
