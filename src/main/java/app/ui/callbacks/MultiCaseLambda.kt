package app.ui.callbacks

import android.content.Context
import android.location.Location
import androidx.compose.runtime.MutableState
import app.actions.LocationResultLambda
import app.location.LocationCallback as LocationFailureHandler
import app.media.pipeline.TaskSuccessAdapter as CallbackAdapter
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.TaskExecutors

/**
 * The merged one-argument callback that the location requests hand each fix to (LocationStartAction,
 * LocationStateListener, the fallbacks of CurrentLocationResult and LocationResultLambda). Its
 * case here is LocationRequester's (the pin-location screen's current fix from the fused client):
 * a fix goes to the screen's callback and its helper (NavGraphLambda kind 6); none falls back to
 * the last known one, as CurrentLocationResult does. Its other cases (AppNavGraph's kind 14,
 * FormScreenContent2's kind 19, DispatchingLambda's image callbacks) come with those callers,
 * which wait outside the build.
 */
open class MultiCaseLambda(
    private val onLocation: (Any?) -> Any?,
    private val helper: NavGraphLambda,
    private val client: FusedLocationProviderClient,
    private val loading: MutableState<Boolean>,
    private val context: Context,
    private val errorMessage: MutableState<*>,
    private val showError: MutableState<*>,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val location = p1 as Location?
        if (location != null) {
            onLocation.invoke(location)
            helper.invoke(location)
            loading.value = false
        } else {
            val task = client.lastLocation
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, CallbackAdapter(8, LocationResultLambda(this, context, loading, errorMessage, showError)))
            task.addOnFailureListener(LocationFailureHandler(loading, 4))
        }
    }
}
