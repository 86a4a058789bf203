package phonefield

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The personal details' phone number (renderProfileForm): the profile's phone row (PhoneFieldRow). */
@Composable
fun PhoneNumberField(
    modifier: Modifier,
    phoneNumber: String,
    countryCode: String,
    isCompulsory: Boolean,
    label: String,
    placeholder: String,
    keyboardOptions: KeyboardOptions,
    onValueChange: (String) -> Unit,
    onCountryCodeClick: () -> Unit,
    isEditable: Boolean,
    isError: Boolean,
) {
    PhoneFieldRow(countryCode, label, phoneNumber, isCompulsory, isEditable, isError, placeholder, keyboardOptions, onValueChange, modifier, onCountryCodeClick)
}
