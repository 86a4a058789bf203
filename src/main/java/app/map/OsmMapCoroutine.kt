package app.map

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.lordazo.features.core.domain.model.GeofencingRadius
import com.lordazo.features.staffcore.domain.model.MapMarker
import kotlinx.coroutines.CoroutineScope
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon

/**
 * The OSM form of AddOverlaysCoroutine: clears [osmView]'s overlays, then draws either the given
 * markers or a single marker at the location, the geofence circles, and centres the map on the
 * location.
 */
class OsmMapCoroutine(
    private val latitude: Double,
    private val longitude: Double,
    private val osmView: MapView,
    private val mapMarkers: List<MapMarker>?,
    @Suppress("unused") mapView: MapView?,
    private val context: Context,
    private val geofences: List<GeofencingRadius>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val point = GeoPoint(latitude, longitude)
        osmView.overlays.clear()
        if (mapMarkers != null) {
            for (mapMarker in mapMarkers) {
                val marker = Marker(osmView)
                marker.position = GeoPoint(mapMarker.latLng.latitude, mapMarker.latLng.longitude)
                marker.title = mapMarker.title
                marker.icon = ContextCompat.getDrawable(context, mapMarker.pinDrawable)
                osmView.overlays.add(marker)
                marker.showInfoWindow()
            }
        } else {
            val marker = Marker(osmView)
            marker.position = point
            osmView.overlays.add(marker)
        }
        if (geofences != null) {
            for (radius in geofences) {
                val circle = Polygon(osmView)
                circle.points = Polygon.pointsAsCircle(GeoPoint(radius.latitude, radius.longitude), radius.radius.toDouble())
                circle.fillPaint.color = Color.parseColor("#0D5CB8B2")
                circle.outlinePaint.color = Color.parseColor("#5CB8B2")
                circle.outlinePaint.strokeWidth = 5.0f
                osmView.overlays.add(circle)
            }
        }
        osmView.controller.setCenter(point)
        osmView.invalidate()
    }
}
