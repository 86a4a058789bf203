package dropdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The candidate profile form's pick-one field (candidate.form's ProfileForm), the profile's dropdown
 * in the form that the form calls it: [selected] under [label], picked from [items] (searchable with
 * [searchHint] when [isSearchable]); one that isn't [enabled] takes no touch.
 */
@Composable
fun FormDropdown(
    modifier: Modifier,
    isRequired: Boolean = false,
    menuModifier: Modifier,
    isSearchable: Boolean = false,
    searchHint: String? = null,
    enabled: Boolean = true,
    items: List<String>,
    label: String,
    selected: String,
    onSelected: (String) -> Unit,
) = ProfileDropdownField(modifier, isRequired, menuModifier, isSearchable, searchHint, enabled, false, items, label, selected, onSelected)
