package app.navigation3

import android.Manifest
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import android.net.ConnectivityManager
import app.location2.MapScreenContent
import app.map.MapHolder
import composestate.ComposeState
import contextstate.ContextState
import header.HeaderState
import mapscreen.MapViewModel
import org.osmdroid.tileprovider.MapTileProviderArray
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.views.MapView
import panel.PanelState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.actions.CapturedAction
import app.clockin.actions.StaffViewModel
import app.location.LocationRequester
import app.location.LocationStartAction
import com.google.android.gms.common.GoogleApiAvailability
import app.quiz.ui.QuizAttendanceAction
import app.tagged.AddressFormatter
import app.ui.callbacks.NavGraphLambda
import com.google.android.gms.location.LocationServices
import com.lordazo.features.core.domain.model.ClockInOut
import com.lordazo.features.staffcore.domain.model.Assignment
import java.util.Locale
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The pin-location screen of the staff home graph (HomeRoutes.PIN_LOCATION, which the home's clock
 * button opens through NavAction kinds 7, 13 and 23). The first commit's composable for this route
 * exists nowhere, so this one gathers the states of its body, the first commit's
 * app.location2.MapScreenContent (its panels, a stand-in map picker and its dialogs):
 * LocationRequester takes the device's location (the platform's LocationManager where Play services
 * are missing, the fused client otherwise), NavGraphLambda kind 6 writes the fix and runs the radius
 * check (CapturedAction kind 13) against the selected job's geofences and the address lookup
 * (LocationStartAction kind 0), and the picker's button runs QuizAttendanceAction kind 1, which
 * clocks in, or out, inside the radius and explains the distances outside it. Once the backend
 * answers, the screen goes back to the home (NavAction kind 9), which asks for the next clock
 * action. The home graph's StaffViewModel holds the job and the action.
 */
fun registerPinLocationDestination(navigation: NavGraphBuilder, navController: NavController) {
    navigation.composable(HomeRoutes.PIN_LOCATION.value) { backStackEntry -> PinLocationScreen(navController, backStackEntry) }
}

