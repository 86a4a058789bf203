package app.roster.ui5

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.map.MapHolder
import app.navigation3.NavAction
import app.quararix.ui.QuaraRixViewModel
import app.quararix.ui.ShiftDetailScreen
import app.quararix.ui.syncShiftLocation
import app.ui.callbacks.ClickActionHandler
import com.google.android.gms.common.GoogleApiAvailability
import com.lordazo.features.staffroster.domain.model.ViewShift
import forms.FormNavigator
import org.osmdroid.views.MapView

/** The weekly roster's shift view. */
object ShiftHelpers {

    /**
     * The manager's view of one shift of the weekly roster (the VIEW_SHIFT destination), the first
     * commit's ShiftDetailScreen: its details, the site on a map (Google's satellite map where Play
     * services are, else the street map) once its address is found, and the drop button, which asks
     * first and then drops the shift through [viewModel], with [loader] up meanwhile. A dropped
     * shift leaves through [onDropped]; a failure shows its message, and closing that leaves
     * through [onClose].
     */
    @Composable
    fun viewShift(
        viewShift: ViewShift?,
        context: Context,
        scaffoldState: ScaffoldState,
        loader: FormNavigator,
        viewModel: QuaraRixViewModel,
        onClose: () -> Unit,
        onDropped: NavAction,
    ) {
        val showConfirm = remember { mutableStateOf(false) }
        val showError = remember { mutableStateOf(false) }
        val errorMessage = remember { mutableStateOf("") }
        val latitude = remember { mutableStateOf(0.0) }
        val longitude = remember { mutableStateOf(0.0) }
        val isLoadingLocation = remember { mutableStateOf(true) }
        val isInteractive = remember { mutableStateOf(false) }
        val isPlayServicesAvailable = remember { GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0 }
        val mapHolder = remember { MapHolder(context) }
        val mapView = remember { MapView(context) }
        LaunchedEffect(viewShift) {
            syncShiftLocation(viewShift, isPlayServicesAvailable, isLoadingLocation, context, latitude, longitude)
        }
        ShiftDetailScreen(
            uiState = viewModel.assignState.value,
            shift = viewShift,
            onDropShift = { showConfirm.value = !showConfirm.value },
            // The failure's message opens through this; closing it leaves the view.
            onClose = {
                if (showError.value) {
                    showError.value = false
                    onClose()
                } else {
                    showError.value = true
                }
            },
            viewModel = loader,
            screenState = { showConfirm.value = false },
            rosterViewModel = viewModel,
            errorMessage = errorMessage,
            clickActionHandler = ClickActionHandler(context, 0),
            context = context,
            navAction = onDropped,
            isSatellite = isPlayServicesAvailable,
            mapHolder = mapHolder,
            mapView = mapView,
            latitude = latitude,
            longitude = longitude,
            isInteractive = isInteractive,
            showLoading = showConfirm,
            showError = showError,
        )()
    }
}
