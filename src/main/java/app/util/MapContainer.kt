package app.util

// Stand-in for the street map (osmdroid) of a timesheet's location screen: its tiles can't be had
// here, so the map view is never drawn and the map is the plain map panel, as GoogleMapView's.

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mapview.mapLines
import com.lordazo.features.staffcore.domain.model.MapMarker
import mappicker.MapPanel
import org.osmdroid.views.MapView

/** The map centred on [latitude], [longitude], with [points]. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun MapContainer(modifier: Modifier, mapView: MapView, points: List<MapMarker>, latitude: Double, longitude: Double) =
    MapPanel(modifier, true, mapLines(points, latitude, longitude))
