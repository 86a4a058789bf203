package app.quararix.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.location.Address
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.map.MapHolder
import app.map.MapViewLifecycleObserver
import app.ui.callbacks.ClickActionHandler
import app.ui.theme.AppColors
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.lordazo.R
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffroster.domain.model.ViewShift
import forms.FormNavigator
import kotlinx.coroutines.CoroutineScope
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

// The pieces that the shift detail view (ShiftDetailScreen) and its location job call.

/**
 * Hands each new state of the drop request to its case once: [onLoading] while it runs, [onError]
 * when it failed, [onSuccess] when the dropped shift came back; the empty state before a request
 * runs none.
 */
@Composable
fun TodayRangeSupplier(uiState: UIState<*>, onLoading: () -> Unit, onError: () -> Unit, onSuccess: () -> Unit) {
    LaunchedEffect(uiState) {
        when {
            uiState.isLoading -> onLoading()
            uiState.hasError -> onError()
            uiState.data != null -> onSuccess()
        }
    }
}

/** The drop request runs: the loading dialog shows and [screenState] runs. */
fun ShiftDetailHeader(loader: FormNavigator, screenState: () -> Unit) {
    loader.show()
    screenState()
}

/**
 * The drop request failed: the loading dialog goes, its message goes to [errorMessage], the
 * request's state is cleared and [onClose] shows the message.
 */
fun ShiftDetailBody(loader: FormNavigator, onClose: () -> Unit, rosterViewModel: QuaraRixViewModel, errorMessage: MutableState<String>) {
    loader.dismiss()
    errorMessage.value = rosterViewModel.assignState.value.errorMessage.orEmpty()
    rosterViewModel.assignState.value = UIState()
    onClose()
}

/**
 * The shift was dropped: the loading dialog goes, a toast says so, the request's state is cleared
 * and [navAction] leaves the view.
 */
fun ShiftDetailFooter(loader: FormNavigator, clickActionHandler: ClickActionHandler, context: Context,
                      rosterViewModel: QuaraRixViewModel, navAction: () -> Unit) {
    loader.dismiss()
    clickActionHandler(context.getString(R.string.shift_dropped))
    rosterViewModel.assignState.value = UIState()
    navAction()
}

/** Opens the shift's site address in a maps app; without one, a toast says so. */
fun openInGoogleMaps(context: Context, shift: ViewShift, clickActionHandler: ClickActionHandler) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(shift.siteAddress)))
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        clickActionHandler(context.getString(R.string.no_app_available_to, shift.siteAddress))
    }
}

/** The site on Google's satellite map, with a pin at [latitude], [longitude]. */
@Composable
fun SatellitesMapWithPinPoint(modifier: Modifier, mapHolder: MapHolder, latitude: Double, longitude: Double) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle, mapHolder) {
        val observer = MapViewLifecycleObserver(mapHolder.mapView)
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    AndroidView({ mapHolder.mapView }, modifier) { view ->
        view.getMapAsync { map ->
            val position = LatLng(latitude, longitude)
            map.mapType = GoogleMap.MAP_TYPE_SATELLITE
            map.clear()
            map.addMarker(MarkerOptions().position(position))
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 17f))
        }
    }
}

/** The site on the street map (OpenStreetMap), centred on a pin at [latitude], [longitude]. */
@Composable
fun STREET(modifier: Modifier, mapView: MapView, latitude: Double, longitude: Double) {
    AndroidView({ mapView }, modifier) { view ->
        val point = GeoPoint(latitude, longitude)
        view.controller.setZoom(18.0)
        view.controller.setCenter(point)
        view.overlays.removeAll { it is Marker }
        view.overlays.add(Marker(view).apply { position = point })
        view.invalidate()
    }
}

/** The detail view's drop button: [onDropShift] asks whether to drop [shift]. */
@Composable
fun DropShiftButton(shift: ViewShift, onDropShift: () -> Unit) {
    TextButton(onClick = onDropShift, modifier = Modifier.fillMaxWidth().padding(15.dp)) {
        Text(stringResource(R.string.drop_shift), color = AppColors.error)
    }
}

/** Asks whether to drop the shift: Yes runs [onConfirm], No and a dismiss [onDismiss]. */
@Composable
fun ErrorComposables(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.drop_shift)) },
        text = { Text(stringResource(R.string.confirm_msg)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.yes)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.no)) } },
    )
}

/** ClearLoadingSuspend's work in [this] scope: the loading flag goes false while the scope is active. */
internal suspend fun CoroutineScope.clearLoadingSuspend(loading: MutableState<*>) {
    @Suppress("UNCHECKED_CAST")
    (ClearLoadingSuspend(loading, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}

/** SetLocationFromAddress's work: [address]'s coordinates (0.0 without one) go to [latitude] and [longitude]. */
internal suspend fun CoroutineScope.setLocationFromAddress(address: Address?, latitude: MutableState<*>, longitude: MutableState<*>) {
    @Suppress("UNCHECKED_CAST")
    (SetLocationFromAddress(address, latitude, longitude, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}
