package app.mapview

// Stand-in for the Google map of a timesheet's location screen: a map service can't be had here, so
// the map is the plain map panel (mappicker.MapPanel) that states its centre and each point shown on it.

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.map.MapHolder
import com.lordazo.features.staffcore.domain.model.MapMarker
import mappicker.MapPanel

/** The map centred on [latitude], [longitude], with [points]. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun GoogleMapView(modifier: Modifier, mapState: MapHolder, points: List<MapMarker>, latitude: Double, longitude: Double) =
    MapPanel(modifier, true, mapLines(points, latitude, longitude))

/** What the map panel states: the centre, then each point that has a position (0, 0 stands for none). */
fun mapLines(points: List<MapMarker>, latitude: Double, longitude: Double): List<String> =
    listOf("$latitude, $longitude") + points.filter { it.latLng.latitude != 0.0 || it.latLng.longitude != 0.0 }
        .map { "${it.title.trim()}: ${it.latLng.latitude}, ${it.latLng.longitude}" }
