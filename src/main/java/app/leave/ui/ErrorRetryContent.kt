package app.leave.ui

import androidx.compose.runtime.Composer
import app.candidate.ui2.ActionInvoker

/**
 * The error view of a screen whose load failed: the error's text and a retry that runs [payload].
 * Kind 19 of [ComposeLambdaSwitch], moved out whole (the announcement's frame,
 * staffhome.announcement.ui.AnnouncementScreenComposable, draws it while the rest of that file waits).
 */
class ErrorRetryContent(
    val payload: Any?,
) : Function3<Any?, Any?, Any?, Any> {

    override fun invoke(part1: Any?, part2: Any?, part3: Any?): Any {
        val text = part1 as String
        val composer = part2 as Composer
        var changed = (part3 as Number).toInt()
        if ((changed and 0xe) == 0) {
            changed = changed or if ((composer as Composer).changed(text)) 4 else 2
        }
        if ((changed and 0x5b) == 18 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // The payload itself is passed as the action. changed shl 3 and 0x70 places
            // the text bits as in ComposeLambdaSwitch's kind 11.
            v5.ListStateViews.errorView(null, text, payload as ActionInvoker, composer, changed shl 3 and 0x70, 1)
        }
        return Unit
    }
}
