package staffprofile.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.roster.options.RosterFormOptions
import app.types.ProfileField
import app.ui.theme.Typography
import com.lordazo.R
import com.lordazo.features.auth.data.remote.AuthApi
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import dropdown.ProfileDropdownField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import textfield.ProfileTextField

/*
 * The pieces of the personal details form (renderProfileForm) that the tree holds under no name:
 * its country and card type sections, its notices, the identity number's mask icon and the password
 * check that unmasks it. The date sections draw the form's compiled date rows (PayslipListContent).
 */

/** The form's field positions as the compiled rows report them (the layout, then the field). */
private fun positionReporter(updateViewPosition: (ProfileField, Float) -> Unit) =
    { coordinates: LayoutCoordinates, field: ProfileField -> updateViewPosition(field, coordinates.positionInRoot().y) }

/** A field that records its first laid-out y position under [field]. */
private fun Modifier.reportsPosition(field: ProfileField, positions: Map<ProfileField, Float>, update: (ProfileField, Float) -> Unit) =
    onGloballyPositioned { if (field !in positions) update(field, it.positionInRoot().y) }

/** Singapore's identity type (NRIC or FIN), picked from the form's identity types. */
@Composable
fun SingaporeIdentitySection(
    profile: StaffProfile, errorField: ProfileField, identityTypes: Array<String>, modifier: Modifier,
    positions: Map<ProfileField, Float>, updateViewPosition: (ProfileField, Float) -> Unit,
    onValueChanged: (() -> Unit)?, updateAssociateData: (StaffProfile) -> Unit,
) {
    ProfileDropdownField(
        modifier = modifier.reportsPosition(ProfileField.IDENTITY_TYPE, positions, updateViewPosition),
        isCompulsory = profile.isIdentityTypeCompulsory,
        menuModifier = Modifier,
        isEditable = profile.isIdentityTypeEditable,
        isError = errorField == ProfileField.IDENTITY_TYPE,
        options = identityTypes.toList(),
        label = stringResource(R.string.identity_type),
        selectedValue = profile.identityType,
        onValueSelected = {
            onValueChanged?.invoke()
            updateAssociateData(profile.copy(identityType = it))
        },
    )
}

/** The eye of the masked identity number: open while the full number shows. */
@Composable
fun VisibilityToggleIcon(visible: Boolean) {
    Icon(if (visible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility, contentDescription = null)
}

/** A yes or no question in the form's grey card. */
@Composable
private fun YesNoQuestion(modifier: Modifier, question: String, answer: Boolean, onAnswer: (Boolean) -> Unit) {
    Column(modifier) {
        Text(question, Modifier.padding(start = 16.dp, top = 9.dp, end = 16.dp), style = Typography.textStyle12Surface(currentComposer))
        Row(Modifier.padding(start = 18.dp, end = 18.dp), verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = answer, onClick = { onAnswer(true) }, modifier = Modifier.size(32.dp))
            Text(stringResource(R.string.yes), Modifier.padding(end = 15.dp))
            RadioButton(selected = !answer, onClick = { onAnswer(false) }, modifier = Modifier.size(32.dp))
            Text(stringResource(R.string.no))
        }
    }
}

/** A work pass holder's question: whether they hold a work permit (which shows its expiry date). */
@Composable
fun WorkPassSection(profile: StaffProfile, modifier: Modifier, @Suppress("UNUSED_PARAMETER") context: Context, updateAssociateData: (StaffProfile) -> Unit) {
    YesNoQuestion(modifier, stringResource(R.string.work_permit), profile.workPermit) {
        updateAssociateData(profile.copy(workPermit = it))
    }
}

/** The work permit's expiry date (the compiled row of the work permit). */
@Composable
fun AnimatedVisibilityScope.WorkPermitSection(
    profile: StaffProfile, errorField: ProfileField, modifier: Modifier, toggleDatePicker: (ProfileField) -> Unit,
    positions: Map<ProfileField, Float>, updateViewPosition: (ProfileField, Float) -> Unit,
) {
    PayslipListContent(profile, errorField, modifier, toggleDatePicker, positions, positionReporter(updateViewPosition), 2)
        .invoke(this, currentComposer, 0)
}

/** A blue card holder's first PR granted date (the compiled row). */
@Composable
fun AnimatedVisibilityScope.BlueCardSection(
    profile: StaffProfile, errorField: ProfileField, modifier: Modifier, toggleDatePicker: (ProfileField) -> Unit,
    positions: Map<ProfileField, Float>, updateViewPosition: (ProfileField, Float) -> Unit,
) {
    PayslipListContent(profile, errorField, modifier, toggleDatePicker, positions, positionReporter(updateViewPosition), 0)
        .invoke(this, currentComposer, 0)
}

