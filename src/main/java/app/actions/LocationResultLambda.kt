package app.actions

import android.content.Context
import android.location.Location
import androidx.compose.runtime.MutableState
import app.ui.callbacks.MultiCaseLambda

/**
 * app.actions.LambdaDispatcher's case 12, moved out (LambdaDispatcher merges it with screens whose
 * pieces are still missing): the last known location's callback, under the name that
 * CurrentLocationResult (DispatchingLambda's kind 21) calls.
 */
class LocationResultLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
                val locationCallback = first as MultiCaseLambda
                val context = second as Context
                val locationState = third as MutableState<Boolean>
                val showSettingsState = fourth as MutableState<String?>
                val showSwitch = fifth as MutableState<Boolean>

                val location = value as Location?
                locationState.value = false
                if (location != null) {
                    locationCallback.invoke(location)
                } else {
                    showSettingsState.value = context.getString(2131953266)
                    // With no location, the settings message is shown and the switch state is
                    // inverted instead of calling the location callback.
                    showSwitch.value = !showSwitch.value
                    locationState.value = false
                }
                return Unit
    }
}
