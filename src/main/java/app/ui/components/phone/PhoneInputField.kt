package app.ui.components.phone

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A phone number field: the country code (ccpValue) leads the field and opens the country picker
 * on a tap (onCcpClick); the number itself is edited through onValueChange.
 */
@Composable
fun PhoneInputField(
    modifier: Modifier = Modifier,
    fieldValue: String,
    ccpValue: String,
    label: String,
    placeholder: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onValueChange: (String) -> Unit,
    onCcpClick: () -> Unit,
) {
    OutlinedTextField(
        value = fieldValue,
        onValueChange = onValueChange,
        modifier = modifier,
        label = { Text(label) },
        placeholder = { Text(placeholder) },
        leadingIcon = { Text(ccpValue, Modifier.clickable(onClick = onCcpClick).padding(horizontal = 10.dp)) },
        keyboardOptions = keyboardOptions,
        singleLine = true,
    )
}