/** A student pass holder's pass expiry date (the compiled row). */
@Composable
fun AnimatedVisibilityScope.StudentPassSection(
    errorField: ProfileField, profile: StaffProfile, modifier: Modifier, toggleDatePicker: (ProfileField) -> Unit,
    positions: Map<ProfileField, Float>, updateViewPosition: (ProfileField, Float) -> Unit,
) {
    PayslipListContent(errorField, profile, modifier, toggleDatePicker, positions, positionReporter(updateViewPosition))
        .invoke(this, currentComposer, 0)
}

/** Another card type, said in the profile's remarks. */
@Composable
fun OtherCardTypeSection(profile: StaffProfile, modifier: Modifier, onValueChanged: (() -> Unit)?, updateAssociateData: (StaffProfile) -> Unit) {
    ProfileTextField(
        modifier = modifier, label = stringResource(R.string.other_card_type), isCompulsory = true,
        isEditable = true, isError = false, value = profile.remarks,
        onValueChange = {
            onValueChanged?.invoke()
            updateAssociateData(profile.copy(remarks = it))
        },
    )
}

/** The income tax and passport numbers, in capitals (Malaysia's and Thailand's). */
@Composable
private fun TaxAndPassportNumbers(profile: StaffProfile, modifier: Modifier, updateAssociateData: (StaffProfile) -> Unit) {
    val capitals = KeyboardOptions(capitalization = KeyboardCapitalization.Characters)
    Column {
        ProfileTextField(modifier, stringResource(R.string.income_tax_number), false, true, false, profile.incomeTaxNumber, capitals) {
            updateAssociateData(profile.copy(incomeTaxNumber = it))
        }
        ProfileTextField(modifier, stringResource(R.string.passport_number), false, true, false, profile.passportNumber, capitals) {
            updateAssociateData(profile.copy(passportNumber = it))
        }
    }
}

@Composable
fun MalaysiaSection(profile: StaffProfile, modifier: Modifier, updateAssociateData: (StaffProfile) -> Unit) =
    TaxAndPassportNumbers(profile, modifier, updateAssociateData)

@Composable
fun ThailandSection(modifier: Modifier, profile: StaffProfile, updateAssociateData: (StaffProfile) -> Unit) =
    TaxAndPassportNumbers(profile, modifier, updateAssociateData)

/** The note under a student's profile. */
@Composable
fun StudentNotice() {
    Text(stringResource(R.string.student_note), Modifier.padding(start = 15.dp, top = 5.dp, end = 15.dp), style = Typography.textStyle12Surface(currentComposer))
}

/** The note when a single staff member marks themselves married. */
@Composable
fun MarriageNotice() {
    Text(stringResource(R.string.marriage_notice), Modifier.padding(start = 15.dp, top = 5.dp, end = 15.dp), style = Typography.textStyle12Surface(currentComposer))
}

/** Indonesia's identity type, picked from the identity types of the app's resources. */
@Composable
fun IndonesiaIdentitySection(
    profile: StaffProfile, errorField: ProfileField, modifier: Modifier, positions: Map<ProfileField, Float>,
    updateViewPosition: (ProfileField, Float) -> Unit, onValueChanged: (() -> Unit)?,
    context: Context, updateAssociateData: (StaffProfile) -> Unit,
) {
    ProfileDropdownField(
        modifier = modifier.reportsPosition(ProfileField.IDENTITY_TYPE, positions, updateViewPosition),
        isCompulsory = profile.isIdentityTypeCompulsory,
        menuModifier = Modifier,
        isEditable = profile.isIdentityTypeEditable,
        isError = errorField == ProfileField.IDENTITY_TYPE,
        options = context.resources.getStringArray(R.array.identity_types).toList(),
        label = stringResource(R.string.identity_type),
        selectedValue = profile.identityType,
        onValueSelected = {
            onValueChanged?.invoke()
            updateAssociateData(profile.copy(identityType = it))
        },
    )
}

/**
 * Indonesia's social security (BPJS of employment and health) and tax (NPWP) numbers, as the
 * compiled section draws them: the BPJS numbers are compulsory, and locked for a role
 * listed in RosterFormOptions.bypassUserIds; the tax number is optional and never locked.
 */
