package app.home.ui

import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.lordazo.features.core.domain.model.GeofencingRadius

/** The position and flags that the clock-in check (QuizAttendanceAction kind 1) reads from its states. */
fun readLatitude(state: MutableState<Any?>): Double = (state.value as Number).toDouble()

fun readLongitude(state: MutableState<Any?>): Double = (state.value as Number).toDouble()

fun readBooleanState(state: MutableState<Any?>): Boolean = state.value as Boolean

/**
 * Logs a clock-in refused outside the sites' radius: the sites, the position, the count in
 * countState and the distance beyond the radius (null when several sites are compared).
 */
fun logGeofenceDetails(sites: List<GeofencingRadius>, countState: MutableIntState, latitude: MutableState<Any?>,
                       longitude: MutableState<Any?>, difference: String?) {
    Log.i("Geofence", "outside radius at ${latitude.value},${longitude.value} (${countState.intValue}): " +
        sites.joinToString { "${it.postalCode} r=${it.radius}" } + (difference?.let { ", $it m beyond" } ?: ""))
}
