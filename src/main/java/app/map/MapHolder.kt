package app.map

import android.content.Context
import com.google.android.gms.maps.MapView

/**
 * Holds a screen's Google map view (the satellite map of a shift's site), made the first time it
 * is asked for, so that a screen that draws the street map instead never makes one. The shift view
 * names it in app.imageview.target, whose copies of Coil's internals stay out of the build.
 */
class MapHolder(private val context: Context) {
    val mapView: MapView by lazy { MapView(context) }
}
