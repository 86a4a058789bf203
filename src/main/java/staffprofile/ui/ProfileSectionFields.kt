package staffprofile.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextDecoration
import app.staffprofile.phone.PhoneTypeSelector
import app.ui.callbacks.DispatchAction
import app.ui.modifier.enabledState
import app.ui.theme.AppColors
import app.ui.theme.Typography
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import androidx.compose.material3.OutlinedTextField as MaterialTextField

/*
 * The fields and styles that the staff profile's bank and family sections (BankDetailsComposables,
 * FamilyDetailsComposables) name and that the tree holds under no name: the outlined text field and
 * the pick-one field of the form, the section styles, and the section's edit step (updateConfig).
 */

/**
 * The profile's outlined text field: its value under fieldName, with " *" after a required one's
 * label; it takes edits only when isEnabled, shows isError in the error colours, one line unless
 * isWrappedText, and starts words in capitals when isCapitalized.
 */
@Composable
fun OutlinedTextField(
    isRequired: Boolean,
    isWrappedText: Boolean,
    isEnabled: Boolean,
    isError: Boolean,
    isCapitalized: Boolean,
    fieldName: String,
    fieldValue: String,
    modifier: Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onValueChange: (String) -> Unit,
) {
    MaterialTextField(
        value = fieldValue,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = isEnabled,
        isError = isError,
        label = { Text(if (isRequired) "$fieldName *" else fieldName) },
        singleLine = !isWrappedText,
        keyboardOptions = if (isCapitalized) keyboardOptions.copy(capitalization = KeyboardCapitalization.Words) else keyboardOptions,
    )
}

/**
 * The profile's pick-one field: fieldValue under fieldName, picked from itemList in the form's
 * menu (PhoneTypeSelector), searchable with hintText as its hint when revealDropdown; one that
 * isn't enabled is dimmed and takes no touch, and isError marks the label. A pick goes to onEmitText.
 */
@Composable
fun AppDropDown(
    itemList: List<String>,
    fieldName: String,
    revealDropdown: Boolean,
    isRequired: Boolean,
    fieldValue: String,
    modifier: Modifier,
    dropdownModifier: Modifier,
    isEnabled: Boolean,
    hintText: String?,
    isError: Boolean,
    onEmitText: (String) -> Unit,
) {
    Box(modifier.enabledState(isEnabled)) {
        PhoneTypeSelector(
            menuModifier = dropdownModifier,
            options = itemList,
            label = if (isError) "$fieldName !" else fieldName,
            selectedOption = fieldValue,
            onOptionSelected = onEmitText,
            isRequired = isRequired,
            searchable = revealDropdown,
            searchHint = hintText.orEmpty(),
        )
    }
}

/** The section styles: a section's title, a label, a tappable label and body text. */
object AppTypography {
    @Composable
    fun sectionTitle(): TextStyle = Typography.textStyle16PrimaryBase(currentComposer)

    @Composable
    fun label(): TextStyle = Typography.textStyle14PrimaryBase(currentComposer)

    @Composable
    fun linkLabel(): TextStyle = label().copy(color = AppColors.iconTint, textDecoration = TextDecoration.Underline)

    @Composable
    fun body(): TextStyle = Typography.textStyle12PrimaryBase(currentComposer)
}

/** A drawable of the app as a painter. */
@Composable
fun drawablePainter(id: Int): Painter = painterResource(id)

/**
 * A section's edit: the before-edit step (DispatchAction kind 0 clears the field in error, as in
 * renderEmergencyContacts' rows), then the edited profile goes to update.
 */
operator fun DispatchAction?.invoke(profile: StaffProfile, update: (StaffProfile) -> Unit) {
    this?.invoke()
    update(profile)
}
