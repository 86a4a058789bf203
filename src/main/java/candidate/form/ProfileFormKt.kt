/*
 * Draws the candidate profile form as one scrolling Compose column: personal details, citizenship,
 * then a single emergency contact. Each field reads its value from the shared CandidateProfile.
 * Each write goes through ProfileFieldSetter with a numeric field id, or through a dedicated
 * handler, and each of these mutates the profile and calls onFormUpdate. The mailing address field
 * launches AddressAutocompleteJob on every edit. That job fills addrItems and opens the menu
 * through two remembered states, and the form turns those into suggestion strings on each
 * recomposition.
 */
package candidate.form

import app.attachments2.ChatActionHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import autocomplete.AddressAutocompleteField
import citizenship.CitizenshipSelectionHandler
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.core.domain.model.RadioButtonItem
import dropdown.FormDropdown
import io.radar.sdk.model.RadarAddress as b_2
import kotlinx.coroutines.launch
import app.types.PhoneField as PhoneCodeCaller
import phonefield.PhoneNumberField
import app.modifiers.loadingPlaceholder
import candidate.form.PhoneNumberAction as SelectionAction
import radiogroup.FormRadioGroup
import app.roster.options.RosterFormOptions
import textfield.FormTextField
import app.ui.theme.AppColors.fieldBackground as FieldBackground
import app.ui.theme.AppColors.screenBackground as ScreenBackground
import app.ui.theme.Typography.sectionHeaderStyle

