package phonefield

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.phone.PhoneInputField
import app.ui.modifier.enabledState

/**
 * The staff profile's phone row (renderEmergencyContacts): the number in the app's phone field
 * (PhoneInputField), led by its country code (initialPrefix), whose tap runs onCountryClick; a
 * field that isn't editable is dimmed and takes no touch. A compulsory one's label ends in " *";
 * isError marks the label as the field in error.
 */
@Composable
fun PhoneFieldRow(
    initialPrefix: String,
    label: String,
    phoneValue: String,
    compulsory: Boolean,
    editable: Boolean,
    isError: Boolean,
    valueText: String,
    keyboardOptions: KeyboardOptions,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    onCountryClick: () -> Any?,
) {
    PhoneInputField(
        modifier = modifier.enabledState(editable),
        fieldValue = phoneValue,
        ccpValue = initialPrefix,
        label = (if (compulsory) "$label *" else label) + (if (isError) " !" else ""),
        placeholder = valueText,
        keyboardOptions = keyboardOptions,
        onValueChange = onValueChange,
        onCcpClick = { onCountryClick() },
    )
}
