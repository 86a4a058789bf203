package app.attachments2

import android.content.Context
import android.app.DatePickerDialog
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.saveable.rememberSaveable
import app.navigation3.NavigationActions
import app.types.PhoneField
import app.types.ProfileField
import app.ui.callbacks.DispatchAction
import staffprofile.ui.renderEmergencyContacts
import staffprofile.ui.BankDetailsComposables
import staffprofile.ui.FamilyDetailsComposables
import app.ui.callbacks.LambdaAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringArrayResource
import staffprofile.ui.renderProfileForm
import app.staffprofile.phone.ShgContributionRow
import app.ui.callbacks.StaffProfileSubmitAction
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.ScrollState
import kotlin.jvm.internal.Ref
import com.lordazo.features.core.domain.model.Bank
import java.time.LocalDate
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ScaffoldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.ui.callbacks.ProcessStaffProfile
import app.ui.callbacks.StaffProfileViewModel
import app.ui.theme.AppColors
import coil.compose.AsyncImage
import com.lordazo.R
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import forms.FormNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The content of the profile graph's profile destination (NavigationRouteBuilder kind 2, the one
 * kind that is built): the profile of the associate whose id the route carries
 * (ProfileRoute.PROFILE + "/{associateId}"), or the signed-in staff member's own for "noValue", over the StaffProfileViewModel of the route's entry,
 * which fetches it by that id (ProcessStaffProfile, into staffProfileState). While it loads a
 * spinner shows, a failed load its error with a retry, and then the associate's picture, name and
 * details; the own profile shows the first commit's sections (renderProfileForm and the others, on tabs)
 * instead, whose Save checks and submits it (StaffProfileSubmitAction). The back arrow calls secondAction, and the emergency contacts'
 * code picker opens on controller; the other arguments keep the graph's order, and the screen needs none of them.
 */
