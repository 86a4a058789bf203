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
open class MultiCaseLambda private constructor(private val captures: List<Any?>) : (Any?) -> Unit {

    /** A callback whose invoke is its own (a subclass's). */
    protected constructor() : this(emptyList())

    constructor(
        onLocation: (Any?) -> Any?,
        helper: NavGraphLambda,
        client: FusedLocationProviderClient,
        loading: MutableState<Boolean>,
        context: Context,
        errorMessage: MutableState<*>,
        showError: MutableState<*>,
    ) : this(listOf(onLocation, helper, client, loading, context, errorMessage, showError))

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        val onLocation = captures[0] as (Any?) -> Any?
        val helper = captures[1] as NavGraphLambda
        val client = captures[2] as FusedLocationProviderClient
        val loading = captures[3] as MutableState<Boolean>
        val context = captures[4] as Context
        val location = p1 as Location?
        if (location != null) {
            onLocation.invoke(location)
            helper.invoke(location)
            loading.value = false
        } else {
            val task = client.lastLocation
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, CallbackAdapter(8, LocationResultLambda(this, context, loading, captures[5], captures[6])))
            task.addOnFailureListener(LocationFailureHandler(loading, 4))
        }
    }
}
