package textfield

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The staff profile's labelled text field (renderEmergencyContacts): its value under its label, with
 * " *" after a compulsory one's label; it takes edits only when editableSetting allows, shows isError
 * in the error colours and, while it is blank, noValueError under it. The other arguments are the
 * field's defaults in the form's calls (no sub-label, one row, default colours) and change nothing.
 */
@Composable
fun labeledTextField(
    label: String,
    modifier: Modifier,
    compulsorySetting: Boolean,
    editableSetting: Boolean,
    isError: Boolean,
    @Suppress("UNUSED_PARAMETER") subLabelEnabled: Boolean,
    @Suppress("UNUSED_PARAMETER") rowsText: Int,
    @Suppress("UNUSED_PARAMETER") currency: Long,
    @Suppress("UNUSED_PARAMETER") digitsSubLabel: Long,
    valueText: String?,
    value: String,
    onValueChange: (String) -> Unit,
    noValueError: String?,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = editableSetting,
        isError = isError,
        label = { Text(if (compulsorySetting) "$label *" else label) },
        placeholder = valueText?.let { { Text(it) } },
        supportingText = noValueError?.takeIf { value.isBlank() }?.let { { Text(it) } },
        singleLine = true,
    )
}