@Composable
fun ProfileForm(
    scrollState: ScrollState,
    enabled: Boolean,
    profile: CandidateProfile,
    address: String?,
    phoneCodeCaller: PhoneCodeCaller,
    onFormUpdate: ChatActionHandler,
    onShowPhoneCode: ChatActionHandler
) {
    val context = LocalContext.current
    // Coroutines launched from this scope are cancelled when ProfileForm leaves the composition,
    // which ends any pending one-second autocomplete wait.
    val scope = rememberCoroutineScope()
    // Shared with AddressAutocompleteJob, which opens the menu; only onDismissRequest closes it
    // here.
    val isExpanded = remember { mutableStateOf(false) }
    // Holds the latest autocomplete results and survives recompositions. It starts empty, so no
    // suggestions appear before the first search.
    val addrItems = remember { mutableStateOf<List<b_2>>(emptyList()) }
    // Built on each composition and reused by most fields, giving them one 55dp height and 15dp
    // side padding. The address field sizes itself through its Row instead.
    val fieldModifier = Modifier
        .padding(start = 15.dp, top = 10.dp, end = 15.dp)
        .height(55.dp)
        .fillMaxWidth()
        .loadingPlaceholder(enabled)
    // Runs on first composition and again whenever address changes. It passes address,
    // phoneCodeCaller, profile and onFormUpdate to applySelectedPhoneCode.
    LaunchedEffect(address) {
        applySelectedPhoneCode(address, phoneCodeCaller, profile, onFormUpdate)
    }
    Column(
        modifier = Modifier
            .background(ScreenBackground)
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {
        Spacer(Modifier.padding(10.dp))
        Text(
            text = stringResource(2131952780),
            modifier = Modifier.padding(start = 15.dp).loadingPlaceholder(enabled),
            style = sectionHeaderStyle(currentComposer)
        )
        FormTextField(
            fieldModifier,
            stringResource(2131952634),
            true,
            value = profile.name,
            onValueChange = ProfileFieldSetter(profile, onFormUpdate, 0)
        )
        // Required dropdown whose only choice is "NRIC".
        FormDropdown(
            fieldModifier,
            isRequired = true,
            menuModifier = Modifier.fillMaxWidth(0.92f),
            items = listOf("NRIC"),
            label = stringResource(2131952676),
            selected = profile.identityType,
            onSelected = ProfileFieldSetter(profile, onFormUpdate, 1)
        )
        FormTextField(
            fieldModifier,
            stringResource(2131952380),
            true,
            value = profile.identityNumber,
            onValueChange = ProfileFieldSetter(profile, onFormUpdate, 2)
        )
        FormTextField(
            fieldModifier,
            stringResource(2131952037),
            true,
            value = profile.email,
            onValueChange = ProfileFieldSetter(profile, onFormUpdate, 3)
        )
        // Displays profile.country with enabled set to false and an empty item list.
        FormDropdown(
            fieldModifier,
            menuModifier = Modifier.fillMaxWidth(0.92f),
            isSearchable = true,
            searchHint = stringResource(2131952969),
            enabled = false,
            items = emptyList(),
            label = stringResource(2131951935),
            selected = profile.country,
            onSelected = ProfileFieldSetter(profile, onFormUpdate, 4)
        )
        // The Row carries the side and top padding that fieldModifier gives the other fields.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, top = 10.dp, end = 15.dp)
        ) {
            // Each suggestion is shown as its non-null address parts joined by commas
            val suggestions = addrItems.value.map { item ->
                var text = item.addressLabel ?: ""
                // A separator is added only once text is non-empty, so a null label gives no leading
                // comma. For example, "10 Main St", no place and unit "Unit 2" give "10 Main St,
                // Unit 2".
                item.placeLabel?.let { text += (if (text.isEmpty()) "" else ", ") + it }
                item.unit?.let { text += (if (text.isEmpty()) "" else ", ") + it }
                item.city?.let { text += (if (text.isEmpty()) "" else ", ") + it }
                item.state?.let { text += (if (text.isEmpty()) "" else ", ") + it }
                item.postalCode?.let { text += (if (text.isEmpty()) "" else ", ") + it }
                text
            }
            AddressAutocompleteField(
                modifier = Modifier.height(55.dp).fillMaxWidth(),
                menuModifier = Modifier.fillMaxWidth(),
                label = stringResource(2131952504),
                value = profile.mailingAddress1,
                onValueChange = { value ->
                    profile.mailingAddress1 = value
                    onFormUpdate(profile)
                    scope.launch { AddressAutocompleteJob(profile, value, isExpanded, addrItems) }
                },
                expanded = isExpanded.value,
                onDismissRequest = { isExpanded.value = false },
                suggestions = suggestions
            )
        }
        FormTextField(
            fieldModifier,
            stringResource(2131952505),
            value = profile.mailingAddress2,
            onValueChange = ProfileFieldSetter(profile, onFormUpdate, 5)
        )
        FormTextField(
            fieldModifier,
            stringResource(2131953374),
            value = profile.zipCode,
            onValueChange = ProfileFieldSetter(profile, onFormUpdate, 6)
        )
        // Prefix clicks use a PhoneNumberAction built with index 0. The emergency mobile and
        // home/office fields below use 1 and 2. remember keyed on onShowPhoneCode keeps each
        // instance until that handler changes.
        PhoneNumberField(
            fieldModifier,
            value = profile.phoneNumber,
            prefix = profile.phoneNumberPrefix,
            label = stringResource(2131951920),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            onValueChange = ProfileFieldSetter(profile, onFormUpdate, 7),
            onPrefixClick = remember(onShowPhoneCode) { SelectionAction(onShowPhoneCode, 0) }
        )
        // Nationality choices come from a string array resource, and the chosen string is stored
        // as-is.
        FormDropdown(
            fieldModifier,
            menuModifier = Modifier.fillMaxWidth(0.92f),
            isSearchable = true,
            searchHint = stringResource(2131952984),
            items = stringArrayResource(2130903052).toList(),
            label = stringResource(2131952635),
            selected = profile.nationality,
            onSelected = ProfileFieldSetter(profile, onFormUpdate, 8)
        )
        // There are exactly two options. The first is selected when holdCitizenship is true, and
        // the last otherwise.
        val citizenshipOptions = listOf(
            RadioButtonItem(item = stringResource(2131953360)),
            RadioButtonItem(item = stringResource(2131952649))
        )
        val selectedCitizenship = if (profile.holdCitizenship) citizenshipOptions.first() else citizenshipOptions.last()
        // Selection goes to CitizenshipSelectionHandler, built with the context, profile,
        // onFormUpdate and 13, rather than to ProfileFieldSetter.
        FormRadioGroup(
            fieldModifier
                .clip(RoundedCornerShape(5.dp))
                .background(FieldBackground)
                .padding(vertical = 15.dp),
            label = stringResource(2131952361),
            isRequired = true,
            options = citizenshipOptions,
            selected = selectedCitizenship,
            onSelect = CitizenshipSelectionHandler(context, profile, onFormUpdate, 13)
        )
        Text(
            text = stringResource(2131952038),
            modifier = Modifier.padding(start = 15.dp, top = 20.dp).loadingPlaceholder(enabled),
            style = sectionHeaderStyle(currentComposer)
        )
        // This and every emergency field below read emergencyContacts.get(0), so the profile must
        // already contain a first contact.
        FormTextField(
            fieldModifier,
            stringResource(2131952631),
            value = profile.emergencyContacts.get(0).contactName,
            onValueChange = ProfileFieldSetter(profile, onFormUpdate, 9)
        )
        val relationshipLabel = stringResource(2131952915)
        val relationship = profile.emergencyContacts.get(0).relationship
        val relationshipHint = stringResource(2131952987)
        // Each value of emergencyContacts relations is a string resource id resolved in the map's
        // order. The stored relationship is therefore the displayed, localized text.
        val relationshipOptions = RosterFormOptions.emergencyContactRelations.values.map { stringResource(it) }
        FormDropdown(
            fieldModifier,
            menuModifier = Modifier.fillMaxWidth(0.92f),
            isSearchable = true,
            searchHint = relationshipHint,
            items = relationshipOptions,
            label = relationshipLabel,
            selected = relationship,
            onSelected = ProfileFieldSetter(profile, onFormUpdate, 10)
        )
        PhoneNumberField(
            fieldModifier,
            value = profile.emergencyContacts.get(0).mobileNumber,
            prefix = profile.emergencyContacts.get(0).mobileNumberPrefix,
            label = stringResource(2131952557),
            placeholder = stringResource(2131952557),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            onValueChange = ProfileFieldSetter(profile, onFormUpdate, 11),
            onPrefixClick = remember(onShowPhoneCode) { SelectionAction(onShowPhoneCode, 1) }
        )
        PhoneNumberField(
            fieldModifier,
            value = profile.emergencyContacts.get(0).homeOfficeNumber,
            prefix = profile.emergencyContacts.get(0).homeOfficeNumberPrefix,
            label = stringResource(2131952681),
            placeholder = stringResource(2131952681),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            onValueChange = ProfileFieldSetter(profile, onFormUpdate, 12),
            onPrefixClick = remember(onShowPhoneCode) { SelectionAction(onShowPhoneCode, 2) }
        )
        // Trailing space so the last field is not flush with the bottom when scrolled to the end.
        Spacer(Modifier.padding(10.dp))
    }
}
