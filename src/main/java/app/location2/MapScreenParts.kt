@file:Suppress("UNUSED_PARAMETER")

package app.location2

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.location.LocationRequester
import app.types.AppPermission
import com.lordazo.R
import composestate.ComposeState
import header.HeaderState
import mapscreen.MapViewModel
import panel.PanelState

// The pin-location screen's panels (MapScreenContent's two MapSections, over the clock-in request
// and over the other clock actions' request) and its actions.

/** The clock action that comes next and the job it is taken on. */
@Composable
internal fun MapSectionHeader(headerState: HeaderState) {
    Text(headerState.title, style = MaterialTheme.typography.h5)
    Text(headerState.subtitle)
}

/** The remarks sent with the clock action, and what the last attempt said (outside the radius...). */
@Composable
internal fun MapSectionBody(panelState: PanelState, onDone: () -> Unit, viewModel: MapViewModel, message: MutableState<String>) {
    OutlinedTextField(panelState.remarks.value as String, { panelState.remarks.value = it }, Modifier.fillMaxWidth().padding(top = 8.dp),
        label = { Text(stringResource(2131952071)) })
    message.value.takeIf { it.isNotEmpty() }?.let { Text(it, Modifier.padding(top = 8.dp)) }
}

/** The clock-in request's progress or error, and a close that leaves the screen. */
@Composable
internal fun MapSectionFooter(panelState: PanelState, onClose: () -> Unit, viewModel: MapViewModel, requestState: MutableState<Boolean>) {
    RequestFooter(viewModel.staff.submitState.value.isLoading, viewModel.staff.submitState.value.errorMessage, onClose)
}

/** Where the device stands: its address. */
@Composable
internal fun DetailSectionHeader(headerState: HeaderState) {
    if (headerState.address.isNotEmpty()) Text(headerState.address, Modifier.padding(top = 8.dp))
}

/** Whether the device's position is being taken. */
@Composable
internal fun DetailSectionBody(panelState: PanelState, onClose: () -> Unit, onDone: () -> Unit, viewModel: MapViewModel, requestState: MutableState<Boolean>, message: MutableState<String>) {
    if (requestState.value) Text(stringResource(R.string.loading))
}

/** The other clock actions' (break, clock-out) progress or error, and a close that leaves the screen. */
@Composable
internal fun DetailSectionFooter(panelState: PanelState, viewModel: MapViewModel, context: Context, composeState: ComposeState, onClose: () -> Unit, requestState: MutableState<Boolean>) {
    RequestFooter(viewModel.staff.clockInState.value.isLoading, viewModel.staff.clockInState.value.errorMessage, onClose)
}

@Composable
private fun RequestFooter(loading: Boolean, error: String?, onClose: () -> Unit) {
    if (loading) Text(stringResource(R.string.loading), Modifier.padding(top = 8.dp))
    error?.let { Text(it, Modifier.padding(top = 8.dp)) }
    TextButton(onClick = onClose) { Text(stringResource(R.string.dialog_button_close)) }
}

/** Puts the address of the device's position back in the picker's field, in place of what was typed. */
internal fun updateCurrentLocation(
    viewModel: MapViewModel,
    context: Context,
    latitude: MutableState<Double>,
    longitude: MutableState<Double>,
    selectedAddress: MutableState<String>,
) {
    selectedAddress.value = viewModel.locationName()
}

/** Takes the device's position again (a new fix runs the radius check and the address lookup). */
internal fun requestLocation(locationRequester: LocationRequester) {
    locationRequester.invoke()
}

/** The staff member accepts the approved extension: the clock action runs, and the dialog closes. */
internal fun confirmExtension(composeState: ComposeState, onClose: () -> Unit) {
    composeState.clockAction()
    onClose()
}

/** Asks for the location permission again; its answer goes to onPermissionResult. */
@Composable
internal fun PermissionSettingsButton(onPermissionResult: (Boolean) -> Unit) {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), onPermissionResult)
    TextButton(onClick = { launcher.launch(AppPermission.FINE_LOCATION.value) }) { Text(stringResource(R.string.settings)) }
}
