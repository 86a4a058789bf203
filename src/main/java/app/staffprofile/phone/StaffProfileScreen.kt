/*
 * Builds a scrollable form for editing one StaffProfile, covering personal details, bank details,
 * self-help-group contribution checkboxes and two emergency contacts. The form keeps no copy of
 * the profile: each edit builds a new StaffProfile with copy and passes it to
 * onAssociateDataChange, so the caller must pass the updated profile back in or the form keeps
 * showing the old values. The only state held here is the index of the phone field whose country
 * code was last requested and the last prefix value applied, both kept with rememberSaveable. A
 * phone field's country-code tap stores its index and then calls countryPicker.show(), and a later
 * change of errorMessage is written as the prefix of that field. The private extension functions
 * at the end build the changed profiles for the checkbox toggles, the emergency-contact edits and
 * the prefix writes.
 */
package app.staffprofile.phone

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.lordazo.R
import app.roster.options.RosterFormOptions
import app.ui.components.checkbox.SelectableCheckbox
import app.ui.components.date.DateOfBirthField
import app.staffprofile.phone.PhoneTypeSelector
import app.ui.components.phone.CountryPickerState
import app.ui.components.phone.show
import app.ui.components.phone.PhoneInputField
import app.ui.components.textfield.OutlinedTextInput
import app.ui.modifier.loadingPlaceholder
import app.ui.theme.AppColors
import app.ui.theme.Typography
import com.lordazo.features.core.domain.model.Bank
import com.lordazo.features.staffprofile.domain.model.StaffProfile

/**
 * Renders the whole form for the given profile. The homeEditMode flag shows the identity-type
 * selector and gates the work-permit checkbox. The isLoading flag adds loadingPlaceholder to the
 * three bank selectors. The banks list supplies both the bank names and the BIC options. The
 * toggleDatePicker callback receives false from the work-permit expiry field and true from the
 * date-of-birth field, so the caller can tell which date is being picked.
 */
