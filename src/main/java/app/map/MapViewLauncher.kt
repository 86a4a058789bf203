/*
 * Adapts a callback that receives an osmdroid MapView into a coroutine launch. Each invocation
 * starts a MapMarkersLoader in scope with the stored coordinates, markers, geofences and context,
 * plus the view just received.
 */
package app.map

import android.content.Context
import com.lordazo.features.core.domain.model.GeofencingRadius
import com.lordazo.features.staffcore.domain.model.MapMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.osmdroid.views.MapView

/** Launches the setup of an OSM map view in [scope] once the view is available. */
class MapViewLauncher(
    private val scope: CoroutineScope,
    private val latitude: Double,
    private val longitude: Double,
    private val mapMarkers: List<MapMarker>?,
    private val mapView: MapView?,
    private val context: Context,
    private val geofences: List<GeofencingRadius>?,
) : (MapView) -> Unit {

    override fun invoke(osmView: MapView) {
        // The job is not kept, so a repeated invocation launches another loader alongside any that
        // is still running.
        @Suppress("UNCHECKED_CAST")
        scope.launch(
            block = MapMarkersLoader(latitude, longitude, osmView, mapMarkers, mapView, context, geofences, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