class ChatScreenComposable(
    private val controller: NavHostController,
    private val context: Context,
    @Suppress("unused") formNavigator: FormNavigator,
    private val screenContext: ScaffoldState,
    private val sessionStore: SessionStore,
    @Suppress("unused") attachmentViewModel: AttachmentViewModel,
    @Suppress("unused") resultHandler: Function2<*, *, *>,
    @Suppress("unused") firstAction: Function0<*>,
    private val secondAction: Function0<*>,
    @Suppress("unused") scopeHolder: CoroutineScope,
    @Suppress("unused") kind: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content(backStackEntry) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    @OptIn(KoinInternalApi::class)
    @Composable
    private fun Content(backStackEntry: NavBackStackEntry) {
        // "noValue" (the staff menu's Profile, UiHelpers.syncProfileAction) is passed on as absent: the own profile.
        val associateId = backStackEntry.arguments?.getString("associateId")?.takeIf { it != "noValue" }
        val viewModel: StaffProfileViewModel = koinViewModel(viewModelStoreOwner = backStackEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
        // Another associate's profile is not kept as the session's own (isStaffRole false); the own one is.
        val load = {
            viewModel.staffProfileState.value = UIState(true)
            viewModel.viewModelScope.launch(Dispatchers.Main, block = ProcessStaffProfile(viewModel, context, associateId == null, sessionStore, null, null, associateId))
        }
        LaunchedEffect(associateId) { load() }
        val state = viewModel.staffProfileState.value
        val error = state.errorMessage
        val profile = state.data
        scaffold.AppScaffold(screenContext, stringResource(R.string.profile), { secondAction() }, true) {
            when {
                state.isLoading -> helpers.LoadingSpinner(null)
                error != null -> v5.ErrorView(errorMessage = error, onRetryClick = { load() })
                profile != null && associateId == null -> OwnProfileForm(viewModel, profile, backStackEntry)
                profile != null -> ProfileDetails(profile)
            }
        }
    }

    @Composable
    private fun ProfileDetails(profile: StaffProfile) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(15.dp)) {
            AsyncImage(
                model = profile.profilePicUrl,
                contentDescription = null,
                modifier = Modifier.size(80.dp).clip(CircleShape).background(AppColors.placeholder),
            )
            Spacer(Modifier.height(10.dp))
            Text(profile.name, color = AppColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Medium)
            listOf(
                R.string.email to profile.email,
                R.string.phone_number to if (profile.phoneNumber.isEmpty()) "" else profile.phoneNumberPrefix + profile.phoneNumber,
                R.string.nationality to profile.nationality,
                R.string.gender to profile.gender,
            ).forEach { (label, value) ->
                Spacer(Modifier.height(10.dp))
                Text(stringResource(label), color = AppColors.textSecondary, fontSize = 12.sp)
                Text(value, color = AppColors.textPrimary, fontSize = 14.sp)
            }
        }
    }

    /**
     * The own profile over an edited copy (with the two emergency contacts that the sections
     * read): in a first tab its personal details' section (PersonalDetails), in a second its
     * emergency contacts' (EmergencyContacts), in a third its bank details' (BankDetails) and in a
     * fourth its family details' (FamilyDetails); the banks of the bank details' country load once.
     * Save puts the copy in staffProfileState and runs the first commit's pager Save on it
     * (StaffProfileSubmitAction, on its checking page, 2): the first check that fails marks its field
     * and shows its message in the snackbar, else the copy is submitted; the answer, or the error,
     * shows in the snackbar.
     */
    @Composable
    private fun OwnProfileForm(viewModel: StaffProfileViewModel, profile: StaffProfile, backStackEntry: NavBackStackEntry) {
        val contacts = profile.emergencyContacts
        // The emergency contacts' section edits the copy in place and hands the same one back: every write recomposes.
        val edited = remember(profile) {
            mutableStateOf(profile.copy(emergencyContacts = contacts.map { it.copy() } + List(maxOf(0, 2 - contacts.size)) { StaffProfile.EmergencyContact() }), neverEqualPolicy())
        }
        val tab = remember { mutableIntStateOf(0) }
        LaunchedEffect(profile) { viewModel.loadCountryDetails(context, profile.bankDetails.country.ifEmpty { profile.statutoryCountry }) }
        val banks = viewModel.banksState.value
        val submit = viewModel.profileState.value
        val saved = stringResource(R.string.action_save)
        val scope = rememberCoroutineScope()
        // The first commit's pager has three pages and its Save checks and submits on the last (2); this form has one Save, there.
        val pager = rememberPagerState(2) { 3 }
        val formScroll = rememberScrollState()
        val positions = remember { mutableStateOf<Any?>(mutableStateMapOf<ProfileField, Float>()) }
        val message = remember { mutableStateOf<Any?>(null) }
        LaunchedEffect(submit) {
            submit.errorMessage?.let { screenContext.snackbarHostState.showSnackbar(it) }
        }
        Column(Modifier.fillMaxSize()) {
            TabRow(selectedTabIndex = tab.intValue) {
                listOf(R.string.personal_details, R.string.emergency_contact, R.string.title_bank_details, R.string.label_family_details).forEachIndexed { i, label ->
                    Tab(selected = tab.intValue == i, onClick = { tab.intValue = i }, text = { Text(stringResource(label)) })
                }
            }
            if (tab.intValue == 1) EmergencyContacts(viewModel, edited, backStackEntry, Modifier.weight(1f))
            else if (tab.intValue == 2) BankDetails(viewModel, edited, (banks.data as? List<*>)?.filterIsInstance<Bank>() ?: emptyList(), Modifier.weight(1f))
            else if (tab.intValue == 3) FamilyDetails(viewModel, edited, Modifier.weight(1f))
            else PersonalDetails(viewModel, edited, backStackEntry, formScroll, positions, Modifier.weight(1f))
            Button(
                onClick = {
                    viewModel.staffProfileState.value = UIState(false, data = edited.value)
                    StaffProfileSubmitAction(
                        pager, viewModel, true, context, edited.value.id, sessionStore, scope,
                        { scope.launch { screenContext.snackbarHostState.showSnackbar(message.value as String) } },
                        Ref.IntRef(), formScroll, positions, message, tab,
                    ).invoke()
                },
                enabled = !submit.isLoading,
                modifier = Modifier.fillMaxWidth().padding(15.dp),
            ) { Text(saved) }
        }
    }

    /**
     * The first commit's personal details section (renderProfileForm) over the edited copy: its
     * country sections follow the copy's statutory country and card type, an edit clears the field in
     * error (DispatchAction kind 0), a date row opens the date picker of its field, and the phone
     * number's code opens the profile graph's code picker, whose pick comes back as countryCode.
     */
    @Composable
    private fun PersonalDetails(viewModel: StaffProfileViewModel, edited: MutableState<StaffProfile>, backStackEntry: NavBackStackEntry, scroll: ScrollState, positionsState: MutableState<Any?>, modifier: Modifier) {
        val picked by backStackEntry.savedStateHandle.getStateFlow<String?>("SelectCountry", null).collectAsState()
        val caller = rememberSaveable { mutableStateOf(PhoneField.PHONE_NUMBER) }
        @Suppress("UNCHECKED_CAST")
        val positions = positionsState.value as MutableMap<ProfileField, Float>
        val initialMaritalStatus = remember { edited.value.maritalStatus }
        val pickCode = remember(controller) { NavigationActions(7, controller) }
        Column(modifier.verticalScroll(scroll)) {
            renderProfileForm(
                false, initialMaritalStatus, edited.value, viewModel.profileFieldState.value, positions, picked,
                caller.value, { caller.value = it }, { field, y -> positions[field] = y }, { edited.value = it },
                { DispatchAction(0, viewModel).invoke() }, { field -> pickDate(edited, field) },
                { message -> viewModel.viewModelScope.launch { screenContext.snackbarHostState.showSnackbar(message) } }, pickCode,
            )
            // The self-help group contribution, which only the other version's form (StaffProfileContent) holds.
            Text(stringResource(R.string.shg_contribution), Modifier.padding(start = 15.dp, top = 15.dp))
            listOf("MBMF", "SINDA", "CDAC", "ECF", "N/A").forEach { ShgContributionRow(Modifier.padding(start = 15.dp, top = 10.dp), edited.value, it) { p -> edited.value = p } }
        }
    }

    /**
     * The first commit's emergency contacts section (renderEmergencyContacts) over the edited copy: an
     * edit clears the field in error (DispatchAction kind 0), and a phone row's country code opens the
     * profile graph's code picker (NavigationActions kind 7), whose pick ("SelectCountry" in this entry's
     * saved state) goes into the prefix of the row that opened it.
     */
    @Composable
    private fun EmergencyContacts(viewModel: StaffProfileViewModel, edited: MutableState<StaffProfile>, backStackEntry: NavBackStackEntry, modifier: Modifier) {
        val picked by backStackEntry.savedStateHandle.getStateFlow<String?>("SelectCountry", null).collectAsState()
        val caller = rememberSaveable { mutableStateOf(PhoneField.CP1_MOBILE_NUMBER) }
        val positions = remember { mutableStateMapOf<ProfileField, Any?>() }
        val pickCode = remember(controller) { NavigationActions(7, controller) }
        Column(modifier.verticalScroll(rememberScrollState())) {
            renderEmergencyContacts(
                false, edited.value, { edited.value = it }, viewModel.profileFieldState.value, positions, picked,
                caller.value, { caller.value = it }, DispatchAction(0, viewModel), { field, y -> positions[field] = y }, pickCode,
            )
        }
    }

    /**
     * The first commit's bank details section (BankDetailsComposables) over the edited copy: the
     * banks of the chosen bank country (loaded again when the country changes, LambdaAction kind 0)
     * and, for a chosen bank, its locations' BICs; an edit clears the field in error (DispatchAction kind 0).
     */
    @Composable
    private fun BankDetails(viewModel: StaffProfileViewModel, edited: MutableState<StaffProfile>, banks: List<Bank>, modifier: Modifier) {
        val positions = remember { mutableStateMapOf<ProfileField, Int>() }
        val loadBanks = remember(viewModel) { LambdaAction(0, viewModel, context) }
        Column(modifier.verticalScroll(rememberScrollState())) {
            BankDetailsComposables.BankDetailsSection(
                false, stringArrayResource(R.array.country_names).toList(), banks, viewModel.profileFieldState.value, positions,
                edited.value, { field, y -> positions[field] = y }, { edited.value = it }, DispatchAction(0, viewModel), loadBanks,
            )
        }
    }

    /**
     * The first commit's family details section (FamilyDetailsComposables) over the edited copy: its
     * members, each opened in the family details form, the add button, and the form's errors in the snackbar.
     */
    @Composable
    private fun FamilyDetails(viewModel: StaffProfileViewModel, edited: MutableState<StaffProfile>, modifier: Modifier) {
        val positions = remember { mutableStateMapOf<ProfileField, Int>() }
        Column(modifier.verticalScroll(rememberScrollState())) {
            FamilyDetailsComposables.FamilyDetailsSection(
                false, edited.value, positions, { field, y -> positions[field] = y }, { edited.value = it },
                { message -> viewModel.viewModelScope.launch { screenContext.snackbarHostState.showSnackbar(message) } },
            )
        }
    }

    /** A date picker from the field's date (today when it has none); the pick goes in as yyyy-MM-dd. */
    private fun pickDate(edited: MutableState<StaffProfile>, field: ProfileField) {
        val current = edited.value.let {
            when (field) {
                ProfileField.DATE_OF_BIRTH -> it.dateOfBirth
                ProfileField.FIRST_PR_GRANTED_DATE -> it.firstPrGrantedDate
                ProfileField.STUDENT_PASS_EXPIRY_DATE -> it.studentPassExpiryDate
                else -> it.workPermitExpiryDate
            }
        }.take(10)
        val date = runCatching { LocalDate.parse(current) }.getOrDefault(LocalDate.now())
        DatePickerDialog(context, { _, year, month, day ->
            val picked = LocalDate.of(year, month + 1, day).toString()
            edited.value = edited.value.let {
                when (field) {
                    ProfileField.DATE_OF_BIRTH -> it.copy(dateOfBirth = picked)
                    ProfileField.FIRST_PR_GRANTED_DATE -> it.copy(firstPrGrantedDate = picked)
                    ProfileField.STUDENT_PASS_EXPIRY_DATE -> it.copy(studentPassExpiryDate = picked)
                    else -> it.copy(workPermitExpiryDate = picked)
                }
            }
        }, date.year, date.monthValue - 1, date.dayOfMonth).show()
    }
}