@Composable
fun IndonesiaTaxSection(
    profile: StaffProfile, errorField: ProfileField, modifier: Modifier, positions: Map<ProfileField, Float>,
    updateViewPosition: (ProfileField, Float) -> Unit, onValueChanged: (() -> Unit)?, updateAssociateData: (StaffProfile) -> Unit,
) {
    val editable = profile.rbacTypes.none { it in RosterFormOptions.bypassUserIds }
    Column {
        ProfileTextField(
            modifier.reportsPosition(ProfileField.BPJS_OF_EMPLOYMENT, positions, updateViewPosition), stringResource(R.string.bpjs_of_employment),
            editable, editable, errorField == ProfileField.BPJS_OF_EMPLOYMENT, profile.BPJSKetenagakerjaanNo,
        ) {
            onValueChanged?.invoke()
            updateAssociateData(profile.copy(BPJSKetenagakerjaanNo = it))
        }
        ProfileTextField(
            modifier.reportsPosition(ProfileField.BPJS_HEALTH, positions, updateViewPosition), stringResource(R.string.bpjs_health),
            editable, editable, errorField == ProfileField.BPJS_HEALTH, profile.BPJSKesehatanNo,
        ) {
            onValueChanged?.invoke()
            updateAssociateData(profile.copy(BPJSKesehatanNo = it))
        }
        ProfileTextField(
            modifier.reportsPosition(ProfileField.NPWP, positions, updateViewPosition), stringResource(R.string.npwp),
            false, true, errorField == ProfileField.NPWP, profile.npwpNo,
        ) {
            onValueChanged?.invoke()
            updateAssociateData(profile.copy(npwpNo = it))
        }
    }
}

/** A married Malaysian's spouse: name, identity and income tax numbers and phone, whose code opens the picker. */
@Composable
fun SpouseSection(
    profile: StaffProfile, modifier: Modifier, updateSelectCountryCaller: (app.types.PhoneField) -> Unit,
    onShowCountryPicker: (() -> Unit)?, updateAssociateData: (StaffProfile) -> Unit,
) {
    Column {
        ProfileTextField(modifier, stringResource(R.string.spouse_name), false, true, false, profile.spouseName) {
            updateAssociateData(profile.copy(spouseName = it))
        }
        ProfileTextField(modifier, stringResource(R.string.spouse_identity_number), false, true, false, profile.spouseIdentityNumber) {
            updateAssociateData(profile.copy(spouseIdentityNumber = it))
        }
        ProfileTextField(modifier, stringResource(R.string.spouse_income_tax_number), false, true, false, profile.spouseIncomeTaxNumber) {
            updateAssociateData(profile.copy(spouseIncomeTaxNumber = it))
        }
        phonefield.PhoneNumberField(
            modifier = modifier, phoneNumber = profile.spousePhoneNumber, countryCode = profile.spousePhoneNumberPrefix,
            isCompulsory = false, label = stringResource(R.string.spouse_phone), placeholder = stringResource(R.string.spouse_phone),
            keyboardOptions = KeyboardOptions.Default, onValueChange = { updateAssociateData(profile.copy(spousePhoneNumber = it)) },
            onCountryCodeClick = {
                updateSelectCountryCaller(app.types.PhoneField.SPOUSE_PHONE_NUMBER)
                onShowCountryPicker?.invoke()
            },
            isEditable = true, isError = false,
        )
    }
}

/**
 * Checks the staff member's password (a log-in with their e-mail, AuthApi's postLogin): when it
 * holds, onVerified; if the request itself fails, its error's message goes to onShowError; otherwise
 * the server's message (or a wrong-password one) goes to onShowError.
 */
fun verifyIdentityAccess(context: Context, profile: StaffProfile, password: String, onVerified: () -> Unit, onShowError: (String) -> Unit) {
    val api = GlobalContext.get().get<AuthApi>()
    MainScope().launch {
        val result = withContext(Dispatchers.IO) {
            runCatching { api.postLogin(mapOf("email" to profile.email, "password" to password)).execute() }
        }
        val response = result.getOrNull()
        if (response?.isSuccessful == true) {
            onVerified()
        } else if (response == null) {
            val error = result.exceptionOrNull()
            onShowError(error?.localizedMessage ?: error.toString())
        } else {
            val message = runCatching { JSONObject(response!!.errorBody()!!.string()).getString("message") }.getOrNull()
            onShowError(message ?: context.getString(R.string.error_password_wrong))
        }
    }
}