@Composable
fun StaffProfileContent(
    profile: StaffProfile,
    homeEditMode: Boolean,
    banks: List<Bank>,
    isLoading: Boolean,
    errorMessage: String,
    toggleDatePicker: (Boolean) -> Unit,
    onAssociateDataChange: (StaffProfile) -> Unit,
    countryPicker: CountryPickerState
) {
    // Each entry becomes one checkbox row, and the entry string itself is what gets stored in
    // shgContribution. Renaming an entry would therefore stop it from matching values already
    // saved.
    val shgOptions = listOf("MBMF", "SINDA", "CDAC", "ECF", "N/A")
    // Index of the phone field whose country code is being picked
    val selectedPhoneField = rememberSaveable { mutableIntStateOf(0) }
    // Index 1 of this array is compared, ignoring case, both when an identity type is chosen and
    // when deciding whether to show the work-permit checkbox. The array must hold at least two
    // entries, or identityTypes[1] throws.
    val identityTypes = stringArrayResource(R.array.identity_types)
    // This effect runs on first composition and again only when errorMessage changes. A run
    // writes errorMessage as the prefix of whichever phone field selectedPhoneField names at that
    // moment, but only when it differs from the last value already applied.
    val appliedPrefix = rememberSaveable { mutableStateOf(errorMessage) }
    // appliedPrefix starts equal to the first errorMessage, so the first run writes nothing.
    // Because appliedPrefix is saved, a recreated screen does not apply the same value again. For
    // example, with selectedPhoneField at 2 and errorMessage changing from A to B, appliedPrefix
    // becomes B and emergencyContacts[1].mobileNumberPrefix is set to B.
    LaunchedEffect(errorMessage) {
        if (errorMessage != appliedPrefix.value) {
            appliedPrefix.value = errorMessage
            // The profile used here is the one from the composition that launched this run, so the
            // write is based on the values shown at that moment.
            onAssociateDataChange(profile.withPhonePrefix(selectedPhoneField.intValue, errorMessage))
        }
    }
    // Shared by most inputs: 15dp on each side, 10dp above, a fixed 55dp height and full width.
    // Changing it resizes nearly every field in the form.
    val fieldModifier = Modifier
        .padding(start = 15.dp, top = 10.dp, end = 15.dp)
        .height(55.dp)
        .fillMaxWidth()
    // The whole form is one non-lazy column, so every field is composed at once and scrolls
    // together.
    Column(
        modifier = Modifier
            .background(AppColors.Background)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = stringResource(R.string.personal_details),
            modifier = Modifier
                .padding(start = 15.dp, top = 20.dp, end = 15.dp),
            style = Typography.sectionTitle(currentComposer)
        )

        // Each keystroke sends a full new profile. The field only changes once the caller feeds
        // that profile back.
        OutlinedTextInput(
            modifier = fieldModifier,
            label = stringResource(R.string.name),
            isRequired = true,
            value = profile.name,
            onValueChange = { newValue ->
                onAssociateDataChange(profile.copy(name = newValue))
            }
        )

        // The identity-type selector exists only in home edit mode. Outside it, identityType keeps
        // whatever value the profile already has.
        if (homeEditMode) {
            // On a new choice, workPermitSelected stays true only if it was already true and the
            // new type equals identityTypes[1]. Choosing any other type clears it, which also
            // hides the expiry field below.
            PhoneTypeSelector(
                modifier = fieldModifier,
                isRequired = true,
                menuModifier = Modifier.fillMaxWidth(0.92f),
                options = identityTypes.toList(),
                label = stringResource(R.string.identity_type),
                selectedOption = profile.identityType,
                onOptionSelected = { selectedType ->
                    onAssociateDataChange(
                        profile.copy(
                            identityType = selectedType,
                            workPermitSelected = profile.workPermitSelected &&
                                selectedType.equals(identityTypes[1], ignoreCase = true)
                        )
                    )
                }
            )
        }

        // Shown in both modes, unlike the identity-type selector above it.
        OutlinedTextInput(
            modifier = fieldModifier,
            label = stringResource(R.string.nric_fin),
            isRequired = true,
            value = profile.nricFin,
            onValueChange = { newValue ->
                onAssociateDataChange(profile.copy(nricFin = newValue))
            }
        )

        // Both conditions must hold. Leaving home edit mode hides the checkbox but leaves
        // workPermitSelected as it was.
        val showWorkPermitOption =
            homeEditMode && profile.identityType.equals(identityTypes[1], ignoreCase = true)
        AnimatedVisibility(visible = showWorkPermitOption) {
            Row(modifier = fieldModifier, verticalAlignment = Alignment.CenterVertically) {
                // The new value is the negation of the profile value read in this composition, not
                // of what the checkbox last displayed.
                SelectableCheckbox(
                    checked = profile.workPermitSelected,
                    color = AppColors.Accent,
                    onClick = {
                        onAssociateDataChange(profile.copy(workPermitSelected = !profile.workPermitSelected))
                    }
                )
                Text(
                    text = stringResource(R.string.work_permit),
                    modifier = Modifier.padding(start = 10.dp),
                    style = Typography.body(currentComposer)
                )
            }
        }
        // Visibility depends only on workPermitSelected. The expiry field stays shown even when
        // the checkbox above is hidden by a change of homeEditMode.
        AnimatedVisibility(visible = profile.workPermitSelected) {
            // take(10) keeps the first ten characters of the stored date string; a shorter string
            // is shown unchanged. The field has no value callback, so the date can only change
            // through the caller's picker.
            DateOfBirthField(
                modifier = fieldModifier,
                label = stringResource(R.string.work_permit_expiry),
                selectedDate = profile.workPermitExpiryDate.take(10),
                onClick = { toggleDatePicker(false) }
            )
        }

        // Email
        OutlinedTextInput(
            modifier = fieldModifier,
            label = stringResource(R.string.email),
            isRequired = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            value = profile.email,
            onValueChange = { newValue ->
                onAssociateDataChange(profile.copy(email = newValue))
            }
        )

        // The stored cardType is the localized display string that was chosen, not a key. A
        // profile saved under another locale may therefore not match any option.
        val cardTypeLabel = stringResource(R.string.card_type)
        val cardType = profile.cardType
        // Each value of the map is a string resource id, resolved during composition in map order.
        val cardTypeOptions = RosterFormOptions.workPassTypes().values.map { stringResource(it) }
        PhoneTypeSelector(
            modifier = fieldModifier,
            menuModifier = Modifier.fillMaxWidth(0.92f),
            options = cardTypeOptions,
            label = cardTypeLabel,
            selectedOption = cardType,
            onOptionSelected = { selectedType ->
                onAssociateDataChange(profile.copy(cardType = selectedType))
            }
        )

        // A rounded, tinted 55dp box that holds a title and a yes/no pair of radio buttons.
        Column(
            modifier = fieldModifier
                .clip(RoundedCornerShape(5.dp))
                .background(AppColors.FieldBackground)
        ) {
            Text(
                text = stringResource(R.string.student_status),
                modifier = Modifier.padding(start = 16.dp, top = 9.dp, end = 16.dp),
                style = Typography.subtitle(currentComposer)
            )
            // fillMaxSize here fills only what is left of the 55dp box after the title.
            Row(
                modifier = Modifier
                    .padding(start = 18.dp, top = 5.dp, end = 18.dp)
                    .fillMaxSize()
            ) {
                Row(
                    modifier = Modifier.padding(end = 15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both radio buttons read the single isStudent flag, so exactly one of them is
                    // selected at any time.
                    RadioButton(
                        selected = profile.isStudent,
                        onClick = { onAssociateDataChange(profile.copy(isStudent = true)) },
                        modifier = Modifier
                            .padding(end = 10.dp)
                            .size(12.dp),
                        colors = RadioButtonDefaults.colors(
                            selectedColor = AppColors.Primary,
                            unselectedColor = AppColors.Grey,
                            disabledSelectedColor = AppColors.Grey
                        )
                    )
                    Text(text = stringResource(R.string.yes), style = Typography.body(currentComposer))
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Selecting "no" writes false directly rather than toggling, so tapping it
                    // again changes nothing.
                    RadioButton(
                        selected = !profile.isStudent,
                        onClick = { onAssociateDataChange(profile.copy(isStudent = false)) },
                        modifier = Modifier
                            .padding(end = 10.dp)
                            .size(12.dp),
                        colors = RadioButtonDefaults.colors(
                            selectedColor = AppColors.Primary,
                            unselectedColor = AppColors.Grey,
                            disabledSelectedColor = AppColors.Grey
                        )
                    )
                    Text(text = stringResource(R.string.no), style = Typography.body(currentComposer))
                }
            }
        }

        // The note is shown only while isStudent is true and animates in and out with it.
        AnimatedVisibility(visible = profile.isStudent) {
            Text(
                text = stringResource(R.string.student_note),
                modifier = Modifier.padding(start = 15.dp, top = 5.dp, end = 15.dp),
                style = Typography.caption(currentComposer)
            )
        }

        // Options come from the shared zeroToTenOptions list. Whatever string is selected is
        // stored as numberOfChildren.
        PhoneTypeSelector(
            modifier = fieldModifier,
            menuModifier = Modifier.fillMaxWidth(0.92f),
            options = RosterFormOptions.zeroToTenOptions,
            label = stringResource(R.string.number_of_children),
            selectedOption = profile.numberOfChildren,
            onOptionSelected = { selectedOption ->
                onAssociateDataChange(profile.copy(numberOfChildren = selectedOption))
            }
        )

        // The nationality array is turned into a list again on each composition, and the list is
        // searchable using the given hint.
        PhoneTypeSelector(
            modifier = fieldModifier,
            menuModifier = Modifier.fillMaxWidth(0.92f),
            searchable = true,
            searchHint = stringResource(R.string.search_nationality),
            options = stringArrayResource(R.array.nationalities).toList(),
            label = stringResource(R.string.nationality),
            selectedOption = profile.nationality,
            onOptionSelected = { selectedNationality ->
                onAssociateDataChange(profile.copy(nationality = selectedNationality))
            }
        )

        val maritalStatusLabel = stringResource(R.string.marital_status)
        val maritalStatus = profile.maritalStatus
        val maritalStatusOptions =
            RosterFormOptions.maritalStatuses().values.map { stringResource(it) }
        PhoneTypeSelector(
            modifier = fieldModifier,
            menuModifier = Modifier.fillMaxWidth(0.92f),
            options = maritalStatusOptions,
            label = maritalStatusLabel,
            selectedOption = maritalStatus,
            onOptionSelected = { selectedStatus ->
                onAssociateDataChange(profile.copy(maritalStatus = selectedStatus))
            }
        )

        // Race, religion, nationality, both relationships and bank entity are the searchable
        // selectors; the others pass no searchable flag.
        val raceLabel = stringResource(R.string.race)
        val race = profile.race
        val raceSearchHint = stringResource(R.string.search_race)
        val ethnicityOptions =
            RosterFormOptions.ethnicities().values.map { stringResource(it) }
        PhoneTypeSelector(
            modifier = fieldModifier,
            menuModifier = Modifier.fillMaxWidth(0.92f),
            searchable = true,
            searchHint = raceSearchHint,
            options = ethnicityOptions,
            label = raceLabel,
            selectedOption = race,
            onOptionSelected = { selectedEthnicity ->
                onAssociateDataChange(profile.copy(race = selectedEthnicity))
            }
        )

        val genderLabel = stringResource(R.string.gender)
        val gender = profile.gender
        val genderOptions = RosterFormOptions.genders().values.map { stringResource(it) }
        PhoneTypeSelector(
            modifier = fieldModifier,
            menuModifier = Modifier.fillMaxWidth(0.92f),
            options = genderOptions,
            label = genderLabel,
            selectedOption = gender,
            onOptionSelected = { selectedGender ->
                onAssociateDataChange(profile.copy(gender = selectedGender))
            }
        )

        // Unlike the expiry field, this one sets its own background, styles, padding and calendar
        // icon. Its click is wrapped in remember with no keys, so the lambda is created only once.
        DateOfBirthField(
            modifier = fieldModifier,
            backgroundColor = AppColors.FieldBackground,
            label = stringResource(R.string.date_of_birth),
            selectedDate = profile.dateOfBirth.take(10),
            labelStyle = Typography.subtitle(currentComposer),
            textStyle = Typography.caption(currentComposer),
            contentPadding = PaddingValues(start = 10.dp, top = 16.dp, end = 10.dp, bottom = 0.dp),
            trailingIcon = { Icon(Icons.Default.DateRange, contentDescription = null) },
            onClick = remember { { toggleDatePicker(true) } }
        )

        // Phone field indices: 0-3 emergency contacts, 4 own phone
        PhoneInputField(
            modifier = fieldModifier,
            fieldValue = profile.phoneNumber,
            ccpValue = profile.phoneNumberPrefix,
            label = stringResource(R.string.contact_number),
            placeholder = stringResource(R.string.mobile_no_hint),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            onValueChange = { newValue ->
                onAssociateDataChange(profile.copy(phoneNumber = newValue))
            },
            onCcpClick = remember(selectedPhoneField, countryPicker) {
                {
                    // The index must be set before show() so that the prefix applied later lands
                    // on phoneNumberPrefix. The remember keys mean the lambda is rebuilt only when
                    // the state holder or countryPicker changes.
                    selectedPhoneField.intValue = 4
                    countryPicker.show()
                }
            }
        )

        // The address lines are optional, with no isRequired flag, unlike name, NRIC/FIN and
        // email.
        OutlinedTextInput(
            modifier = fieldModifier,
            label = stringResource(R.string.address_line_1),
            value = profile.address1,
            onValueChange = { newValue ->
                onAssociateDataChange(profile.copy(address1 = newValue))
            }
        )
        OutlinedTextInput(
            modifier = fieldModifier,
            label = stringResource(R.string.address_line_2),
            value = profile.address2,
            onValueChange = { newValue ->
                onAssociateDataChange(profile.copy(address2 = newValue))
            }
        )

        val religionLabel = stringResource(R.string.religion)
        val religion = profile.religion
        val religionSearchHint = stringResource(R.string.search_religion)
        val religionOptions = RosterFormOptions.religions().values.map { stringResource(it) }
        PhoneTypeSelector(
            modifier = fieldModifier,
            menuModifier = Modifier.fillMaxWidth(0.92f),
            searchable = true,
            searchHint = religionSearchHint,
            options = religionOptions,
            label = religionLabel,
            selectedOption = religion,
            onOptionSelected = { selectedReligion ->
                onAssociateDataChange(profile.copy(religion = selectedReligion))
            }
        )

        // Every bank field below edits profile.bankDetails through a nested copy, so the other
        // bank fields keep their values.
        Text(
            text = stringResource(R.string.bank_details),
            modifier = Modifier.padding(start = 15.dp, top = 20.dp, end = 15.dp),
            style = Typography.sectionTitle(currentComposer)
        )

        // The nested copy first rebuilds bankDetails with the new account name, then rebuilds the
        // profile around it.
        OutlinedTextInput(
            modifier = fieldModifier,
            label = stringResource(R.string.name_as_in_bank),
            value = profile.bankDetails.accountName,
            onValueChange = { newValue ->
                onAssociateDataChange(profile.copy(bankDetails = profile.bankDetails.copy(accountName = newValue)))
            }
        )

        // Only one country can be chosen here, and the field shows the loading placeholder while
        // isLoading is true.
        PhoneTypeSelector(
            modifier = fieldModifier.loadingPlaceholder(isLoading),
            menuModifier = Modifier.fillMaxWidth(0.92f),
            options = listOf("Singapore"),
            label = stringResource(R.string.country),
            selectedOption = profile.bankDetails.country,
            onOptionSelected = { selectedCountry ->
                onAssociateDataChange(profile.copy(bankDetails = profile.bankDetails.copy(country = selectedCountry)))
            }
        )

        val bankLabel = stringResource(R.string.full_bank_entity)
        val fullBankEntity = profile.bankDetails.fullBankEntity
        val bankSearchHint = stringResource(R.string.search_bank)
        // The names are rebuilt from banks on each composition. While banks is empty, no banks can
        // be chosen and there are no BIC options.
        val bankList = banks.map { it.name }
        // Reselecting the current bank keeps its BIC, while any other choice clears the BIC to an
        // empty string. For example, with bank X and BIC Y, picking X keeps Y and picking Z
        // empties it. The stored name is the selected string either way.
        PhoneTypeSelector(
            modifier = fieldModifier.loadingPlaceholder(isLoading),
            menuModifier = Modifier.fillMaxWidth(0.92f),
            searchable = true,
            searchHint = bankSearchHint,
            options = bankList,
            label = bankLabel,
            selectedOption = fullBankEntity,
            onOptionSelected = { selectedBank ->
                val bank = banks.firstOrNull { it.name == selectedBank }
                onAssociateDataChange(
                    profile.copy(
                        bankDetails = profile.bankDetails.copy(
                            fullBankEntity = bank?.name ?: selectedBank,
                            fullBankEntityBic = if (selectedBank == fullBankEntity) profile.bankDetails.fullBankEntityBic else ""
                        )
                    )
                )
            }
        )

        // The BIC options always follow the bank currently stored in the profile, not the last
        // option tapped.
        val bicLabel = stringResource(R.string.bank_bic)
        val fullBankEntityBic = profile.bankDetails.fullBankEntityBic
        // An unknown bank gives index -1, whose lookup throws and yields no options
        val branchList = try {
            // The first bank with a matching name wins. An empty banks list also gives -1 and so
            // an empty option list.
            val bankIndex = banks.indexOfFirst { it.name == profile.bankDetails.fullBankEntity }
            // Each location of the bank contributes its BIC, in list order.
            banks[bankIndex].location.map { it.bic }
        } catch (e: Exception) {
            emptyList()
        }
        // Choosing a BIC writes only fullBankEntityBic. The branch code below is separate free
        // text and is not updated.
        PhoneTypeSelector(
            modifier = fieldModifier.loadingPlaceholder(isLoading),
            menuModifier = Modifier.fillMaxWidth(0.92f),
            options = branchList,
            label = bicLabel,
            selectedOption = fullBankEntityBic,
            onOptionSelected = { selectedBic ->
                onAssociateDataChange(profile.copy(bankDetails = profile.bankDetails.copy(fullBankEntityBic = selectedBic)))
            }
        )

        // The branch code is plain text with no link to the chosen BIC.
        OutlinedTextInput(
            modifier = fieldModifier,
            label = stringResource(R.string.branch_code),
            value = profile.bankDetails.branchCode,
            onValueChange = { newValue ->
                onAssociateDataChange(profile.copy(bankDetails = profile.bankDetails.copy(branchCode = newValue)))
            }
        )
        // KeyboardType.Number only asks for a numeric keyboard and does not filter what is typed.
        OutlinedTextInput(
            modifier = fieldModifier,
            label = stringResource(R.string.account_number),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            value = profile.bankDetails.accountNumber,
            onValueChange = { newValue ->
                onAssociateDataChange(profile.copy(bankDetails = profile.bankDetails.copy(accountNumber = newValue)))
            }
        )

        Text(
            text = stringResource(R.string.shg_contribution),
            modifier = Modifier.padding(start = 15.dp, top = 15.dp, end = 15.dp),
            style = Typography.caption(currentComposer)
        )

        // Each row receives the whole profile and reports a full new profile when its box is
        // ticked.
        Column(modifier = Modifier.padding(start = 15.dp)) {
            shgOptions.forEach { option ->
                ShgContributionRow(
                    modifier = Modifier.padding(top = 10.dp),
                    profile = profile,
                    option = option,
                    onAssociateDataChange = onAssociateDataChange
                )
            }
        }

        Text(
            text = stringResource(R.string.emergency_contact),
            modifier = Modifier.padding(start = 15.dp, top = 20.dp, end = 15.dp),
            style = Typography.sectionTitle(currentComposer)
        )

        // emergencyContacts is indexed directly at 0 and 1, so the list must hold at least two
        // entries or composition throws.
        OutlinedTextInput(
            modifier = fieldModifier,
            label = stringResource(R.string.name_of_contact_1),
            value = profile.emergencyContacts[0].contactName,
            onValueChange = { newValue ->
                onAssociateDataChange(profile.updateEmergencyContact(0) { contact ->
                    contact.copy(contactName = newValue)
                })
            }
        )

        val relationshipLabel = stringResource(R.string.relationship)
        val relationship = profile.emergencyContacts[0].relationship
        val relationshipSearchHint = stringResource(R.string.search_relationship)
        // The same relationship options are used for both contacts, resolved again for the second
        // one.
        val relationshipOptions = RosterFormOptions.emergencyContactRelations.values.map { stringResource(it) }
        PhoneTypeSelector(
            modifier = fieldModifier,
            menuModifier = Modifier.fillMaxWidth(0.92f),
            searchable = true,
            searchHint = relationshipSearchHint,
            options = relationshipOptions,
            label = relationshipLabel,
            selectedOption = relationship,
            onOptionSelected = { selectedRelationship ->
                onAssociateDataChange(profile.updateEmergencyContact(0) { contact ->
                    contact.copy(relationship = selectedRelationship)
                })
            }
        )

        // This field's country-code tap uses index 0, which withPhonePrefix maps to contact 0's
        // mobile prefix.
        PhoneInputField(
            modifier = fieldModifier,
            fieldValue = profile.emergencyContacts[0].mobileNumber,
            ccpValue = profile.emergencyContacts[0].mobileNumberPrefix,
            label = stringResource(R.string.mobile_no),
            placeholder = stringResource(R.string.mobile_no),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            onValueChange = { newPhoneNumber ->
                onAssociateDataChange(profile.updateEmergencyContact(0) { contact ->
                    contact.copy(mobileNumber = newPhoneNumber)
                })
            },
            onCcpClick = remember(selectedPhoneField, countryPicker) {
                {
                    // Marks contact 0's mobile field as the target before the picker opens.
                    selectedPhoneField.intValue = 0
                    countryPicker.show()
                }
            }
        )

        PhoneInputField(
            modifier = fieldModifier,
            fieldValue = profile.emergencyContacts[0].homeOfficeNumber,
            ccpValue = profile.emergencyContacts[0].homeOfficeNumberPrefix,
            label = stringResource(R.string.home_office_number),
            placeholder = stringResource(R.string.home_office_number),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            onValueChange = { newPhoneNumber ->
                onAssociateDataChange(profile.updateEmergencyContact(0) { contact ->
                    contact.copy(homeOfficeNumber = newPhoneNumber)
                })
            },
            onCcpClick = remember(selectedPhoneField, countryPicker) {
                {
                    // Index 1 routes the next prefix to contact 0's home/office prefix.
                    selectedPhoneField.intValue = 1
                    countryPicker.show()
                }
            }
        )

        OutlinedTextInput(
            modifier = fieldModifier,
            label = stringResource(R.string.name_of_contact_2),
            value = profile.emergencyContacts[1].contactName,
            onValueChange = { newValue ->
                onAssociateDataChange(profile.updateEmergencyContact(1) { contact ->
                    contact.copy(contactName = newValue)
                })
            }
        )

        // Repeats the lookups of contact 0 for the contact at index 1.
        val relationshipLabel2 = stringResource(R.string.relationship)
        val relationship2 = profile.emergencyContacts[1].relationship
        val relationshipSearchHint2 = stringResource(R.string.search_relationship)
        val relationshipOptions2 = RosterFormOptions.emergencyContactRelations.values.map { stringResource(it) }
        PhoneTypeSelector(
            modifier = fieldModifier,
            menuModifier = Modifier.fillMaxWidth(0.92f),
            searchable = true,
            searchHint = relationshipSearchHint2,
            options = relationshipOptions2,
            label = relationshipLabel2,
            selectedOption = relationship2,
            onOptionSelected = { selectedRelationship2 ->
                onAssociateDataChange(profile.updateEmergencyContact(1) { contact ->
                    contact.copy(relationship = selectedRelationship2)
                })
            }
        )

        PhoneInputField(
            modifier = fieldModifier,
            fieldValue = profile.emergencyContacts[1].mobileNumber,
            ccpValue = profile.emergencyContacts[1].mobileNumberPrefix,
            label = stringResource(R.string.mobile_no),
            placeholder = stringResource(R.string.mobile_no),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            onValueChange = { newPhoneNumber ->
                onAssociateDataChange(profile.updateEmergencyContact(1) { contact ->
                    contact.copy(mobileNumber = newPhoneNumber)
                })
            },
            onCcpClick = remember(selectedPhoneField, countryPicker) {
                {
                    // Index 2 routes the next prefix to contact 1's mobile prefix.
                    selectedPhoneField.intValue = 2
                    countryPicker.show()
                }
            }
        )

        PhoneInputField(
            modifier = fieldModifier,
            fieldValue = profile.emergencyContacts[1].homeOfficeNumber,
            ccpValue = profile.emergencyContacts[1].homeOfficeNumberPrefix,
            label = stringResource(R.string.home_office_number),
            placeholder = stringResource(R.string.home_office_number),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            onValueChange = { newPhoneNumber ->
                onAssociateDataChange(profile.updateEmergencyContact(1) { contact ->
                    contact.copy(homeOfficeNumber = newPhoneNumber)
                })
            },
            onCcpClick = remember(selectedPhoneField, countryPicker) {
                {
                    // Index 3 routes the next prefix to contact 1's home/office prefix.
                    selectedPhoneField.intValue = 3
                    countryPicker.show()
                }
            }
        )

        // Leaves 20dp below the last field at the end of the scroll.
        Spacer(modifier = Modifier.size(20.dp))
    }
}

