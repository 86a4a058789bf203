package mappicker

// Stand-in for the map of the pin-location picker: a map service (Google Maps, OpenStreetMap
// tiles) can't be had here, so the map is a plain panel that states the position, the site's
// radius and whether the device stands inside it; the given map views are never drawn, so no
// tiles are fetched. The address field and the buttons are the picker's own.

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.map.MapHolder
import app.map2.MapProvider
import com.lordazo.R
import contextstate.ContextState
import org.osmdroid.views.MapView

@Suppress("UNUSED_PARAMETER")
@Composable
fun MapLocationPicker(
    currentClaimMediaUiState: Context,
    mapSettings: MapHolder,
    mapView: MapView,
    mapProvider: MapProvider,
    latitude: Double,
    longitude: Double,
    selectedLocation: String,
    markerIcon: Bitmap?,
    circleRadius: Float,
    isUserInside: Boolean,
    zoomLeve: Int,
    userLocation: String,
    selectedAddress: String,
    onValueChange: (String) -> Unit,
    onMyLocationClick: () -> Unit,
    onApplyClick: () -> Unit,
    sendBtnClick: () -> Unit,
    contextState: ContextState,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        MapPanel(Modifier.fillMaxWidth().height(120.dp), isUserInside,
            listOfNotNull("$mapProvider $zoomLeve", selectedLocation, "$latitude, $longitude (${circleRadius.toInt()} m)".takeIf { contextState.located }))
        OutlinedTextField(selectedAddress, onValueChange, Modifier.fillMaxWidth().padding(top = 8.dp),
            label = { Text(stringResource(R.string.location)) })
        Row(Modifier.fillMaxWidth().padding(top = 8.dp)) {
            OutlinedButton(onClick = onMyLocationClick, Modifier.weight(1f).padding(end = 4.dp)) { Text(stringResource(R.string.current_location)) }
            OutlinedButton(onClick = sendBtnClick, Modifier.weight(1f).padding(start = 4.dp)) { Text(stringResource(R.string.retry)) }
        }
        // Until the first fix, a text in place of the action (an endless spinner keeps the test
        // looper from idling).
        if (!contextState.located) {
            Text(stringResource(R.string.loading), Modifier.padding(top = 16.dp))
        } else {
            Button(onClick = onApplyClick, Modifier.fillMaxWidth().padding(top = 16.dp), enabled = !contextState.busy) {
                Text(contextState.actionLabel)
            }
        }
    }
}

/** The plain map panel, one line a fact that the map would show; green when [inside] (the site's radius), grey otherwise. */
@Composable
fun MapPanel(modifier: Modifier, inside: Boolean, lines: List<String>) {
    Column(modifier.background(if (inside) Color(0xFFC8E6C9) else Color(0xFFE0E0E0)).padding(8.dp)) {
        lines.forEach { Text(it) }
    }
}
