/*
 * A callback that writes into one state slot, with caseIndex, fixed at construction, choosing how
 * the incoming value is converted. Most cases cast the value to String, Boolean or Int and store
 * it, while Uri values are stored as their string form. Some cases act on the stored value instead
 * of the argument.
 */
package app.ui.lambdas5

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.skydoves.balloon.compose.BalloonWindow

/**
 * An argument of the wrong type for the chosen case throws ClassCastException at the cast, and an
 * unlisted index takes the String path.
 */
class StateUpdateLambda(private val state: MutableState<Any?>, private val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> state.value = value as String
            1 -> state.value = value as Boolean
            2 -> state.value = value as String
            3 -> state.value = value as String
            4 -> state.value = value as String
            5 -> state.value = value as String
            6 -> state.value = (value as Uri).toString()
            7 -> state.value = value as Int
            8 -> state.value = value as String
            9 -> state.value = value as String
            10 -> state.value = (value as Uri).toString()
            11 -> state.value = value as String
            12 -> state.value = value as Boolean
            13 -> state.value = value as Boolean
            // Cases 14 and 15 ignore the argument and flip the stored Boolean; a null or
            // non-Boolean state throws here.
            14 -> state.value = !(state.value as Boolean)
            15 -> state.value = !(state.value as Boolean)
            16 -> state.value = value as BalloonWindow
            17 -> {
                // Case 17 requires an Offset argument, and it shows the balloon only when the
                // state currently holds a BalloonWindow, such as one stored by case 16; otherwise
                // it changes nothing.
                val offset = value as Offset
                (state.value as? BalloonWindow)?.showAlignTop()
            }
            18 -> state.value = value as String
            19 -> state.value = value as String
            20 -> state.value = value as String
            21 -> state.value = value as String
            22 -> state.value = value as String
            23 -> state.value = value as String
            24 -> state.value = value as String
            25 -> state.value = value as String
            26 -> state.value = value as String
            27 -> state.value = value as String
            28 -> state.value = value as String
            else -> state.value = value as String
        }
    }
}