/**
 * Draws one checkbox with its option text as the label. The box is checked while shgContribution
 * contains the option, and a tap passes the profile with that option toggled to
 * onAssociateDataChange. The label is the raw option string, not a string resource.
 */
@Composable
fun ShgContributionRow(
    modifier: Modifier,
    profile: StaffProfile,
    option: String,
    onAssociateDataChange: (StaffProfile) -> Unit
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        SelectableCheckbox(
            checked = profile.shgContribution.contains(option),
            color = AppColors.Accent,
            onClick = {
                onAssociateDataChange(profile.toggleShgContribution(option))
            }
        )
        Text(
            text = option,
            modifier = Modifier.padding(start = 10.dp),
            style = Typography.body(currentComposer)
        )
    }
}

/**
 * Removes the option if shgContribution holds it and adds it otherwise, returning a new profile
 * via copy; toggling the same option twice restores the original membership. For example, with A
 * present, toggling A drops it and toggling B adds B.
 */
private fun StaffProfile.toggleShgContribution(option: String): StaffProfile {
    val updatedOptions = if (option in shgContribution) {
        shgContribution - option
    } else {
        shgContribution + option
    }
    return copy(shgContribution = updatedOptions)
}

/**
 * Copies the contact list into a new mutable list, replaces the entry at index with the result of
 * transform on that entry, and returns a profile copy holding the new list, so the original list
 * is left untouched. An index outside the list throws IndexOutOfBoundsException.
 */
