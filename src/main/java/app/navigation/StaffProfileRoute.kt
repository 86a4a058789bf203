package app.navigation

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.navigation3.NavigationActions
import app.types.DocumentType2
import app.types.ProfileField
import app.ui.callbacks.ProcessStaffProfile
import app.ui.callbacks.StaffProfileContent
import app.ui.callbacks.StaffProfileViewModel
import app.ui.util.LocalCountryCodePicker
import com.lordazo.R
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.AttachmentBase64File
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import forms.FormNavigator
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The content of the profile graph's profile destination (ProfileRoute.PROFILE + "/{associateId}"):
 * the first commit's staff profile screen (StaffProfileContent, kind 1: a spinner while the profile
 * loads, then the header, the tabs over their three pages and the footer's Next or Save) over the
 * StaffProfileViewModel of the route's entry, which fetches the profile of the associate whose id
 * the route carries, or the signed-in staff member's own for "noValue" (ProcessStaffProfile). It
 * holds what the screen is handed: the pager, the scrolls, the sheet, and the launchers whose
 * file goes to the attachment that waits for it (the view model's pendingAttachment; with none,
 * the image is the new profile picture); a form's message and the submit's error show in the
 * snackbar, a date row's field opens a date picker, and a phone code opens the graph's code picker
 * (NavigationActions kind 7). It is framed in the app bar of the host's [screenContext], whose back
 * arrow calls [secondAction]; the other arguments keep the graph's order, and the screen needs none of them.
 */
