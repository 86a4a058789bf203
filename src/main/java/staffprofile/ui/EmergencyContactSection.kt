/*
 * Renders the emergency-contact section of a staff profile form: a heading, then name,
 * relationship, mobile and home/office number fields for each of the first two entries in
 * profile.emergencyContacts. Every field reads its value and its compulsory and editable flags
 * from the StaffProfile, and shows an error when errorField matches its ProfileField. Edits go
 * through ProfileFieldUpdater for the first contact, which also gets onBeforeEditField, and
 * ProfileFieldSetter for the second; both receive the current profile and updateAssociateData.
 * Each field reports its on-screen position through FieldErrorReporter, and each phone row takes a
 * PhoneNumberAction as its country click handler.
 */
package staffprofile.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.callbacks.DispatchAction
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import app.ui.modifier.loadingPlaceholder as withEnabled
import app.navigation3.NavigationActions
import app.roster.options.RosterFormOptions
import phonefield.PhoneFieldRow
import app.types.ProfileField
import app.types.PhoneField as SelectCountryCaller
import app.util2.CommonHelpers
import spinner.labeledSpinnerField
import textfield.labeledTextField
import app.ui.theme.Typography

/**
 * Requires profile.emergencyContacts to hold at least two entries, since indexes 0 and 1 are read
 * directly and List.get throws otherwise. recordId may be null; it is passed through unchanged to
 * injectStateCallback.
 */
