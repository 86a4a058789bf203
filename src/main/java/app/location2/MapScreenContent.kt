/*
 * Builds the map screen from caller-owned state: two MapSection blocks, a location picker, and
 * three dialogs that appear while their MutableState flags are true. Values flow in as snapshots
 * of the caller's MutableStates. The picker writes back only selectedAddress, and hands the
 * my-location and send taps to updateCurrentLocation and requestLocation. Only the permission
 * dialog clears its own flag; the extension and success flags are not reset here.
 */
package app.location2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.lordazo.features.core.domain.model.ApprovedExtension
import com.lordazo.features.core.domain.model.UIState
import composestate.ComposeState
import contextstate.ContextState
import app.ui.dialog.DateTimeUtils
import header.HeaderState
import app.location.LocationRequester
import app.map2.MapProvider
import app.map.MapHolder
import mappicker.MapLocationPicker
import mapscreen.MapViewModel
import org.osmdroid.views.MapView
import panel.PanelState
import permissiondialog.PermissionDeniedDialog
import app.types.AppPermission
import app.roster.options.RosterFormOptions
import sections.MapSection
import app.timesheet.ui.dialogs.TimesheetUi
import wallet.StatusDialog

@Composable
fun MapScreenContent(
    uiState: UIState<*>,
    detailState: UIState<*>,
    hasInternetAccess: Boolean,
    viewModel: MapViewModel,
    context: Context,
    mapSettings: MapHolder,
    mapView: MapView,
    selectedAddress: MutableState<String>,
    onApplyClick: () -> Unit,
    contextState: ContextState,
    composeState: ComposeState,
    onClose: () -> Unit,
    onDone: () -> Unit,
    showPermissionDialog: MutableState<Boolean>,
    headerState: HeaderState,
    panelState: PanelState,
    message: MutableState<String>,
    requestState: MutableState<Boolean>,
    latitude: MutableState<Double>,
    longitude: MutableState<Double>,
    selectedLocation: MutableState<String>,
    isUserInside: MutableState<Boolean>,
    zoomLevel: MutableState<Int>,
    locationRequester: LocationRequester,
    showExtensionDialog: MutableState<Boolean>,
    showSuccessDialog: MutableState<Boolean>,
    onPermissionResult: (Boolean) -> Unit
) {
    // The primary section follows uiState, and only its footer receives requestState.
    MapSection(
        uiState,
        { MapSectionHeader(headerState) },
        { MapSectionBody(panelState, onDone, viewModel, message) },
        { MapSectionFooter(panelState, onClose, viewModel, requestState) }
    )
    // The detail section follows detailState; its body and footer both share requestState and
    // onClose.
    MapSection(
        detailState,
        { DetailSectionHeader(headerState) },
        { DetailSectionBody(panelState, onClose, onDone, viewModel, requestState, message) },
        { DetailSectionFooter(panelState, viewModel, context, composeState, onClose, requestState) }
    )
    // This is recomputed on each recomposition, so a change in connectivity switches the tile
    // provider the next time the screen recomposes.
    val mapProvider = if (hasInternetAccess) {
        MapProvider.GOOGLE
    } else {
        MapProvider.OPEN_STREET
    }
    // The picker reads .value snapshots, so a change to any of these states recomposes it. The
    // circle radius is fixed at 90f.
    MapLocationPicker(
        currentClaimMediaUiState = context,
        mapSettings = mapSettings,
        mapView = mapView,
        mapProvider = mapProvider,
        latitude = latitude.value,
        longitude = longitude.value,
        selectedLocation = selectedLocation.value,
        markerIcon = viewModel.markerBitmap.value,
        circleRadius = 90f,
        isUserInside = isUserInside.value,
        zoomLeve = zoomLevel.value,
        userLocation = viewModel.locationName(),
        selectedAddress = selectedAddress.value,
        onValueChange = { item -> selectedAddress.value = item },
        onMyLocationClick = { updateCurrentLocation(viewModel, context, latitude, longitude, selectedAddress) },
        onApplyClick = onApplyClick,
        sendBtnClick = { requestLocation(locationRequester) },
        contextState = contextState
    )
    if (showExtensionDialog.value) {
        // The heading template gets the location name, which is fetched again for the title below.
        val heading = stringResource(2131951871).format(viewModel.locationName())
        val action = ApprovedExtension()
        val button = stringResource(2131952311).uppercase()
        val address = viewModel.locationName()
        // Day-of-week pattern followed by the full date
        val endTime = RosterFormOptions.weekdayPattern()
        // For example, a weekday pattern of "EEEE" gives "EEEE, dd MMM yyyy", which formats to a
        // weekday name followed by the date.
        val value = "$endTime, dd MMM yyyy"
        val formatDate = DateTimeUtils.formatDate(dateFormat = value)
        // Confirming calls confirmExtension with composeState and onClose; the dialog stays
        // visible until the caller clears showExtensionDialog.
        TimesheetUi.ExtensionDialog(
            heading = heading,
            button = button,
            title = address,
            action = action,
            subtitle = formatDate,
            onAction = { confirmExtension(composeState, onClose) }
        )
    }
    if (showSuccessDialog.value) {
        // This shows whatever message.value holds at recomposition, and closing it calls onDone.
        StatusDialog(
            description = message.value,
            buttonIcon = painterResource(2131231176),
            buttonText = stringResource(2131952683),
            actionClose = onDone
        )
    }
    if (showPermissionDialog.value) {
        val appPermission = AppPermission.FINE_LOCATION.value
        val titleTemplate = stringResource(2131952778)
        val locationLabel = stringResource(2131952807)
        val lowerLocationLabel = locationLabel.lowercase()
        val text = titleTemplate.format(lowerLocationLabel)
        val descriptionTemplate = stringResource(2131951649).let { settingsLabel ->
            stringResource(2131952779) to settingsLabel
        }
        // This is the same label as locationLabel, lowercased again for the description.
        val descriptionLocationLabel = stringResource(2131952807).lowercase()
        val dialogOptions = descriptionTemplate.first.format(descriptionTemplate.second, descriptionLocationLabel)
        PermissionDeniedDialog(
            appPermission = appPermission,
            permissionName = text,
            permissionText = dialogOptions,
            onDismissCallback = { showPermissionDialog.value = false }
        ) {
            // The dialog's content slot forwards onPermissionResult to the settings button.
            PermissionSettingsButton(onPermissionResult)
        }
    }
}
