/*
 * Builds the staff home screen as a modal bottom sheet around the main content, with
 * StaffHomeSheetContent as the sheet and StaffHomeContent as the body. Local flags and dialog
 * states are created with remember, several wrapped in ToggleStateAction, and handed down with the
 * view model's current state values, navigation callbacks and action objects. Camera capture goes
 * through a permission launcher that receives the picture launcher. On entering composition it
 * installs LifecycleObserverEffect through DisposableEffect, starts loadStaffHomeCoroutine and
 * starts a watcher of the sheet state.
 */
package app.clockin.actions

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import app.attachment.SessionStore
import app.camera.PermissionResultHandler
import app.lifecycle.LifecycleObserverEffect
import app.logging.AppHelpers
import app.navigation.routes.NavEventHandler
import app.navigation2.RouteCallback
import app.navigation3.NavAction
import app.navigation3.NavigateAction2
import app.schedule.ui.ToggleStateAction
import app.types.AttachmentSource
import app.ui.callbacks.CameraResultHandler
import app.ui.callbacks.ClickActionHandler
import app.ui.callbacks.MultiActionLambda
import app.ui.callbacks.PickerActionHandler

/** Main home screen for the staff app. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StaffHomeScreen(
    context: Context,
    navController: NavController,
    snackBarHostState: SnackbarHostState,
    homeVM: StaffViewModel,
    sharedPrefs: SessionStore,
    authVM: Function0<Unit>,
    formatDateToIso2: NavEventHandler,
    formatDateToIso: RouteCallback,
    formatDate: NavAction,
    formatDayMonth: NavAction,
    formatDateToIso3: NavigateAction2,
    formatDayMonth2: NavAction,
    safeLaunch: NavAction,
    launchCleanupOldAttachments: NavAction,
    launchUpdateClockInState: NavAction,
    logout: RouteCallback,
    navigateToClockIn: RouteCallback,
    onAnnouncementClick: NavAction,
    onBiometricToggle: NavAction,
    onCostCenterSelected: NavAction,
    onUpdateAssignment: NavAction,
    composeState: Function0<Unit>,
) {
    // Scope tied to this composition; coroutines launched in it from the sheet or the content are
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Not remembered, so a new ClickActionHandler is built on every recomposition.
    val userImports = ClickActionHandler(context, 15)

    // With skipHalfExpanded the sheet moves only between hidden and fully expanded; it starts
    // hidden and drives both the layout and observeSheetStateCoroutine.
    val tempList = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    val logsList = remember { mutableStateOf(false) }
    val announcementsList = remember { mutableStateOf<Any?>(null) }
    val matchedTeams = remember { mutableStateOf(false) }
    // Starts true and is shared by the sheet watcher and StaffHomeContent.
    val isInitialLoad = remember { mutableStateOf(true) }

    val oldAppointments = remember { mutableStateOf(false) }
    // Each ToggleStateAction holds the flag created on the line above it, and both the flag and
    // its action reach StaffHomeContent.
    val iosPermission = remember { ToggleStateAction(oldAppointments, 8) }
    val syncAnnouncements = remember { mutableStateOf(false) }
    val iosPhotoPermission = remember { ToggleStateAction(syncAnnouncements, 9) }
    val syncAppointments = remember { mutableStateOf(false) }
    val iosCameraPermission = remember { ToggleStateAction(syncAppointments, 10) }
    val manageSurveyResponses = remember { mutableStateOf(false) }
    // Offer biometric login only when it is available, still prompted for and not yet enabled
    val appInstalled = remember { mutableStateOf(
        if (!AppHelpers.isPlayServicesAvailable(context)) {
            // Without Play Services the biometric offer is off whatever the preferences say.
            false
        } else {
            // Example: promptForBiometricLogin unset (true) and isBiometricEnabled unset (false)
            // gives true; with biometrics enabled it gives false. Computed once by remember, so
            // later preference changes do not reach this flag unless it is written.
            sharedPrefs.prefs.getBoolean("promptForBiometricLogin", true) && !sharedPrefs.prefs.getBoolean(
                "isBiometricEnabled",
                false
            )
        }
    ) }
    val fetchSurveys = remember { ToggleStateAction(appInstalled, 11) }
    val showLogoutDialog = remember { mutableStateOf(false) }
    val fetchSurveyResponses = remember { ToggleStateAction(showLogoutDialog, 6) }

    val manageTimesheets = remember { mutableStateOf("") }
    val launchALIBiometricAuth = remember { mutableStateOf(false) }
    val syncTimesheets = remember { mutableStateOf(false) }
    val launchGBAuth = remember { ToggleStateAction(syncTimesheets, 7) }

    // rememberSaveable keeps the capture Uri across activity recreation, which can happen while
    // the camera app is in front.
    val cameraImageUri = rememberSaveable { mutableStateOf<Uri?>(null) }
    val attachmentSource = remember { mutableStateOf(AttachmentSource.CAMERA.value) }

    val cameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture(),
        CameraResultHandler(context, homeVM, sharedPrefs, 25),
    )
    // Requests the camera permission first; PermissionResultHandler receives cameraLauncher and
    // cameraImageUri for the step that follows.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultHandler(cameraLauncher, context, cameraImageUri, 1),
    )

    // Read at each recomposition and passed down by value. Local names differ from the properties
    // they read: announcementsState holds managersState, costCentersState holds associateState,
    // selectedTimesheetState holds announcementsState, announcementState holds remindersState,
    // isRefreshingState holds costCentersState.
    val announcementsState = homeVM.managersState.value
    val timesheetState = homeVM.timesheetState.value
    val constraintsState = homeVM.timesheetConfigState.value
    val costCentersState = homeVM.associateState.value
    val selectedTimesheetState = homeVM.announcementsState.value
    val announcementState = homeVM.remindersState.value
    val isRefreshingState = homeVM.costCentersState.value
    val selectedCostCenterState = homeVM.selectedCostCenterState.value
    val selectedTimesheetForConfigState = homeVM.timesheetDetailState.value

    // This and the two action objects below are rebuilt on each recomposition, capturing the state
    // values read above.
    val pickerActionHandler = PickerActionHandler(iosPermission, coroutineScope, attachmentSource, tempList, 5)

    val additionalContentActions = MultiLambda(
        homeVM,
        timesheetState,
        isRefreshingState,
        context,
        fetchSurveyResponses,
        launchCleanupOldAttachments,
        formatDayMonth2,
        launchUpdateClockInState,
        manageTimesheets,
        launchALIBiometricAuth,
    )

    // Receives additionalContentActions, so both objects see the same homeVM, timesheetState and
    // shared flags.
    val staffContentActions = MultiActionLambda(
        homeVM,
        timesheetState,
        context,
        additionalContentActions,
        fetchSurveyResponses,
        manageSurveyResponses,
        manageTimesheets,
        launchALIBiometricAuth,
        4,
    )

    // Keyed on lifecycleOwner: a new owner disposes the old effect and installs it again.
    DisposableEffect(lifecycleOwner, LifecycleObserverEffect(lifecycleOwner, homeVM, context, sharedPrefs, 18))
    // Constant key: loads once when the screen enters composition, and is cancelled if it leaves
    // before finishing.
    LaunchedEffect(true) { loadStaffHomeCoroutine(homeVM, navController) }
    // tempList is remembered, so this watcher starts once and keeps running while the screen stays
    // composed.
    LaunchedEffect(tempList) { observeSheetStateCoroutine(tempList, homeVM, isInitialLoad) }

    // Theme shape while logsList is set, otherwise only the top corners are rounded
    val sheetShape = if (logsList.value) {
        // Recomputed on each recomposition, so a change to logsList restyles the sheet.
        MaterialTheme.shapes.large
    } else {
        RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
    }

    // sheetState is the same tempList that the content, the sheet content and the watcher receive,
    // so they all act on one sheet.
    ModalBottomSheetLayout(
        sheetContent = {
            StaffHomeSheetContent(
                pickerActionHandler,
                logsList,
                snackBarHostState,
                navController,
                composeState,
                coroutineScope,
                tempList,
            )
        },
        sheetState = tempList,
        sheetShape = sheetShape,
    ) {
        // Arguments are positional, so their order must match StaffHomeContent's parameter list.
        StaffHomeContent(
            sharedPrefs,
            announcementsState,
            snackBarHostState,
            onBiometricToggle,
            formatDateToIso2,
            formatDayMonth,
            authVM,
            launchGBAuth,
            isInitialLoad,
            coroutineScope,
            logsList,
            tempList,
            costCentersState,
            selectedTimesheetForConfigState,
            constraintsState,
            timesheetState,
            selectedTimesheetState,
            announcementState,
            isRefreshingState,
            selectedCostCenterState,
            composeState,
            context,
            cameraPermissionLauncher,
            cameraImageUri,
            iosPermission,
            safeLaunch,
            fetchSurveyResponses,
            homeVM,
            staffContentActions,
            iosPhotoPermission,
            iosCameraPermission,
            matchedTeams,
            navController,
            manageTimesheets,
            launchALIBiometricAuth,
            userImports,
            manageSurveyResponses,
            announcementsList,
            formatDate,
            formatDateToIso,
            formatDateToIso3,
            logout,
            navigateToClockIn,
            onAnnouncementClick,
            onUpdateAssignment,
            oldAppointments,
            attachmentSource,
            appInstalled,
            fetchSurveys,
            showLogoutDialog,
            syncAnnouncements,
            syncAppointments,
            additionalContentActions,
            syncTimesheets,
        )
    }
}

/**
 * Plain setter; when state comes from mutableStateOf, readers of it recompose after the write.
 */
fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
