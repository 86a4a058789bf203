package app.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Waits for the map of [mapView] and sets its minimum zoom preference. */
class MinZoomCoroutine(private val mapView: MapView) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until getMapAsync delivers the map, then resumes with it.
        val googleMap = suspendCoroutine<GoogleMap> { continuation ->
            mapView.getMapAsync { continuation.resume(it) }
        }
        // Blocks zooming out below level 15, both for gestures and for camera moves.
        googleMap.setMinZoomPreference(15.0f)
    }
}