@Composable
fun renderEmergencyContacts(enabled: Boolean, profile: StaffProfile, updateAssociateData: (StaffProfile) -> Unit, errorField: ProfileField, profileScrollToPosition: Map<ProfileField, Any?>, recordId: String?, selectCountryCaller: SelectCountryCaller, updateSelectCountryCaller: (SelectCountryCaller) -> Unit, onBeforeEditField: DispatchAction?, updateViewPosition: (ProfileField, Any) -> Unit, navController: NavigationActions?) {
    // Shared base modifier: 15dp side padding, 10dp top, no bottom, a fixed 55dp height, full
    // width, then withEnabled(enabled). Each field appends its own onGloballyPositioned to this
    // value, so the base stays the same for all eight fields.
    val style = Modifier.padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 0.dp).height(55.dp).fillMaxWidth(1f).withEnabled(enabled)

    // Keyed on recordId only: the block runs when the section first enters composition and is
    // cancelled and relaunched whenever recordId changes, not when profile or selectCountryCaller
    // change. It uses the values captured in the composition where it launched, so a later profile
    // edit with the same recordId does not run it again.
    LaunchedEffect(recordId) {
        injectStateCallback(
            selectedValue = recordId,
            callbackField = selectCountryCaller,
            currentData = profile,
            onUpdate = updateAssociateData,
        )
    }

    // Section heading; it takes its own 20dp top padding instead of the shared style, and goes
    // through withEnabled like the fields.
    Text(text = CommonHelpers.getStringResource(2131952038), modifier = Modifier.padding(start = 15.dp, top = 20.dp).withEnabled(enabled), style = Typography.textStyle16PrimaryBase(currentComposer))

    // First contact's name. FieldErrorReporter index 3 maps to ProfileField.CONTACT_NAME, the same
    // field the isError check uses, so the position reported is the one for this field's error.
    // The updater receives index 0.
    labeledTextField(
        label = CommonHelpers.getStringResource(2131952631),
        modifier = style.onGloballyPositioned(FieldErrorReporter(profileScrollToPosition, updateViewPosition, 3)),
        compulsorySetting = profile.isCpNameCompulsory,
        editableSetting = profile.isCpNameEditable,
        isError = errorField == ProfileField.CONTACT_NAME,
        subLabelEnabled = false,
        rowsText = 0,
        currency = 0L,
        digitsSubLabel = 0L,
        valueText = null,
        value = profile.emergencyContacts[0].contactName,
        onValueChange = ProfileFieldUpdater(
            action = onBeforeEditField,
            currentData = profile,
            onUpdate = updateAssociateData,
            index = 0,
        ),
        noValueError = null,
    )

    // Relationship picker for contact one: reporter index 0 is ProfileField.RELATIONSHIP. Options
    // come from resolving each value of emergencyContactRelations to a string, in the map's
    // iteration order; the updater receives index 1.
    labeledSpinnerField(
        label = CommonHelpers.getStringResource(2131952915),
        modifier = style.onGloballyPositioned(FieldErrorReporter(profileScrollToPosition, updateViewPosition, 0)),
        compulsorySetting = profile.isCpRelationshipCompulsory,
        height = Modifier.fillMaxWidth(0.92f),
        showArrow = true,
        value = profile.emergencyContacts[0].relationship,
        valueText = CommonHelpers.getStringResource(2131952987),
        editableSetting = profile.isCpRelationshipEditable,
        isError = errorField == ProfileField.RELATIONSHIP,
        options = RosterFormOptions.emergencyContactRelations.values.map { CommonHelpers.getStringResource(it) },
        onValueChange = ProfileFieldUpdater(
            action = onBeforeEditField,
            currentData = profile,
            onUpdate = updateAssociateData,
            index = 1,
        ),
    )

    // Mobile row for contact one: reporter index 1 is ProfileField.MOBILE_NUMBER, updater index 2.
    // remember keeps one PhoneNumberAction (index 1) across recompositions until
    // updateSelectCountryCaller or navController changes; each PhoneFieldRow has its own remember
    // slot.
    PhoneFieldRow(
        initialPrefix = profile.emergencyContacts[0].mobileNumberPrefix,
        label = CommonHelpers.getStringResource(2131952557),
        phoneValue = profile.emergencyContacts[0].mobileNumber,
        compulsory = profile.isCpMobileCompulsory,
        editable = profile.isCpMobileEditable,
        isError = errorField == ProfileField.MOBILE_NUMBER,
        valueText = CommonHelpers.getStringResource(2131952557),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        onValueChange = ProfileFieldUpdater(
            action = onBeforeEditField,
            currentData = profile,
            onUpdate = updateAssociateData,
            index = 2,
        ),
        modifier = style.onGloballyPositioned(FieldErrorReporter(profileScrollToPosition, updateViewPosition, 1)),
        onCountryClick = remember(updateSelectCountryCaller, navController) { PhoneNumberAction(updateSelectCountryCaller, navController, 1) },
    )

    // Home/office row for contact one: reporter index 2 is ProfileField.HOME_OFFICE_NUMBER,
    // updater index 3, PhoneNumberAction index 2.
    PhoneFieldRow(
        initialPrefix = profile.emergencyContacts[0].homeOfficeNumberPrefix,
        label = CommonHelpers.getStringResource(2131952681),
        phoneValue = profile.emergencyContacts[0].homeOfficeNumber,
        compulsory = profile.isCpOfficeNumberCompulsory,
        editable = profile.isCpOfficeNumberEditable,
        isError = errorField == ProfileField.HOME_OFFICE_NUMBER,
        valueText = CommonHelpers.getStringResource(2131952681),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        onValueChange = ProfileFieldUpdater(
            action = onBeforeEditField,
            currentData = profile,
            onUpdate = updateAssociateData,
            index = 3,
        ),
        modifier = style.onGloballyPositioned(FieldErrorReporter(profileScrollToPosition, updateViewPosition, 2)),
        onCountryClick = remember(updateSelectCountryCaller, navController) { PhoneNumberAction(updateSelectCountryCaller, navController, 2) },
    )

    // From here the fields read emergencyContacts[1] and the flags ending in 2, and use
    // ProfileFieldSetter, which is built without onBeforeEditField. Reporter index 4 is
    // CONTACT_NAME_2 and the setter receives index 1.
    labeledTextField(
        label = CommonHelpers.getStringResource(2131952632),
        modifier = style.onGloballyPositioned(FieldErrorReporter(profileScrollToPosition, updateViewPosition, 4)),
        compulsorySetting = profile.isCpNameCompulsory2,
        editableSetting = profile.isCpNameEditable2,
        isError = errorField == ProfileField.CONTACT_NAME_2,
        subLabelEnabled = false,
        rowsText = 0,
        currency = 0L,
        digitsSubLabel = 0L,
        valueText = null,
        value = profile.emergencyContacts[1].contactName,
        onValueChange = ProfileFieldSetter(
            currentData = profile,
            onUpdate = updateAssociateData,
            index = 1,
        ),
        noValueError = null,
    )

    // Reporter index 5 is RELATIONSHIP_2; setter index 2. Label, placeholder and options match
    // contact one's picker.
    labeledSpinnerField(
        label = CommonHelpers.getStringResource(2131952915),
        modifier = style.onGloballyPositioned(FieldErrorReporter(profileScrollToPosition, updateViewPosition, 5)),
        compulsorySetting = profile.isCpRelationshipCompulsory2,
        height = Modifier.fillMaxWidth(0.92f),
        showArrow = true,
        value = profile.emergencyContacts[1].relationship,
        valueText = CommonHelpers.getStringResource(2131952987),
        editableSetting = profile.isCpRelationshipEditable2,
        isError = errorField == ProfileField.RELATIONSHIP_2,
        options = RosterFormOptions.emergencyContactRelations.values.map { CommonHelpers.getStringResource(it) },
        onValueChange = ProfileFieldSetter(
            currentData = profile,
            onUpdate = updateAssociateData,
            index = 2,
        ),
    )

    // Reporter index 6 is MOBILE_NUMBER_2; setter index 3 and PhoneNumberAction index 3.
    PhoneFieldRow(
        initialPrefix = profile.emergencyContacts[1].mobileNumberPrefix,
        label = CommonHelpers.getStringResource(2131952557),
        phoneValue = profile.emergencyContacts[1].mobileNumber,
        compulsory = profile.isCpMobileCompulsory2,
        editable = profile.isCpMobileEditable2,
        isError = errorField == ProfileField.MOBILE_NUMBER_2,
        valueText = CommonHelpers.getStringResource(2131952557),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        onValueChange = ProfileFieldSetter(
            currentData = profile,
            onUpdate = updateAssociateData,
            index = 3,
        ),
        modifier = style.onGloballyPositioned(FieldErrorReporter(profileScrollToPosition, updateViewPosition, 6)),
        onCountryClick = remember(updateSelectCountryCaller, navController) { PhoneNumberAction(updateSelectCountryCaller, navController, 3) },
    )

    // Reporter index 7 is HOME_OFFICE_NUMBER_2; the setter and PhoneNumberAction both receive
    // index 0.
    PhoneFieldRow(
        initialPrefix = profile.emergencyContacts[1].homeOfficeNumberPrefix,
        label = CommonHelpers.getStringResource(2131952681),
        phoneValue = profile.emergencyContacts[1].homeOfficeNumber,
        compulsory = profile.isCpOfficeNumberCompulsory2,
        editable = profile.isCpOfficeNumberEditable2,
        isError = errorField == ProfileField.HOME_OFFICE_NUMBER_2,
        valueText = CommonHelpers.getStringResource(2131952681),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        onValueChange = ProfileFieldSetter(
            currentData = profile,
            onUpdate = updateAssociateData,
            index = 0,
        ),
        modifier = style.onGloballyPositioned(FieldErrorReporter(profileScrollToPosition, updateViewPosition, 7)),
        onCountryClick = remember(updateSelectCountryCaller, navController) { PhoneNumberAction(updateSelectCountryCaller, navController, 0) },
    )
}