class StaffProfileRoute(
    private val controller: NavHostController,
    private val context: Context,
    @Suppress("unused") formNavigator: FormNavigator,
    private val screenContext: ScaffoldState,
    private val sessionStore: SessionStore,
    private val attachmentViewModel: AttachmentViewModel,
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

    @OptIn(KoinInternalApi::class, ExperimentalMaterialApi::class)
    @Composable
    private fun Content(backStackEntry: NavBackStackEntry) {
        // "noValue" (the staff menu's Profile, UiHelpers.syncProfileAction) is passed on as absent: the own profile.
        val associateId = backStackEntry.arguments?.getString("associateId")?.takeIf { it != "noValue" }
        val viewModel: StaffProfileViewModel = koinViewModel(viewModelStoreOwner = backStackEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
        // Loaded once for the entry: back from the code picker, the edits stay. Another associate's profile is not kept as the session's own.
        LaunchedEffect(associateId) {
            if (viewModel.staffProfileState.value.data == null) {
                viewModel.staffProfileState.value = UIState(true)
                viewModel.viewModelScope.launch(Dispatchers.Main, block = ProcessStaffProfile(viewModel, context, associateId == null, sessionStore, null, null, associateId))
            }
        }
        val loaded = viewModel.staffProfileState.value.data
        // The Save reads two emergency contacts; the banks of the bank details' country load once a profile.
        LaunchedEffect(loaded?.id, loaded == null) {
            val profile = viewModel.staffProfileState.value.data ?: return@LaunchedEffect
            val contacts = profile.emergencyContacts
            if (contacts.size < 2) {
                viewModel.onFieldChanged(profile.copy(emergencyContacts = contacts + List(2 - contacts.size) { StaffProfile.EmergencyContact() }))
            }
            viewModel.loadCountryDetails(context, profile.bankDetails.country.ifEmpty { profile.statutoryCountry })
        }
        val submit = viewModel.profileState.value
        LaunchedEffect(submit) {
            submit.errorMessage?.let { screenContext.snackbarHostState.showSnackbar(it) }
        }

        val scope = rememberCoroutineScope()
        val tabs = listOf(stringResource(R.string.personal_details), stringResource(R.string.supporting_documents), stringResource(R.string.signature_title))
        val pager = rememberPagerState { tabs.size }
        val selectedTab = remember { mutableIntStateOf(0) }
        val formScroll = rememberScrollState()
        val personalScroll = rememberScrollState()
        val signatureScroll = rememberScrollState()
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        val sheetContent = remember { mutableStateOf<Any?>(null) }
        val sheetOptions = remember { mutableStateOf<Any?>(null) }
        val fieldPositions = remember { mutableStateOf<Any?>(mutableStateMapOf<ProfileField, Float>()) }
        val dateField = remember { mutableStateOf<Any?>(null) }
        val message = remember { mutableStateOf<Any?>(null) }
        val pendingAction = remember { Ref.ObjectRef<Any?>() }
        val targetPage = remember { Ref.IntRef() }
        val onFile: (Uri?) -> Unit = { uri -> if (uri != null) takeFile(viewModel, uri) }
        val fileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), onFile)
        val documentLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), onFile)
        val signatureLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), onFile)
        val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
        // What the sheet shows: the profile picture (0, the header's) or a document.
        LaunchedEffect(sheetContent.value) {
            val shown = sheetContent.value as? Attachment
                ?: viewModel.staffProfileState.value.data?.takeIf { sheetContent.value == 0 }?.let { Attachment(name = it.name, url = it.profilePicUrl) }
            if (shown != null) attachmentViewModel.uiState.value = UIState(false, data = shown)
        }
        val onPickPhoto: () -> Unit = {
            viewModel.pendingAttachment.value = null
            fileLauncher.launch("image/*")
        }
        val onShowDialog: () -> Unit = { (dateField.value as? ProfileField)?.let { pickDate(viewModel, it) } }
        val onShowMessage: () -> Unit = { (message.value as? String)?.let { scope.launch { screenContext.snackbarHostState.showSnackbar(it) } } }
        val onPickFile: (Any?, Any?) -> Unit = { attachment, launcher ->
            viewModel.pendingAttachment.value = attachment as Attachment
            @Suppress("UNCHECKED_CAST")
            (launcher as ManagedActivityResultLauncher<String, Uri?>).launch(if (attachment.name.equals(DocumentType2.SIGNATURE.value, true)) "image/*" else "*/*")
        }
        @Suppress("UNCHECKED_CAST")
        val screen = StaffProfileContent(
            attachmentViewModel, viewModel, viewModel.staffProfileState as MutableState<Any?>, sheetContent,
            viewModel.countriesState as MutableState<Any?>, viewModel.banksState as MutableState<Any?>, fieldPositions, dateField, message, sheetOptions,
            viewModel.attachmentUpdateState as MutableState<Any?>, viewModel.attachmentsState as MutableState<Any?>, selectedTab, context,
            sessionStore, formScroll, personalScroll, signatureScroll, associateId ?: sessionStore.staffProfile.id,
            loaded?.id ?: associateId ?: sessionStore.staffProfile.id, tabs, fileLauncher, documentLauncher, signatureLauncher, scope, onPickPhoto,
            onShowDialog, onShowMessage, onPickFile, targetPage, pendingAction, permissionLauncher, pager, sheetState, true,
        )
        val pickCode = remember(controller) { NavigationActions(7, controller) }
        scaffold.AppScaffold(screenContext, stringResource(R.string.profile), { secondAction() }, true) {
            CompositionLocalProvider(LocalCountryCodePicker provides pickCode) {
                screen.invoke(currentComposer, 0)
            }
        }
    }

    /** The picked file: for the attachment that waits for it, its content (a signature's image shows too); with none, the new profile picture. */
    private fun takeFile(viewModel: StaffProfileViewModel, uri: Uri) {
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        val pending = viewModel.pendingAttachment.value
        val profile = viewModel.staffProfileState.value.data
        if (pending == null || profile == null) {
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { viewModel.bitmapState.value = it }
            return
        }
        val mime = context.contentResolver.getType(uri).orEmpty()
        val file = AttachmentBase64File(mime.substringAfter('/'), Base64.encodeToString(bytes, Base64.NO_WRAP), mime, uri.lastPathSegment.orEmpty())
        val attachment = pending.copy(file = file)
        val attachments = if (profile.attachments.any { it.id == pending.id }) profile.attachments.map { if (it.id == pending.id) attachment else it }
        else profile.attachments + attachment
        viewModel.onFieldChanged(profile.copy(attachments = attachments))
        if (pending.name.equals(DocumentType2.SIGNATURE.value, true)) {
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { viewModel.onSaveSignature(it) }
        }
        viewModel.pendingAttachment.value = null
    }

    /** A date picker from the field's date (today when it has none); the pick goes in as yyyy-MM-dd. */
    private fun pickDate(viewModel: StaffProfileViewModel, field: ProfileField) {
        val profile = viewModel.staffProfileState.value.data ?: return
        val current = when (field) {
            ProfileField.DATE_OF_BIRTH -> profile.dateOfBirth
            ProfileField.FIRST_PR_GRANTED_DATE -> profile.firstPrGrantedDate
            ProfileField.STUDENT_PASS_EXPIRY_DATE -> profile.studentPassExpiryDate
            else -> profile.workPermitExpiryDate
        }.take(10)
        val date = runCatching { LocalDate.parse(current) }.getOrDefault(LocalDate.now())
        DatePickerDialog(context, { _, year, month, day ->
            val picked = LocalDate.of(year, month + 1, day).toString()
            val now = viewModel.staffProfileState.value.data ?: return@DatePickerDialog
            viewModel.onFieldChanged(
                when (field) {
                    ProfileField.DATE_OF_BIRTH -> now.copy(dateOfBirth = picked)
                    ProfileField.FIRST_PR_GRANTED_DATE -> now.copy(firstPrGrantedDate = picked)
                    ProfileField.STUDENT_PASS_EXPIRY_DATE -> now.copy(studentPassExpiryDate = picked)
                    else -> now.copy(workPermitExpiryDate = picked)
                }
            )
        }, date.year, date.monthValue - 1, date.dayOfMonth).show()
    }
}
