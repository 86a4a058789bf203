/*
 * Draws a text button's label as a single Text built from a localized string resource and the
 * app's label style, shared through one INSTANCE.
 */
package app.claims.actions

import androidx.compose.foundation.layout.RowScope
import z0.TextCalls
import androidx.compose.runtime.Composer
import app.util2.CommonHelpers.Companion.getString as localizedString
import app.ui.theme.Typography as AppTextStyles

class TextButtonLabel : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(outerRow: RowScope, outerComposer: Composer, outerChanged: Int) {
        // When the flags report no change and the composer allows skipping, the label is left as
        // previously drawn.
        if ((outerChanged and 0x51) == 16 && outerComposer.skipping) {
            outerComposer.skipToGroupEnd()
        } else {
            TextCalls.text(
                localizedString(outerComposer, 2131951659), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                AppTextStyles.label(outerComposer), outerComposer, 0, 0, 65534,
            )
        }
    }

    companion object {
        @JvmField
        val INSTANCE = TextButtonLabel()
    }
}
