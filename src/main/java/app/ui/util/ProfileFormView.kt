package app.ui.util

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.navigation3.NavigationActions
import app.types.PhoneField
import app.types.ProfileField
import app.ui.callbacks.DispatchAction
import app.ui.callbacks.LambdaAction
import app.ui.callbacks.ViewModelCallback
import com.lordazo.R
import com.lordazo.features.core.domain.model.Bank
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import helpers.LoadingSpinner
import staffprofile.ui.BankDetailsComposables
import staffprofile.ui.FamilyDetailsComposables
import staffprofile.ui.renderEmergencyContacts
import staffprofile.ui.renderProfileForm

/** The profile graph's country code picker, which the profile screen's host provides to the form's phone rows. */
val LocalCountryCodePicker = staticCompositionLocalOf<NavigationActions?> { null }

/**
 * The profile screen's first page: the first commit's sections of the profile, one under the
 * other in [scroll] (personal details, emergency contacts, bank details, family details), over
 * the shown [profile]. An edit goes to [onChange] and clears the field marked missing
 * ([onEdit]); a field reports its place ([recordPosition]), which the Save scrolls to; a date row
 * hands its field to [onPickDate], a message goes to [onMessage]; a phone code opens the picker
 * that the host provides, whose pick comes back in the route's saved state ("SelectCountry") and
 * goes to the row that opened it. The bank section's banks are [banks], loaded again when its
 * country changes. Its JVM form is ProfileFormContent(ScrollState, boolean, String, List, List,
 * StaffProfile, Map, ProfileField, ViewModelCallback, Function2, Function1, String, Object,
 * Function1, Function1, Function1, Composer, int); ProfileFormContentKt (Java) calls it so.
 */
@JvmName("ProfileFormContent")
@Composable
fun ProfileFormContent(
    scroll: ScrollState,
    loading: Boolean,
    nationality: String?,
    countries: List<*>,
    banks: List<*>,
    profile: StaffProfile,
    positions: Map<*, *>,
    errorField: ProfileField?,
    onEdit: ViewModelCallback,
    recordPosition: (ProfileField, Float) -> Unit,
    onChange: (StaffProfile) -> Unit,
    staffId: String,
    documentLauncher: Any?,
    onPickDate: (Any?) -> Unit,
    onMessage: (Any?) -> Unit,
    onOpenAttachment: (Any?) -> Unit,
) {
    val context = LocalContext.current
    val viewModel = onEdit.viewModel
    val entry = LocalViewModelStoreOwner.current as? NavBackStackEntry
    val picked = entry?.savedStateHandle?.getStateFlow<String?>("SelectCountry", null)?.collectAsState()?.value
    val caller = rememberSaveable { mutableStateOf(PhoneField.PHONE_NUMBER) }
    val initialMaritalStatus = remember(staffId) { profile.maritalStatus }
    val pickCode = LocalCountryCodePicker.current
    // The pick goes to the section whose row opened the picker: the staff member's and the spouse's phone, or a contact's.
    val ownPick = picked.takeIf { caller.value == PhoneField.PHONE_NUMBER || caller.value == PhoneField.SPOUSE_PHONE_NUMBER }
    val contactPick = picked.takeIf { ownPick == null }
    val field = errorField ?: ProfileField.NONE
    val sectionPositions = remember { mutableStateMapOf<ProfileField, Int>() }
    val loadBanks = remember(viewModel) { LambdaAction(0, viewModel, context) }
    @Suppress("UNCHECKED_CAST")
    val fieldPositions = positions as Map<ProfileField, Float>
    // The fields report their place on the screen; the Save scrolls to their place in this column, below its top.
    val top = remember { mutableFloatStateOf(0f) }
    val record = { f: ProfileField, y: Float -> recordPosition(f, y - top.floatValue + scroll.value) }
    Column(Modifier.fillMaxSize().onGloballyPositioned { top.floatValue = it.positionInRoot().y }.verticalScroll(scroll)) {
        if (loading) LoadingSpinner(null)
        renderProfileForm(
            false, initialMaritalStatus, profile, field, fieldPositions, ownPick, caller.value, { caller.value = it },
            record, onChange, onEdit, { onPickDate(it) }, { onMessage(it) }, pickCode,
        )
        renderEmergencyContacts(
            false, profile, onChange, field, fieldPositions, contactPick, caller.value, { caller.value = it }, DispatchAction(0, viewModel),
            { f, y -> record(f, (y as Number).toFloat()) }, pickCode,
        )
        BankDetailsComposables.BankDetailsSection(
            false, stringArrayResource(R.array.country_names).toList(), banks.filterIsInstance<Bank>(), field, sectionPositions,
            profile, { f, y -> sectionPositions[f] = y }, onChange, DispatchAction(0, viewModel), loadBanks,
        )
        FamilyDetailsComposables.FamilyDetailsSection(false, profile, sectionPositions, { f, y -> sectionPositions[f] = y }, onChange, { onMessage(it) })
    }
    // Once the sections' effects (launched before this one) have taken the pick, it is spent: a row that opens the picker later gets none before its own.
    LaunchedEffect(picked) {
        if (picked != null) entry?.savedStateHandle?.set("SelectCountry", null)
    }
}
