/*
 * Builds the personal-details part of a staff profile form as a flat run of composables, driven
 * entirely by the passed-in StaffProfile. Every edit goes up through updateAssociateData as a
 * copied profile, usually after onValueChanged, and the caller feeds the new profile back in. Each
 * field reports its first on-screen y position through updateViewPosition, keyed by ProfileField,
 * so the caller can scroll to the field named in errorField. Country-specific and
 * card-type-specific sections switch on string comparisons against statutoryCountry and option
 * keys. A local password dialog gates unmasking of a non-editable identity number.
 */
package staffprofile.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.types.PhoneField
import app.types.ProfileField
import com.lordazo.features.staffcore.domain.model.Country
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import datefield.ProfileDateField
import dialog.TextInputDialog
import dropdown.ProfileDropdownField
import app.ui.util.ScreenHelpers.findKeysMatchingString as findOptionKey
import app.roster.options.RosterFormOptions
import phonefield.PhoneNumberField
import app.ui.modifier.loadingPlaceholder as loadingShimmer
import textfield.ProfileTextField
import app.ui.theme.AppColors.inputBackground as InputBackgroundColor
import app.ui.theme.Typography.dateLabelStyle
import app.ui.theme.Typography.dateValueStyle
import app.ui.theme.Typography.sectionSubtitleStyle
import app.ui.theme.Typography.sectionTitleStyle

/**
 * Personal information part of the staff profile form. Fields and country specific sections are
 * shown depending on the profile's statutory country, card type and marital status.
 */
