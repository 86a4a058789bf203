package inputs

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.staffprofile.phone.PhoneTypeSelector

/**
 * The inputs of the family details form (staffprofile.ui.FamilyDetailsForm): an outlined text
 * field, and a pick-one field from a list.
 */
object TextInputs {
    /** value under label, with " *" after a required one's label; an edit goes to onValueChange. */
    @Composable
    fun outlinedTextInput(modifier: Modifier, label: String, required: Boolean, value: String, onValueChange: (String) -> Unit) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            label = { Text(if (required) "$label *" else label) },
            singleLine = true,
        )
    }

    /**
     * code under label, picked from list in the form's menu (PhoneTypeSelector, as wide as
     * menuModifier); field is the menu's hint. A pick goes to onItemSelected.
     */
    @Composable
    fun dropdownField(
        required: Boolean,
        modifier: Modifier,
        menuModifier: Modifier,
        label: String,
        field: String,
        list: List<String>,
        code: String,
        onItemSelected: (String) -> Unit,
    ) {
        PhoneTypeSelector(
            modifier = modifier,
            menuModifier = menuModifier,
            options = list,
            label = label,
            selectedOption = code,
            onOptionSelected = onItemSelected,
            isRequired = required,
            searchHint = field,
        )
    }
}
