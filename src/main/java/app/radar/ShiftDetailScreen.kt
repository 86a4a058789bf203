/*
 * Shows the selected shift's details. It holds the screen's dialog flags, map, coordinates and
 * remarks, and hands them, with the view model's action states, to ShiftDetailContent inside the
 * app scaffold. The shift's location is loaded once on entry into the latitude, longitude and
 * loading states.
 */
package app.radar

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.google.android.gms.common.GoogleApiAvailability
import com.lordazo.features.staffroster.domain.model.FendaZaAvailable
import com.lordazo.features.staffroster.domain.model.ViewShift
import location.LocationHelper
import location.rememberLocationHelper
import maps.rememberMapView
import org.osmdroid.views.MapView
import prefs.SharedPrefs
import roster.RosterViewModel
import app.roster.ui2.ShiftDetailContent
import roster.loadShiftLocation
import rosterui.RosterNavigator
import shared.SharedViewModel
import ui.ToastHelper

// A shift's details with its accept, decline, cancel, check-in and check-out dialogs (moved out of
// RadarCore's ShiftDetailScreen).

@Composable
fun ShiftDetailScreen(
    isManager: Boolean,
    available: FendaZaAvailable,
    context: Context,
    scaffoldState: ScaffoldState,
    navController: NavHostController,
    rosterVM: RosterViewModel,
    rosterNavigator: RosterNavigator,
    onRefresh: () -> Unit,
    sharedVM: SharedViewModel,
    onBack: () -> Unit
) {
    // Koin supplies the session prefs, which are only passed on to the content.
    val sharedPrefs = org.koin.androidx.compose.get<SharedPrefs>()
    val coroutineScope = rememberCoroutineScope()
    // Zero is ConnectionResult.SUCCESS, so this is true only when Google Play services can be used
    // on the device.
    val isPlayServicesAvailable =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0
    val toastHelper = ToastHelper(context, 5)
    // Starts true and is handed, with the coordinates, to loadShiftLocation.
    val isLoadingLocation = remember { mutableStateOf(true) }
    // The shift may be null. Remarks start from its shiftRemarks or empty, and because they are
    // remembered, a later change of selection doesn't reset them.
    val shift: ViewShift? = rosterVM.selectedShift
    val remarks = remember { mutableStateOf(rosterVM.selectedShift?.shiftRemarks ?: "") }
    val locationHelper: LocationHelper = rememberLocationHelper()
    val mapView: MapView = rememberMapView()
    // Coordinates start at 0.0 and are written by the location load.
    val latitude = remember { mutableStateOf(0.0) }
    val longitude = remember { mutableStateOf(0.0) }

    // Accept, decline and cancel flags use rememberSaveable and survive recreation. The location,
    // error, check-in and check-out flags use remember and come back closed.
    val showAcceptDialog = rememberSaveable { mutableStateOf(false) }
    val toggleAcceptDialog = remember(showAcceptDialog) { { showAcceptDialog.value = !showAcceptDialog.value } }
    val showDeclineDialog = rememberSaveable { mutableStateOf(false) }
    val toggleDeclineDialog = remember(showDeclineDialog) { { showDeclineDialog.value = !showDeclineDialog.value } }
    val showCancelDialog = rememberSaveable { mutableStateOf(false) }
    val toggleCancelDialog = remember(showCancelDialog) { { showCancelDialog.value = !showCancelDialog.value } }
    val showLocationDialog = remember { mutableStateOf(false) }
    val toggleLocationDialog = remember { { showLocationDialog.value = !showLocationDialog.value } }
    val showErrorDialog = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf("") }
    // By default the error dialog's action toggles the location dialog; the state holder lets the
    // content swap in another action.
    val errorAction = remember { mutableStateOf<() -> Unit>({ toggleLocationDialog() }) }
    val showCheckInDialog = remember { mutableStateOf(false) }
    val showCheckOutDialog = remember { mutableStateOf(false) }

    // A constant key runs the load once, when the screen enters composition, and not on each
    // recomposition.
    LaunchedEffect(true) {
        loadShiftLocation(
            coroutineScope, shift, isPlayServicesAvailable, context, latitude, longitude, isLoadingLocation
        )
    }

    // Each action's state is read from the view model here and passed down so the content can
    // react to it.
    val shiftDetailState = rosterVM.shiftDetailState
    val swapState = rosterVM.swapState
    val acceptState = rosterVM.acceptState
    val declineState = rosterVM.declineState
    val cancelState = rosterVM.cancelState
    val checkInState = rosterVM.checkInState
    val checkOutState = rosterVM.checkOutState

    // The back arrow calls onBack, and the scaffold's padding goes to the content.
    AppScaffold(
        scaffoldState = scaffoldState,
        title = stringResource(2131953326),
        onNavigationIconPressed = onBack,
        showNavigationIcon = true
    ) { paddingValues ->
        ShiftDetailContent(
            paddingValues, shift, toggleLocationDialog, toggleAcceptDialog, toggleDeclineDialog, rosterVM,
            toggleCancelDialog, shiftDetailState, navController, sharedVM, showErrorDialog, errorMessage,
            errorAction, toastHelper, onBack, swapState, acceptState, onRefresh, declineState, rosterNavigator,
            cancelState, checkInState, checkOutState, remarks, isManager, isPlayServicesAvailable,
            locationHelper, mapView, context, latitude, longitude, isLoadingLocation, sharedPrefs,
            showCheckOutDialog, showCheckInDialog, available, showLocationDialog, showAcceptDialog,
            showDeclineDialog, showCancelDialog
        )
    }
}
