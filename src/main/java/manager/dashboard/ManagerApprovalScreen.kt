/*
 * Builds the manager dashboard home screen. It holds the UI state for the filter, menu, dialogs,
 * search, selection, rejection remarks and attachments. It wires an image picker that opens only
 * after camera permission is granted, and reloads the dashboard each time the screen resumes. It
 * then renders AppScaffold on the home route and passes every state, toggle, view model and
 * navigation callback to ErrorScreenContent, whose Content draws the body. The view model owns the
 * request states; this composable only mirrors them through rememberUpdatedState. It also owns the
 * short-lived UI flags that ErrorScreenContent reads and flips.
 */
@file:JvmName("ManagerApprovalScreen")

package manager.dashboard

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.attachment.SessionStore
import app.claims.ManagerClaimsViewModel
import app.leave.LeaveManagerViewModel
import app.manager.menu.ManagerMenuAction
import app.navigation.MainRoute
import app.navigation.NavigationClickAction
import app.navigation.routes.NavEventHandler
import app.navigation.routes.RouteNavigator
import app.timesheet.ui2.PelviVanViewModel
import app.types.AttachmentSource
import app.ui.scaffold.AppScaffold
import forms.FormNavigator
import kotlinx.coroutines.launch
import androidx.compose.material.ScaffoldState

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun render(
    context: Context,
    sharedPrefs: SessionStore,
    formNavigator: FormNavigator,
    screenContext: ScaffoldState,
    homeVM: ManagerDashboardViewModel,
    claimsVM: ManagerClaimsViewModel,
    leaveVM: LeaveManagerViewModel,
    timesheetVM: PelviVanViewModel,
    sessionLauncher: Function0<Unit>,
    menuAction: ManagerMenuAction,
    navEventHandler: NavEventHandler,
    rosterNav: RouteNavigator,
    chatCallback: NavigationClickAction,
    notificationsClick: NavigationClickAction,
    notifNav: RouteNavigator,
    profileClick: NavigationClickAction,
    profileNav: RouteNavigator,
    quickActionClick: NavigationClickAction,
    quickActionNav: RouteNavigator,
    fragmentAction: Function0<Unit>,
    badgeClick: NavigationClickAction,
    defaultActivityComposable: NavigationClickAction,
    logoutClick: NavigationClickAction,
) {
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val messageText = remember { mutableStateOf("") }
    // Stores the text and then shows a short toast. ErrorScreenContent gets a no-argument wrapper
    // that re-shows messageText's current value, so callers must set messageText before invoking
    // it.
    val onShowMessage: (String) -> Unit = { message ->
        messageText.value = message
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
    // Starts hidden; choosing an attachment source hides it again from a coroutine, because hide()
    // suspends.
    val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    var selectedIds = emptyList<Any?>()
    var selectedItem = remember { mutableStateOf<Any?>(null) }
    // Only the rememberSaveable flags survive activity recreation; the plain remember dialogs,
    // menu, search text and remarks reset to closed or empty.
    val showFilter = rememberSaveable { mutableStateOf(false) }
    // Each toggle flips its flag, so calling one twice restores the original state; none of them
    // forces a value.
    val onToggleFilter = { showFilter.value = !showFilter.value }
    val showAttachmentDialog = remember { mutableStateOf(false) }
    val onToggleAttachmentDialog = { showAttachmentDialog.value = !showAttachmentDialog.value }
    // The session store is read only when no saved value exists, so a dismissed rating prompt
    // stays dismissed across rotation.
    val showOnboarding = rememberSaveable { mutableStateOf(sharedPrefs.isRatingDue(context)) }
    val onToggleOnboarding = { showOnboarding.value = !showOnboarding.value }
    val showClaimDialog = remember { mutableStateOf(false) }
    val onToggleClaimDialog = { showClaimDialog.value = !showClaimDialog.value }
    val showLeaveDialog = remember { mutableStateOf(false) }
    val onToggleLeaveDialog = { showLeaveDialog.value = !showLeaveDialog.value }
    val showTimesheetDialog = remember { mutableStateOf(false) }
    val onToggleTimesheetDialog = { showTimesheetDialog.value = !showTimesheetDialog.value }
    val showLogoutDialog = remember { mutableStateOf(false) }
    val onToggleLogoutDialog = { showLogoutDialog.value = !showLogoutDialog.value }
    val showMenu = remember { mutableStateOf(false) }
    val onToggleMenu = { showMenu.value = !showMenu.value }
    val rejectionRemarks = remember { mutableStateOf("") }
    // With neverEqualPolicy, assigning the same list instance still notifies readers, so
    // re-setting after an in-place change recomposes.
    val selectedList = remember { mutableStateOf(selectedIds, neverEqualPolicy()) }
    val searchQuery = remember { mutableStateOf("") }
    val selectedId = remember { mutableStateOf("") }
    // Uri is Parcelable, which lets rememberSaveable keep it across recreation.
    val photoUri = rememberSaveable { mutableStateOf<Uri?>(null) }
    // Starts as the camera source until onAttachmentSourceSelected records a user choice.
    val attachmentSource = remember { mutableStateOf(AttachmentSource.CAMERA.value) }

    val imagePickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // GetContent yields null when the user backs out, so only a picked image reaches
            // uploadImage.
            homeVM.uploadImage(context, uri, false)
        }
    }
    val cameraPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                // On grant, any saved photo Uri is cleared before the content picker opens for any
                // image type; a denial does nothing and shows no message.
                photoUri.value = null
                imagePickerLauncher.launch("image/*")
            }
        }

    // Read directly rather than through rememberUpdatedState, and used only for the badge counts
    // below.
    val unreadState = homeVM.unreadItemsState
    // Each request's state as a State that follows the view model's field, in the places where
    // ErrorScreenContent's sections read them (as their loading slots' kinds show).
    val claimsState = rememberUpdatedState(homeVM.claimsState)
    val leavesState = rememberUpdatedState(homeVM.leavesState)
    val timesheetsState = rememberUpdatedState(homeVM.timesheetsState)
    val claimApprovalState = rememberUpdatedState(homeVM.claimApprovalState)
    val timesheetApprovalState = rememberUpdatedState(homeVM.timesheetApprovalState)
    val leaveApprovalState = rememberUpdatedState(homeVM.leaveApprovalState)
    val timesheetRerouteState = rememberUpdatedState(homeVM.timesheetRerouteState)
    val leaveRerouteState = rememberUpdatedState(homeVM.leaveRerouteState)
    val profileState = rememberUpdatedState(homeVM.profileState)
    val claimRerouteState = rememberUpdatedState(homeVM.claimRerouteState)
    val staffEventsState = rememberUpdatedState(homeVM.staffEventsState)
    val peersState = rememberUpdatedState(homeVM.peersState)
    val uploadState = rememberUpdatedState(homeVM.claimsActionState)

    // Records the chosen source, flips the attachment dialog flag, and hides the sheet. Because
    // the flag is flipped rather than set, this closes the dialog only when it was open.
    val onAttachmentSourceSelected: (String) -> Unit = { source ->
        attachmentSource.value = source
        onToggleAttachmentDialog()
        coroutineScope.launch { bottomSheetState.hide() }
    }

    // Refresh the dashboard whenever the screen comes back to the foreground.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Only ON_RESUME triggers a reload; the other lifecycle events are ignored.
                homeVM.loadDashboard()
            }
        }
        // Adding the observer to a lifecycle that is already resumed replays the catch-up events,
        // so the dashboard also loads on first composition. If lifecycleOwner changes, onDispose
        // removes the old observer before a new one is added.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // The constant key makes this run once each time render enters composition, not on
    // recompositions.
    LaunchedEffect(true) {
        formNavigator.dismiss()
    }

    val title = stringResource(2131952362)
    val isManager = sharedPrefs.isManagerRole()
    // Null roles count as empty: two roles give true, while one role or null gives false.
    val hasMultipleProfiles = sharedPrefs.availableRoles.orEmpty().size > 1
    // Missing unread data shows as "0"; a count of 5 becomes "5" because the scaffold takes
    // strings.
    val unreadNotifications = (unreadState.data?.totalUnreadNotifications ?: 0).toString()
    val unreadChatMessages = (unreadState.data?.totalUnreadChatMessages ?: 0).toString()

    // Shows the header and bottom bar on the home route with no back button; the menu button flips
    // the same showMenu flag that ErrorScreenContent reads.
    AppScaffold(
        scaffoldState = screenContext,
        title = title,
        isManager = isManager,
        showHeader = true,
        hasMultipleProfiles = hasMultipleProfiles,
        showBottomBar = true,
        currentRoute = MainRoute.HOME.value,
        notificationCount = unreadNotifications,
        chatCount = unreadChatMessages,
        onBadgeClick = badgeClick,
        navEventHandler = navEventHandler,
        onDefaultActivity = defaultActivityComposable,
        sessionLauncher = sessionLauncher,
        onMenuClick = onToggleMenu,
        showBackButton = false,
    ) {
        // Arguments are positional and many share a type, such as the Boolean states and toggle
        // lambdas, so a swapped order still compiles. Keep the order matching ErrorScreenContent's
        // parameter list.
        ErrorScreenContent(
            showFilter,
            onToggleFilter,
            fragmentAction,
            uploadState,
            formNavigator,
            onToggleLeaveDialog,
            homeVM,
            searchQuery,
            onToggleClaimDialog,
            claimApprovalState,
            { onShowMessage(messageText.value) },
            menuAction,
            leaveApprovalState,
            timesheetApprovalState,
            leaveRerouteState,
            timesheetRerouteState,
            claimRerouteState,
            claimsState,
            timesheetsState,
            leavesState,
            staffEventsState,
            profileState,
            bottomSheetState,
            context,
            cameraPermissionLauncher,
            photoUri,
            onToggleAttachmentDialog,
            sharedPrefs,
            onToggleMenu,
            onToggleTimesheetDialog,
            onToggleLogoutDialog,
            onAttachmentSourceSelected,
            selectedItem,
            coroutineScope,
            rosterNav,
            logoutClick,
            chatCallback,
            notificationsClick,
            claimsVM,
            notifNav,
            selectedId,
            rejectionRemarks,
            messageText,
            selectedIds,
            profileClick,
            leaveVM,
            profileNav,
            quickActionClick,
            timesheetVM,
            quickActionNav,
            selectedList,
            peersState,
            showAttachmentDialog,
            attachmentSource,
            showOnboarding,
            onToggleOnboarding,
            showMenu,
            showClaimDialog,
            showLeaveDialog,
            showTimesheetDialog,
            showLogoutDialog,
        ).Content()
    }
}
