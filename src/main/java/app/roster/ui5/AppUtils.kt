package app.roster.ui5

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * Small helpers of the roster screens: Boolean states, warnings in the log, and offsets.
 */
object AppUtils {

    /** Sets a Boolean state (a dialog's visibility and the like) to value. */
    @JvmStatic
    fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /** Writes message to the log as a warning under tag. */
    @JvmStatic
    fun warnLog(tag: String, message: String) {
        Log.w(tag, message)
    }

    /** The offset of x and y, in pixels. */
    @JvmStatic
    fun offsetOf(x: Float, y: Float): Offset = Offset(x, y)
}