@Composable
fun renderProfileForm(
    enabled: Boolean,
    initialMaritalStatus: String,
    profile: StaffProfile,
    errorField: ProfileField,
    profileScrollToPosition: Map<ProfileField, Float>,
    countryCode: String?,
    selectCountryCaller: PhoneField,
    updateSelectCountryCaller: (PhoneField) -> Unit,
    updateViewPosition: (ProfileField, Float) -> Unit,
    updateAssociateData: (StaffProfile) -> Unit,
    onValueChanged: (() -> Unit)?,
    toggleDatePicker: (ProfileField) -> Unit,
    onShowError: (String) -> Unit,
    onShowCountryPicker: (() -> Unit)?
) {
    // The Context is passed to findOptionKey and verifyIdentityAccess and handed to some sections.
    val context = LocalContext.current
    // This is the shared field layout: 15dp side padding, 10dp top, a fixed 55dp height and full
    // width, with the loading shimmer driven by `enabled`. Fields chain their own
    // onGloballyPositioned onto it.
    val fieldModifier = Modifier
        .padding(start = 15.dp, top = 10.dp, end = 15.dp)
        .height(55.dp)
        .fillMaxWidth()
        .loadingShimmer(enabled)

    // This list is rebuilt on every recomposition. Each name pairs with the phone code at the same
    // index in the second array, so that array must have at least as many entries as the first or
    // the lookup throws.
    val countries = ArrayList<Country>()
    stringArrayResource(2130903041).forEachIndexed { index, name ->
        countries.add(Country(name = name, phoneCode = stringArrayResource(2130903046)[index]))
    }
    // Only index 1 of this array is read, in the work-pass visibility check, so the array needs at
    // least two entries.
    val identityTypes = stringArrayResource(2130903050)
    // This snapshots the prefix from the first composition and survives recreation. The one-shot
    // effect below uses it to tell whether a default prefix is still needed.
    val initialPhonePrefix = rememberSaveable { mutableStateOf(profile.phoneNumberPrefix) }

    // The dialog flag uses plain remember, so an open dialog closes if the activity is recreated.
    // The verified and unmask flags below use rememberSaveable and persist.
    var showPasswordDialog by remember { mutableStateOf(false) }
    // All three toggles flip their flag rather than set it. Callers must therefore only invoke
    // them from the known opposite state.
    val toggleDialog = { showPasswordDialog = !showPasswordDialog }

    var isPasswordVerified by rememberSaveable { mutableStateOf(false) }
    val toggleVerified = { isPasswordVerified = !isPasswordVerified }

    var showFullIdentityNumber by rememberSaveable { mutableStateOf(false) }
    val toggleIdentityNumberMask = { showFullIdentityNumber = !showFullIdentityNumber }

    // Fires whenever countryCode changes. The code goes to the prefix of the field that opened the
    // picker: the staff's own phone number or the spouse's (SpouseSection). A null code means
    // nothing has been picked.
    LaunchedEffect(countryCode) {
        // This routing depends on updateSelectCountryCaller having run before the picker opened,
        // as onCountryCodeClick does. Because the effect is keyed on the code value, picking the
        // same code a second time does not re-run it.
        if (countryCode != null && selectCountryCaller == PhoneField.PHONE_NUMBER) {
            updateAssociateData(profile.copy(phoneNumberPrefix = countryCode))
        } else if (countryCode != null && selectCountryCaller == PhoneField.SPOUSE_PHONE_NUMBER) {
            updateAssociateData(profile.copy(spousePhoneNumberPrefix = countryCode))
        }
    }

    // The constant key makes this run once per entry into composition. If the saved prefix is
    // empty, it fills the phone prefix from the first country whose name matches statutoryCountry,
    // ignoring case. For example, an empty prefix with statutoryCountry "malaysia" takes the
    // phoneCode of a "Malaysia" entry. When no name matches, nothing changes.
    LaunchedEffect(true) {
        if (initialPhonePrefix.value.isEmpty()) {
            countries.firstOrNull { it.name.equals(profile.statutoryCountry, true) }?.let {
                initialPhonePrefix.value = it.phoneCode
                updateAssociateData(profile.copy(phoneNumberPrefix = it.phoneCode))
            }
        }
    }

    Text(
        text = stringResource(2131952781),
        modifier = Modifier.padding(start = 15.dp).loadingShimmer(enabled),
        style = sectionTitleStyle(currentComposer)
    )
    Text(
        text = stringResource(2131952782),
        modifier = Modifier.padding(start = 15.dp, top = 5.dp, end = 15.dp).loadingShimmer(enabled),
        style = sectionSubtitleStyle(currentComposer)
    )

    // Each field guards updateViewPosition with a map lookup, so a position is reported only while
    // the map has no entry for that field. The caller's map therefore keeps the first laid-out y,
    // not later ones.
    ProfileTextField(
        modifier = fieldModifier.onGloballyPositioned {
            if (ProfileField.NAME !in profileScrollToPosition) updateViewPosition(ProfileField.NAME, it.positionInRoot().y)
        },
        label = stringResource(2131952634),
        isCompulsory = profile.isNameCompulsory,
        isEditable = profile.isNameEditable,
        isError = errorField == ProfileField.NAME,
        value = profile.name,
        onValueChange = {
            onValueChanged?.invoke()
            updateAssociateData(profile.copy(name = it))
        }
    )

    // The Singapore match ignores case, so "SINGAPORE" also shows this section.
    AnimatedVisibility(visible = profile.statutoryCountry.equals("Singapore", true)) {
        SingaporeIdentitySection(
            profile, errorField, identityTypes, fieldModifier, profileScrollToPosition, updateViewPosition,
            onValueChanged, updateAssociateData
        )
    }

    // The Row, not the inner field, reports the NRIC_FIN position. Its end padding is 5dp instead
    // of 15dp, and the text field takes weight(1f) so the optional icon keeps its own width.
    Row(
        modifier = Modifier
            .padding(start = 15.dp, top = 10.dp, end = 5.dp)
            .height(55.dp)
            .fillMaxWidth()
            .loadingShimmer(enabled)
            .onGloballyPositioned {
                if (ProfileField.NRIC_FIN !in profileScrollToPosition) {
                    updateViewPosition(ProfileField.NRIC_FIN, it.positionInRoot().y)
                }
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Non-editable identity numbers stay masked until the password has been confirmed.
        val identityNumber = if (!profile.isIdentityNumberEditable && !showFullIdentityNumber) {
            profile.maskedNricFin
        } else {
            profile.nricFin
        }
        // When the field is editable, the full nricFin is always shown and edited, and no icon
        // appears.
        ProfileTextField(
            modifier = Modifier.weight(1f),
            label = stringResource(2131952380),
            isCompulsory = profile.isIdentityNumberCompulsory,
            isEditable = profile.isIdentityNumberEditable,
            isError = errorField == ProfileField.NRIC_FIN,
            value = identityNumber,
            onValueChange = {
                onValueChanged?.invoke()
                updateAssociateData(profile.copy(nricFin = it))
            }
        )
        if (!profile.isIdentityNumberEditable) {
            // On the first tap this opens the password dialog. Only after a successful
            // verification does a tap flip the mask directly, so later taps hide and show without
            // asking again.
            IconButton(onClick = {
                if (isPasswordVerified) toggleIdentityNumberMask() else toggleDialog()
            }) {
                VisibilityToggleIcon(showFullIdentityNumber)
            }
        }
    }

    // The section is always visible for a Singapore profile whose identityType matches the second
    // entry of the identity array, ignoring case. Otherwise it depends only on the card type key
    // being "Work Pass Holder", ignoring case. For example, a Thailand profile shows it only for
    // that card type.
    val showWorkPass = if (!profile.statutoryCountry.equals("Singapore", true) ||
        !profile.identityType.equals(identityTypes[1], true)
    ) {
        // The card type dropdown stores localized option text. This check therefore compares
        // findOptionKey's result for the workPassTypes map, not profile.cardType itself, against
        // the fixed key.
        findOptionKey(RosterFormOptions.workPassTypes(), context, profile.cardType).equals("Work Pass Holder", true)
    } else {
        true
    }
    AnimatedVisibility(visible = showWorkPass) {
        WorkPassSection(profile, fieldModifier, context, updateAssociateData)
    }

    // This needs both the workPermit flag and a Singapore statutory country. Either alone hides
    // the section.
    AnimatedVisibility(visible = profile.workPermit && profile.statutoryCountry.equals("Singapore", true)) {
        WorkPermitSection(
            profile, errorField, fieldModifier, toggleDatePicker, profileScrollToPosition, updateViewPosition
        )
    }

    ProfileTextField(
        modifier = fieldModifier.onGloballyPositioned {
            if (ProfileField.EMAIL !in profileScrollToPosition) updateViewPosition(ProfileField.EMAIL, it.positionInRoot().y)
        },
        label = stringResource(2131952018),
        isCompulsory = profile.isEmailCompulsory,
        isEditable = profile.isEmailEditable,
        isError = errorField == ProfileField.EMAIL,
        value = profile.email,
        onValueChange = {
            onValueChanged?.invoke()
            updateAssociateData(profile.copy(email = it))
        }
    )

    // Date of birth is also forced compulsory for Malaysia, whatever isDobCompulsory says. An
    // empty date displays as "-", and a tap only asks the caller to open the picker for
    // DATE_OF_BIRTH.
    ProfileDateField(
        modifier = fieldModifier.onGloballyPositioned {
            if (ProfileField.DATE_OF_BIRTH !in profileScrollToPosition) {
                updateViewPosition(ProfileField.DATE_OF_BIRTH, it.positionInRoot().y)
            }
        },
        backgroundColor = InputBackgroundColor,
        label = stringResource(2131951968),
        isCompulsory = profile.isDobCompulsory || profile.statutoryCountry.equals("Malaysia", true),
        value = profile.dateOfBirth.ifEmpty { "-" },
        isError = errorField == ProfileField.DATE_OF_BIRTH,
        isEditable = profile.isDobEditable,
        labelStyle = dateLabelStyle(currentComposer),
        valueStyle = dateValueStyle(currentComposer),
        contentPadding = PaddingValues(start = 10.dp, top = 16.dp, end = 10.dp, bottom = 0.dp),
        trailingIcon = { CalendarIcon() },
        onClick = { toggleDatePicker(ProfileField.DATE_OF_BIRTH) }
    )

    // The number uses the NumberPassword keyboard. Tapping the code records PHONE_NUMBER as the
    // caller before the picker opens, so the chosen code lands in phoneNumberPrefix through the
    // countryCode effect.
    PhoneNumberField(
        modifier = fieldModifier.onGloballyPositioned {
            if (ProfileField.PHONE_NUMBER !in profileScrollToPosition) {
                updateViewPosition(ProfileField.PHONE_NUMBER, it.positionInRoot().y)
            }
        },
        phoneNumber = profile.phoneNumber,
        countryCode = profile.phoneNumberPrefix,
        isCompulsory = profile.isContactNumberCompulsory,
        label = stringResource(2131951920),
        placeholder = stringResource(2131951920),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        onValueChange = {
            onValueChanged?.invoke()
            updateAssociateData(profile.copy(phoneNumber = it))
        },
        onCountryCodeClick = {
            updateSelectCountryCaller(PhoneField.PHONE_NUMBER)
            onShowCountryPicker?.invoke()
        },
        isEditable = profile.isContactNumberEditable,
        isError = errorField == ProfileField.PHONE_NUMBER
    )

    // Like the other country checks, this compares statutoryCountry ignoring case.
    AnimatedVisibility(visible = profile.statutoryCountry.equals("Malaysia", true)) {
        MalaysiaSection(profile, fieldModifier, updateAssociateData)
    }

    // The options are the localized strings for each workPassTypes value, in the map's value
    // order. The picked string is stored as cardType unchanged, and the key lookups further down
    // depend on that.
    ProfileDropdownField(
        modifier = fieldModifier.onGloballyPositioned {
            if (ProfileField.CARD_TYPE !in profileScrollToPosition) updateViewPosition(ProfileField.CARD_TYPE, it.positionInRoot().y)
        },
        isCompulsory = profile.isCardTypeCompulsory,
        menuModifier = Modifier.fillMaxWidth(0.92f),
        isEditable = profile.isCardTypeEditable,
        isError = errorField == ProfileField.CARD_TYPE,
        options = RosterFormOptions.workPassTypes().values.map { stringResource(it) },
        label = stringResource(2131951823),
        selectedValue = profile.cardType,
        onValueSelected = {
            onValueChanged?.invoke()
            updateAssociateData(profile.copy(cardType = it))
        }
    )

    // The Blue, Student Pass and Others sections each recompute the card type key independently.
    // Because only one key matches at a time, at most one of the three shows.
    AnimatedVisibility(
        visible = findOptionKey(RosterFormOptions.workPassTypes(), context, profile.cardType).equals("Blue", true)
    ) {
        BlueCardSection(
            profile, errorField, fieldModifier, toggleDatePicker, profileScrollToPosition, updateViewPosition
        )
    }

    // This section is separate from the isStudent notice further down. A profile can show either
    // one without the other.
    AnimatedVisibility(
        visible = findOptionKey(RosterFormOptions.workPassTypes(), context, profile.cardType).equals("Student Pass", true)
    ) {
        StudentPassSection(
            errorField, profile, fieldModifier, toggleDatePicker, profileScrollToPosition, updateViewPosition
        )
    }

    AnimatedVisibility(
        visible = findOptionKey(RosterFormOptions.workPassTypes(), context, profile.cardType).equals("Others", true)
    ) {
        OtherCardTypeSection(profile, fieldModifier, onValueChanged, updateAssociateData)
    }

    // The section receives only the field modifier, the profile and updateAssociateData. It cannot
    // report a scroll position or an error state.
    AnimatedVisibility(visible = profile.statutoryCountry.equals("Thailand", true)) {
        ThailandSection(fieldModifier, profile, updateAssociateData)
    }

    // Visibility comes from the isStudent flag alone, not from the card type.
    AnimatedVisibility(visible = profile.isStudent) {
        StudentNotice()
    }

    // Both Indonesia sections share the same condition, so they always appear and hide together.
    AnimatedVisibility(visible = profile.statutoryCountry.equals("Indonesia", true)) {
        IndonesiaIdentitySection(
            profile, errorField, fieldModifier, profileScrollToPosition, updateViewPosition, onValueChanged,
            context, updateAssociateData
        )
    }

    AnimatedVisibility(visible = profile.statutoryCountry.equals("Indonesia", true)) {
        IndonesiaTaxSection(
            profile, errorField, fieldModifier, profileScrollToPosition, updateViewPosition, onValueChanged,
            updateAssociateData
        )
    }

    // Nationality options come straight from a string array resource, and the chosen text is
    // stored as-is.
    ProfileDropdownField(
        modifier = fieldModifier.onGloballyPositioned {
            if (ProfileField.NATIONALITY !in profileScrollToPosition) {
                updateViewPosition(ProfileField.NATIONALITY, it.positionInRoot().y)
            }
        },
        isCompulsory = profile.isNationalityCompulsory,
        menuModifier = Modifier.fillMaxWidth(0.92f),
        isSearchable = true,
        searchHint = stringResource(2131952984),
        isEditable = profile.isNationalityEditable,
        isError = errorField == ProfileField.NATIONALITY,
        options = stringArrayResource(2130903052).toList(),
        label = stringResource(2131952635),
        selectedValue = profile.nationality,
        onValueSelected = {
            onValueChanged?.invoke()
            updateAssociateData(profile.copy(nationality = it))
        }
    )

    // Malaysia uses maritalStatuses and every other country uses maritalStatusesWithSpouseWork.
    // The key lookup below must pick the same map, or the key would be resolved against the wrong
    // option set.
    val maritalStatusOptions = if (profile.statutoryCountry.equals("Malaysia", true)) {
        RosterFormOptions.maritalStatuses().values.map { stringResource(it) }
    } else {
        RosterFormOptions.maritalStatusesWithSpouseWork().values.map { stringResource(it) }
    }
    // When the lookup yields null, the stored text itself becomes the key. A value stored
    // literally as "Married" therefore still matches the checks below.
    val maritalStatusKey = findOptionKey(
        if (profile.statutoryCountry.equals("Malaysia", true)) RosterFormOptions.maritalStatuses()
        else RosterFormOptions.maritalStatusesWithSpouseWork(),
        context, profile.maritalStatus
    ) ?: profile.maritalStatus
    // The selected value is the stored text, not maritalStatusKey. The key is only used to drive
    // the notice and the spouse section.
    ProfileDropdownField(
        modifier = fieldModifier.onGloballyPositioned {
            if (ProfileField.MARITAL_STATUS !in profileScrollToPosition) {
                updateViewPosition(ProfileField.MARITAL_STATUS, it.positionInRoot().y)
            }
        },
        isCompulsory = profile.isMaritalStatusCompulsory,
        menuModifier = Modifier.fillMaxWidth(0.92f),
        isEditable = profile.isMaritalStatusEditable,
        isError = errorField == ProfileField.MARITAL_STATUS,
        options = maritalStatusOptions,
        label = stringResource(2131952517),
        selectedValue = profile.maritalStatus,
        onValueSelected = {
            onValueChanged?.invoke()
            updateAssociateData(profile.copy(maritalStatus = it))
        }
    )

    // Shown only when the status loaded as "Single", in any case, now maps to the "Married" option
    // key. The "Married" comparison is case-sensitive.
    AnimatedVisibility(
        visible = initialMaritalStatus.equals("Single", true) && maritalStatusKey == "Married"
    ) {
        MarriageNotice()
    }

    // Only Malaysian profiles get the spouse section. It is given updateSelectCountryCaller and
    // onShowCountryPicker so its phone code can be routed through the countryCode effect.
    AnimatedVisibility(
        visible = profile.statutoryCountry.equals("Malaysia", true) && maritalStatusKey == "Married"
    ) {
        SpouseSection(profile, fieldModifier, updateSelectCountryCaller, onShowCountryPicker, updateAssociateData)
    }

    // Race, religion, nationality and qualification are searchable dropdowns, each with its own
    // search hint. Gender is not searchable.
    ProfileDropdownField(
        modifier = fieldModifier.onGloballyPositioned {
            if (ProfileField.RACE !in profileScrollToPosition) updateViewPosition(ProfileField.RACE, it.positionInRoot().y)
        },
        isCompulsory = profile.isRaceCompulsory,
        menuModifier = Modifier.fillMaxWidth(0.92f),
        isSearchable = true,
        searchHint = stringResource(2131952986),
        isEditable = profile.isRaceEditable,
        isError = errorField == ProfileField.RACE,
        options = RosterFormOptions.ethnicities().values.map { stringResource(it) },
        label = stringResource(2131952876),
        selectedValue = profile.race,
        onValueSelected = {
            onValueChanged?.invoke()
            updateAssociateData(profile.copy(race = it))
        }
    )

    // Gender options are the localized genders values, and the chosen string is stored directly in
    // profile.gender.
    ProfileDropdownField(
        modifier = fieldModifier.onGloballyPositioned {
            if (ProfileField.GENDER !in profileScrollToPosition) updateViewPosition(ProfileField.GENDER, it.positionInRoot().y)
        },
        isCompulsory = profile.isGenderCompulsory,
        menuModifier = Modifier.fillMaxWidth(0.92f),
        isEditable = profile.isGenderEditable,
        isError = errorField == ProfileField.GENDER,
        options = RosterFormOptions.genders().values.map { stringResource(it) },
        label = stringResource(2131952297),
        selectedValue = profile.gender,
        onValueSelected = {
            onValueChanged?.invoke()
            updateAssociateData(profile.copy(gender = it))
        }
    )

    ProfileTextField(
        modifier = fieldModifier.onGloballyPositioned {
            if (ProfileField.ADDRESS1 !in profileScrollToPosition) updateViewPosition(ProfileField.ADDRESS1, it.positionInRoot().y)
        },
        label = stringResource(2131952504),
        isCompulsory = profile.isAddress1Compulsory,
        isEditable = profile.isAddress1Editable,
        isError = errorField == ProfileField.ADDRESS1,
        value = profile.address1,
        onValueChange = {
            onValueChanged?.invoke()
            updateAssociateData(profile.copy(address1 = it))
        }
    )

    ProfileTextField(
        modifier = fieldModifier.onGloballyPositioned {
            if (ProfileField.ADDRESS2 !in profileScrollToPosition) updateViewPosition(ProfileField.ADDRESS2, it.positionInRoot().y)
        },
        label = stringResource(2131952505),
        isCompulsory = profile.isAddress2Compulsory,
        isEditable = profile.isAddress2Editable,
        isError = errorField == ProfileField.ADDRESS2,
        value = profile.address2,
        onValueChange = {
            onValueChanged?.invoke()
            updateAssociateData(profile.copy(address2 = it))
        }
    )

    // Singapore profiles get a Decimal keyboard for the postal code. Other countries get the
    // default keyboard, so letters can be entered.
    val postalCodeKeyboard = if (profile.statutoryCountry.equals("Singapore", true)) {
        KeyboardOptions(keyboardType = KeyboardType.Decimal)
    } else {
        KeyboardOptions(keyboardType = KeyboardType.Unspecified)
    }
    ProfileTextField(
        modifier = fieldModifier.onGloballyPositioned {
            if (ProfileField.POSTAL_CODE !in profileScrollToPosition) {
                updateViewPosition(ProfileField.POSTAL_CODE, it.positionInRoot().y)
            }
        },
        label = stringResource(2131952802),
        isCompulsory = profile.isPostalCodeCompulsory,
        isEditable = profile.isPostalCodeEditable,
        isError = errorField == ProfileField.POSTAL_CODE,
        keyboardOptions = postalCodeKeyboard,
        value = profile.postalCode,
        onValueChange = {
            onValueChanged?.invoke()
            updateAssociateData(profile.copy(postalCode = it))
        }
    )

    // Each option is resolved through stringResource per composition, so the list follows the
    // current locale.
    ProfileDropdownField(
        modifier = fieldModifier.onGloballyPositioned {
            if (ProfileField.RELIGION !in profileScrollToPosition) updateViewPosition(ProfileField.RELIGION, it.positionInRoot().y)
        },
        isCompulsory = profile.isReligionCompulsory,
        menuModifier = Modifier.fillMaxWidth(0.92f),
        isSearchable = true,
        searchHint = stringResource(2131952988),
        isEditable = profile.isReligionEditable,
        isError = errorField == ProfileField.RELIGION,
        options = RosterFormOptions.religions().values.map { stringResource(it) },
        label = stringResource(2131952918),
        selectedValue = profile.religion,
        onValueSelected = {
            onValueChanged?.invoke()
            updateAssociateData(profile.copy(religion = it))
        }
    )

    // The qualification position is recorded under HIGHEST_QUALIFICATION_ATTAINED, matching the
    // errorField value used for its error state.
    ProfileDropdownField(
        modifier = fieldModifier.onGloballyPositioned {
            if (ProfileField.HIGHEST_QUALIFICATION_ATTAINED !in profileScrollToPosition) {
                updateViewPosition(ProfileField.HIGHEST_QUALIFICATION_ATTAINED, it.positionInRoot().y)
            }
        },
        isCompulsory = profile.isHighestQualificationAttainedCompulsory,
        menuModifier = Modifier.fillMaxWidth(0.92f),
        isSearchable = true,
        searchHint = stringResource(2131952979),
        isEditable = profile.isHighestQualificationAttainedEditable,
        isError = errorField == ProfileField.HIGHEST_QUALIFICATION_ATTAINED,
        options = RosterFormOptions.educationLevels().values.map { stringResource(it) },
        label = stringResource(2131952340),
        selectedValue = profile.highestQualificationAttained,
        onValueSelected = {
            onValueChanged?.invoke()
            updateAssociateData(profile.copy(highestQualificationAttained = it))
        }
    )

    // The dialog is composed only while the flag is set. Dismissing flips it back through
    // toggleDialog.
    if (showPasswordDialog) {
        // On confirm, the entered password goes to verifyIdentityAccess. On success, the three
        // toggles unmask the number, mark it verified and close the dialog. On failure, only
        // onShowError is passed on, so the dialog stays open.
        TextInputDialog(
            title = stringResource(2131952856),
            iconRes = 2131231030,
            message = stringResource(2131952346),
            confirmText = stringResource(2131951910),
            dismissText = stringResource(2131951812),
            onConfirm = { password ->
                verifyIdentityAccess(
                    context,
                    profile,
                    password,
                    onVerified = {
                        toggleIdentityNumberMask()
                        toggleVerified()
                        toggleDialog()
                    },
                    onShowError = onShowError
                )
            },
            onDismiss = toggleDialog
        )
    }
}
