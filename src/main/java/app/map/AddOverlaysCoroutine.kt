/*
 * Redraws a Google map's overlays once the map is ready. It clears everything, adds either one
 * marker per MapMarker or a single location marker, adds a circle per geofence, and recenters the
 * camera on latLng. The location marker is kept in a MutableState so the next run can remove the
 * previous one.
 */
package app.map

import android.graphics.Color
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.lordazo.features.core.domain.model.GeofencingRadius
import com.lordazo.features.staffcore.domain.model.MapMarker
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Clears the map, then draws either the given markers or a single marker at [latLng],
 * the geofence circles, and moves the camera to [latLng].
 */
class AddOverlaysCoroutine(
    private val mapView: MapView,
    private val mapMarkers: List<MapMarker>?,
    private val locationMarker: MutableState<Marker?>,
    private val geofences: List<GeofencingRadius>?,
    private val latLng: LatLng,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Bridges the getMapAsync callback into this coroutine; the callback must fire exactly
        // once, since resuming twice throws.
        val googleMap = suspendCoroutine<GoogleMap> { continuation ->
            mapView.getMapAsync { continuation.resume(it) }
        }
        googleMap.clear()
        // A non-null list, even an empty one, suppresses the location marker entirely.
        if (mapMarkers != null) {
            for (marker in mapMarkers) {
                val markerOptions = MarkerOptions()
                    .position(marker.latLng)
                    .title(marker.title)
                    .icon(BitmapDescriptorFactory.fromResource(marker.pinDrawable))
                // addMarker can return null, in which case no info window is shown.
                googleMap.addMarker(markerOptions)?.showInfoWindow()
            }
        } else {
            locationMarker.value?.remove()
            locationMarker.value = googleMap.addMarker(MarkerOptions().position(latLng))
        }
        if (geofences != null) {
            for (radius in geofences) {
                val circleOptions = CircleOptions()
                    .center(LatLng(radius.latitude, radius.longitude))
                    .radius(radius.radius.toDouble())
                    .fillColor(Color.parseColor("#0D5CB8B2"))
                    .strokeColor(Color.parseColor("#5CB8B2"))
                    .strokeWidth(5.0f)
                googleMap.addCircle(circleOptions)
            }
        }
        // Only the center moves; the current zoom is kept.
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
    }
}
