package dialogs

import androidx.compose.runtime.Composer
import app.util2.CommonHelpers

/** String helpers of compiled-form callers (app.leave.ui4.LeaveResultHandler). */
object ErrorDialogs {

    /** The string of [id] in a replace group of [key], as a composable's branch reads it; [composer] is the same composer. */
    @JvmStatic
    fun getComposedString(group: Composer, key: Int, id: Int, composer: Composer, flag: Boolean): String {
        group.startReplaceGroup(key)
        val text = CommonHelpers.getStringResource(composer, id)
        group.endReplaceGroup()
        return text
    }
}
