package spinner

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.staffprofile.phone.PhoneTypeSelector
import app.ui.modifier.enabledState

/**
 * The staff profile's labelled pick-one field (renderEmergencyContacts): the form's searchable
 * pick-one field (PhoneTypeSelector) with its menu of height's width and valueText as the search
 * hint; one that isn't editable is dimmed and takes no touch. isError marks the label. showArrow is
 * the field's default look.
 */
@Composable
fun labeledSpinnerField(
    label: String,
    modifier: Modifier,
    compulsorySetting: Boolean,
    height: Modifier,
    @Suppress("UNUSED_PARAMETER") showArrow: Boolean,
    value: String,
    valueText: String,
    editableSetting: Boolean,
    isError: Boolean,
    options: List<String>,
    onValueChange: (String) -> Unit,
) {
    Box(modifier.enabledState(editableSetting)) {
        PhoneTypeSelector(
            menuModifier = height,
            options = options,
            label = if (isError) "$label !" else label,
            selectedOption = value,
            onOptionSelected = onValueChange,
            isRequired = compulsorySetting,
            searchable = true,
            searchHint = valueText,
        )
    }
}
