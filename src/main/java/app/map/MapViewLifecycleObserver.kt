/*
 * Forwards each lifecycle event of an owner to the matching MapView call, so the map view is
 * created, started, resumed, paused, stopped and destroyed in step with its screen once this is
 * added as an observer of that lifecycle.
 */
package app.map

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.MapView

/** LifecycleEventHandler's kind 6: a Google map's view follows the owner's lifecycle, one call for each event. */
class MapViewLifecycleObserver(private val mapView: MapView) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // The map is created from a new empty Bundle, so no saved map state is handed back to
            // it.
            Lifecycle.Event.ON_CREATE -> mapView.onCreate(Bundle())
            Lifecycle.Event.ON_START -> mapView.onStart()
            Lifecycle.Event.ON_RESUME -> mapView.onResume()
            Lifecycle.Event.ON_PAUSE -> mapView.onPause()
            Lifecycle.Event.ON_STOP -> mapView.onStop()
            Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
            else -> throw IllegalStateException()
        }
    }
}
