package dropdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import staffprofile.ui.AppDropDown

/**
 * The personal details' pick-one field (renderProfileForm): the profile's pick-one field
 * (staffprofile.ui.AppDropDown), searchable with searchHint when isSearchable.
 */
@Composable
fun ProfileDropdownField(
    modifier: Modifier,
    isCompulsory: Boolean,
    menuModifier: Modifier,
    isSearchable: Boolean = false,
    searchHint: String? = null,
    isEditable: Boolean,
    isError: Boolean,
    options: List<String>,
    label: String,
    selectedValue: String,
    onValueSelected: (String) -> Unit,
) {
    AppDropDown(options, label, isSearchable, isCompulsory, selectedValue, modifier, menuModifier, isEditable, searchHint, isError, onValueSelected)
}