private fun StaffProfile.updateEmergencyContact(
    index: Int,
    transform: (StaffProfile.EmergencyContact) -> StaffProfile.EmergencyContact
): StaffProfile {
    val updatedContacts = emergencyContacts.toMutableList().apply {
        this[index] = transform(this[index])
    }
    return copy(emergencyContacts = updatedContacts)
}

/**
 * Maps the indices stored by the phone fields to the prefix they own: 0 and 1 are contact 0's
 * mobile and home/office, 2 and 3 are contact 1's, and 4 is the staff member's own phone. Any
 * other index returns the profile unchanged, which onAssociateDataChange still receives. For
 * example, field 3 with prefix P sets emergencyContacts[1].homeOfficeNumberPrefix to P.
 */
private fun StaffProfile.withPhonePrefix(field: Int, prefix: String): StaffProfile = when (field) {
    0 -> updateEmergencyContact(0) { it.copy(mobileNumberPrefix = prefix) }
    1 -> updateEmergencyContact(0) { it.copy(homeOfficeNumberPrefix = prefix) }
    2 -> updateEmergencyContact(1) { it.copy(mobileNumberPrefix = prefix) }
    3 -> updateEmergencyContact(1) { it.copy(homeOfficeNumberPrefix = prefix) }
    4 -> copy(phoneNumberPrefix = prefix)
    else -> this
}
