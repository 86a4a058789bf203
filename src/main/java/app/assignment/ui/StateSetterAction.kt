/*
 * Turns a one-argument callback into a write to a Compose MutableState, with a fixed handler id
 * choosing how the incoming value is cast or converted before it is stored. Most ids cast and
 * store the value. Some treat the current state as a pending callback that is run or given a
 * result and then cleared. Others derive a value: a Uri becomes its string, a Location becomes a
 * Boolean and a focus state becomes whether it is focused.
 */
package app.assignment.ui

import android.location.Location
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import app.types.ExchangeRateSource
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter
import com.lordazo.features.teltalor.domain.model.NewAssignment
import androidx.compose.ui.focus.FocusState as FocusInfo
import androidx.compose.runtime.MutableState as StateHolder
import java.time.LocalTime

/**
 * handlerId is fixed at construction, and any id above 27 falls through to the focus branch, as 28
 * does.
 */
class StateSetterAction(state: StateHolder<*>, val handlerId: Int) : (Any?) -> Unit {
    // Callers hand in a state of any value type; each handler sets the type it casts to.
    @Suppress("UNCHECKED_CAST")
    val state = state as StateHolder<Any?>

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        when (handlerId) {
            0 -> state.value = it as ExchangeRateSource
            1 -> state.value = it as String
            2 -> state.value = it as String
            // The timesheet form's picker index (its pager page and its plain form).
            3 -> state.value = it as Int
            4 -> state.value = it as Int
            5 -> state.value = it as String
            6 -> state.value = it as String
            7 -> state.value = it as LocalTime
            8 -> state.value = it as Boolean
            // Uris are stored in their string form, so this state holds a String, not the Uri.
            9 -> state.value = (it as Uri).toString()
            10 -> state.value = (it as Uri).toString()
            11 -> {
                // Clearing first means the state is left null, not holding the old assignment, if
                // the cast below fails.
                state.value = null
                state.value = it as NewAssignment
            }
            12 -> state.value = it as String
            13 -> state.value = it as Int
            14 -> state.value = (it as Uri).toString()
            15 -> state.value = it as String
            16 -> state.value = it as String
            17 -> state.value = it as String
            18 -> state.value = it as String
            19 -> state.value = it as String
            20 -> {
                val evaluationResult = it as Map<*, *>
                // The pending action runs only when every requested permission was granted
                if (evaluationResult.isNotEmpty() && !evaluationResult.values.all { granted -> granted as Boolean }) {
                    state.value = null
                } else {
                    val callback = state.value as (() -> Unit)?
                    callback?.invoke()
                    // The pending action is cleared after running, so a later result does not run
                    // it again.
                    state.value = null
                }
            }
            21 -> {
                // A null Uri is passed to the callback as an empty array rather than null, and the
                // callback is then removed from the state.
                val uri = it as Uri?
                val callback = state.value as ValueCallback<Array<Uri>>?
                callback?.onReceiveValue(if (uri != null) arrayOf(uri) else emptyArray())
                state.value = null
            }
            22 -> {
                val uri = it as Uri?
                val callback = state.value as ValueCallback<Array<Uri>>?
                callback?.onReceiveValue(if (uri != null) arrayOf(uri) else emptyArray())
                state.value = null
            }
            23 -> {
                val location = it as Location
                // From API 31 the flag is true when the location is a mock or lacks vertical
                // accuracy; below that, only a missing altitude sets it.
                state.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    location.isMock || !location.hasVerticalAccuracy()
                } else {
                    !location.hasAltitude()
                }
            }
            24 -> state.value = it as String
            25 -> state.value = it as CandidateSearchFilter
            26 -> state.value = it as String
            27 -> state.value = it as String
            28 -> state.value = (it as FocusInfo).isFocused
            else -> state.value = (it as FocusInfo).isFocused
        }
    }
}
