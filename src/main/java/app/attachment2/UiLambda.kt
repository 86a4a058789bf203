/*
 * Puts three composable bodies behind one three-argument function and picks one by kind. Kind 0
 * previews the owner attachment's file, kind 1 draws a text row acting through the owner
 * TextAction, and any other kind draws a text row acting through a ScreenAction that wraps the
 * owner ScreenModel. Each body takes its content, the composer and a change mask, then either
 * skips or draws.
 */
package app.attachment2

import actions.TextAction
import com.lordazo.features.core.domain.model.Attachment
import components.Rows
import preview.FilePreview
import androidx.compose.runtime.Composer
import screens.ScreenAction
import screens.ScreenModel
import androidx.compose.ui.Modifier

/**
 * owner must match the kind: an Attachment for 0, a TextAction for 1 and a ScreenModel otherwise,
 * or the cast fails.
 */
class UiLambda(val kind: Int, val owner: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val modifier = p1 as UiModifier
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When no bits under 0xe are set for the first argument, the composer is asked
                // whether that argument changed, and 4 (changed) or 2 (unchanged) is ORed into the
                // mask.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composer as Composer).changed(modifier)) 4 else 2)
                }
                // The body is skipped only when the mask ANDed with 0x5b equals 18 and the
                // composer is skipping. For example, 18 gives 18 and is skipped, while 2 gives 2
                // and still draws.
                if ((changed and 0x5b) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    FilePreview.render(changed and 0xe, composer, modifier, (owner as Attachment).file.file)
                }
            }
            1 -> {
                val text = p1 as String
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composer as Composer).changed(text)) 4 else 2)
                }
                if ((changed and 0x5b) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The mask is shifted left by 3 and kept within 0x70 before being passed on.
                    // For example, 4 becomes 32.
                    Rows.textRow(null, text, owner as TextAction, composer, (changed shl 3) and 0x70, 1)
                }
            }
            else -> {
                val text = p1 as String
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composer as Composer).changed(text)) 4 else 2)
                }
                if ((changed and 0x5b) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val model = owner as ScreenModel
                    Rows.textRow(null, text, ScreenAction(model, 0), composer, (changed shl 3) and 0x70, 1)
                }
            }
        }
        return Unit
    }
}
