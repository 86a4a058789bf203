/*
 * Handles the result of a current-location request. It clears the loading flag and passes a found
 * location to the location callback. When the result is null, it asks the fused location client
 * for the last known location, routes a success to LocationResultLambda on the main thread, and
 * routes a failure to the location failure handler.
 */
package app.actions

import android.content.Context
import android.location.Location
import androidx.compose.runtime.MutableState
import app.location.LocationCallback as LocationFailureHandler
import app.media.pipeline.TaskSuccessAdapter as CallbackAdapter
import app.ui.callbacks.MultiCaseLambda
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.TaskExecutors

/**
 * DispatchingLambda's kind 21, moved out (DispatchingLambda merges it with screens whose pieces
 * are still missing): the current-location request's success callback of LocationStartAction.
 */
class CurrentLocationResult(
    private val captureC: Any?,
    private val captureD: Any?,
    private val captureE: Any?,
    private val captureF: Any?,
    private val captureB: Any?,
    private val captureG: Any?,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
            // The captures arrive untyped and are cast here; each must hold the type named, or the
            // cast throws ClassCastException when the callback runs.
            val onLocation = captureC as MultiCaseLambda
            val locationClient = captureD as FusedLocationProviderClient
            val loadingState = captureE as MutableState<Boolean>
            val context = captureF as Context
            val errorMessageState = captureB as MutableState<*>
            val showErrorState = captureG as MutableState<*>
            val location = argument as Location?
            loadingState.value = false
            if (location != null) {
                onLocation.invoke(location)
            } else {
                // Without a fresh location, fall back to the last known one.
                val task = locationClient.lastLocation
                // The fallback gets the same callback, context and states, so a last known
                // location ends the same way, and a null one sets the error states.
                val fallback = LocationResultLambda(onLocation, context, loadingState, errorMessageState, showErrorState)
                val listener = CallbackAdapter(8, fallback)
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener)
                task.addOnFailureListener(LocationFailureHandler(loadingState, 4))
            }
            return Unit
    }
}
