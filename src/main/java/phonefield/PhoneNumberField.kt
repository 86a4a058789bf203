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

/**
 * The candidate profile form's phone number (candidate.form's ProfileForm), in the form that the form
 * calls it: the number [value] after its code [prefix], whose tap goes to [onPrefixClick].
 */
@Composable
fun PhoneNumberField(
    modifier: Modifier,
    value: String,
    prefix: String,
    label: String,
    placeholder: String = "",
    keyboardOptions: KeyboardOptions,
    onValueChange: (String) -> Unit,
    onPrefixClick: () -> Any?,
) = PhoneNumberField(modifier, value, prefix, false, label, placeholder, keyboardOptions, onValueChange, { onPrefixClick() }, true, false)
