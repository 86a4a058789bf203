package textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The candidate profile form's text field (candidate.form's ProfileForm), the profile's field in the
 * form that the form calls it: [label], " *" after it when [isRequired], always editable.
 */
@Composable
fun FormTextField(modifier: Modifier, label: String, isRequired: Boolean = false, value: String, onValueChange: (String) -> Unit) =
    ProfileTextField(modifier, label, isRequired, isEditable = true, isError = false, value = value, onValueChange = onValueChange)