@Suppress("UNCHECKED_CAST")
@OptIn(KoinInternalApi::class)
@Composable
private fun PinLocationScreen(navController: NavController, backStackEntry: NavBackStackEntry) {
    val context = LocalContext.current
    val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(HomeRoutes.HOME_ROUTE.value) }
    val viewModel: StaffViewModel = koinViewModel(viewModelStoreOwner = parentEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
    val scope = rememberCoroutineScope()
    // The job that the clock button selected, and its sites (a job without sites may clock in anywhere).
    val assignment = (viewModel.timesheetState.value.data as List<Assignment>?)?.getOrNull(viewModel.scrollIndex.intValue)
    val sites = (viewModel.costCentersState.value.data as List<ClockInOut>?)?.find { it.id == assignment?.id }?.geofencingRadius.orEmpty()
    val latitude = remember { mutableStateOf<Any?>(0.0) }
    val longitude = remember { mutableStateOf<Any?>(0.0) }
    val accuracy = remember { mutableStateOf<Any?>(0) }
    val distance = remember { mutableStateOf<Any?>(0) }
    val inside = remember { mutableStateOf<Any?>(sites.isEmpty()) }
    val addressError = remember { mutableStateOf<Any?>(null) }
    val showError = remember { mutableStateOf<Any?>(false) }
    val loading = remember { mutableStateOf(false) }
    val located = remember { mutableStateOf(false) }
    val remarks = remember { mutableStateOf<Any?>("") }
    val message = remember { mutableStateOf<Any?>("") }
    val showMessage = remember { mutableStateOf<Any?>(false) }
    val attempts = remember { mutableIntStateOf(0) }
    val granted = remember {
        mutableStateOf(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
    }
    // Without the permission, the dialog says why it is needed while it is asked for.
    val showPermissionDialog = remember { mutableStateOf(!granted.value) }
    // Nothing in the tree says when an approved extension is offered; its dialog stays shut.
    val showExtensionDialog = remember { mutableStateOf(false) }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        granted.value = it
        showPermissionDialog.value = !it
    }

    LaunchedEffect(Unit) {
        viewModel.resetStates()
        if (!granted.value) permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        // The clock-in (submitState) or any other clock action (clockInState) answered: back to the home.
        snapshotFlow { viewModel.submitState.value to viewModel.clockInState.value }.collect { (clockIn, clockOut) ->
            if ((clockIn.data != null && !clockIn.isLoading) || (clockOut.data != null && !clockOut.isLoading)) NavAction(9, navController).invoke()
        }
    }
    val address = remember { mutableStateOf("") }
    val mapViewModel = remember { MapViewModel(viewModel, address) }
    // The location request that a fix answers: the radius check (CapturedAction kind 13) and the
    // address lookup (LocationStartAction kind 0) through NavGraphLambda kind 6.
    val locationRequester = remember {
        val addressLookup = LocationStartAction(Geocoder.isPresent(), Geocoder(context), context, scope, latitude as MutableState<Double>,
            longitude as MutableState<Double>, address, AddressFormatter(11, Locale.getDefault(), context.packageName))
        val onFix = NavGraphLambda(sites, CapturedAction(sites, latitude, longitude, distance, inside, 13), addressLookup, context,
            latitude, longitude, accuracy, addressError)
        LocationRequester(assignment, GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0, LocationServices.getFusedLocationProviderClient(context),
            context.getSystemService(LocationManager::class.java), loading, { _: Any? -> located.value = true }, onFix, context,
            addressError, showError)
    }
    LaunchedEffect(granted.value) {
        if (granted.value) locationRequester.invoke()
    }

    val action = viewModel.searchText.value.orEmpty()
    val clockIn = viewModel.submitState.value
    val clockOut = viewModel.clockInState.value
    val clockAction = QuizAttendanceAction(context, viewModel, sites, inside, latitude, longitude, message, showMessage, remarks, attempts, distance)
    val selectedAddress = remember { mutableStateOf("") }
    LaunchedEffect(address.value) { selectedAddress.value = address.value }
    val goHome = { NavAction(9, navController).invoke() }
    val online = context.getSystemService(ConnectivityManager::class.java)?.activeNetwork != null
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // The first commit's body of the screen: its two panels over the clock requests, the
        // picker (a stand-in map, app's mappicker) and its dialogs.
        MapScreenContent(
            uiState = clockIn,
            detailState = clockOut,
            hasInternetAccess = online,
            viewModel = mapViewModel,
            context = context,
            mapSettings = remember { MapHolder(context) },
            // A map view with no tile source: the stand-in picker never draws it, and nothing is fetched.
            mapView = remember { MapView(context, MapTileProviderArray(TileSourceFactory.DEFAULT_TILE_SOURCE, null, arrayOf())) },
            selectedAddress = selectedAddress,
            onApplyClick = clockAction,
            contextState = ContextState(action, located.value, clockIn.isLoading || clockOut.isLoading),
            composeState = ComposeState(clockAction),
            onClose = goHome,
            onDone = goHome,
            showPermissionDialog = showPermissionDialog,
            headerState = HeaderState(action, assignment?.let { "${it.clientName} ${it.jobOrderName}" }.orEmpty(), address.value),
            panelState = PanelState(remarks),
            message = message as MutableState<String>,
            requestState = loading,
            latitude = latitude as MutableState<Double>,
            longitude = longitude as MutableState<Double>,
            selectedLocation = remember { mutableStateOf(assignment?.clientName.orEmpty()) },
            isUserInside = inside as MutableState<Boolean>,
            zoomLevel = remember { mutableIntStateOf(17) },
            locationRequester = locationRequester,
            showExtensionDialog = showExtensionDialog,
            showSuccessDialog = remember { mutableStateOf(false) },
            onPermissionResult = { granted.value = it; showPermissionDialog.value = !it },
        )
        (addressError.value as String?)?.let { Text(it, Modifier.padding(16.dp)) }
    }
}
