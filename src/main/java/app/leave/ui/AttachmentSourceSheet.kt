/*
 * Draws the attachment-source sheet's body. It casts its three arguments to a column scope, a
 * composer and change bits. It builds three click actions, one per source index, each remembered
 * in its own replaceable group so it is rebuilt only when [payload] changes. It then hands the
 * three actions in order to r5.ImageCalls.attachmentSourceSheet.
 */
package app.leave.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.candidate.ui.AttachmentSourceSelector
import app.ui.callbacks.FieldChangeHandler

/**
 * ComposeLambdaSwitch's kind 12, moved out: the sheet that asks where an attachment comes from (a
 * document, the camera or the gallery), each row handing its source to [payload]
 * (AttachmentSourceSelector indexes 0, 1 and 2), as the job application screen's sheet shows it.
 */
internal class AttachmentSourceSheet(val payload: FieldChangeHandler) : (Any?, Any?, Any?) -> Unit {
    /**
     * The arguments must arrive as a ColumnScope, a Composer and a Number, in that order; anything
     * else throws ClassCastException at the casts below.
     */
    override fun invoke(part1: Any?, part2: Any?, part3: Any?) {
            val scope = part1 as ColumnScope
            val composer = part2 as Composer
            val changed = (part3 as Number).toInt()
            val handlers = payload
            // When the change bits allow it and the composer is skipping, the whole body is
            // skipped and the previous drawing stays.
            if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                (composer as Composer).skipToGroupEnd()
            } else {
                val innerComposer = composer as Composer
                // Same pattern as ComposeLambdaSwitch kind 1, with AttachmentSourceSelector indexes 0, 1 and 2 in
                // argument order.
                innerComposer.startReplaceGroup(1481687701)
                // A new selector is made only when the handler differs from the last composition
                // or nothing is remembered yet; otherwise the same instance is reused, so the
                // sheet receives a stable action.
                val changed1 = innerComposer.changed(handlers)
                var remembered1 = innerComposer.rememberedValue()
                if (changed1 || remembered1 === androidx.compose.runtime.Composer.Empty) {
                    remembered1 = AttachmentSourceSelector(handlers, 0)
                    innerComposer.updateRememberedValue(remembered1)
                }
                val action1 = remembered1 as Function0<Unit>
                innerComposer.endReplaceGroup()
                // Each action has its own group, so the three remembered slots stay apart and are
                // not mixed up between compositions.
                innerComposer.startReplaceGroup(1481690771)
                val changed2 = innerComposer.changed(handlers)
                var remembered2 = innerComposer.rememberedValue()
                if (changed2 || remembered2 === androidx.compose.runtime.Composer.Empty) {
                    remembered2 = AttachmentSourceSelector(handlers, 1)
                    innerComposer.updateRememberedValue(remembered2)
                }
                val action2 = remembered2 as Function0<Unit>
                innerComposer.endReplaceGroup()
                innerComposer.startReplaceGroup(1481693812)
                val changed3 = innerComposer.changed(handlers)
                var remembered3 = innerComposer.rememberedValue()
                if (changed3 || remembered3 === androidx.compose.runtime.Composer.Empty) {
                    remembered3 = AttachmentSourceSelector(handlers, 2)
                    innerComposer.updateRememberedValue(remembered3)
                }
                val action3 = remembered3 as Function0<Unit>
                innerComposer.endReplaceGroup()
                // The actions go in source order: index 0 first, then 1, then 2.
                r5.ImageCalls.attachmentSourceSheet(action1, action2, action3, innerComposer, 0)
            }
            return Unit
    }
}
