/*
 * Draws one loading placeholder for a lazy list entry, and skips redrawing when the index is
 * unchanged and the caller allows it; instance is one shared object.
 */
package app.listitems

import androidx.compose.foundation.layout.PaddingInDp
import card.LoadingPlaceholder
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

class SpacerItemContent : Function4<LazyItemScope, Int, Composer?, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer?, flags: Int) {
        var dirty = flags
        // The index is compared only when bits 0x70 are clear. With flags 0x80, an unchanged index
        // gives dirty 0x90 = 144, which lets the call skip; a changed one gives 0xA0 and redraws.
        if ((flags and 0x70) == 0) {
            dirty = dirty or (if ((composer as Composer).changed(index)) 32 else 16)
        }
        // Nothing changed and skipping is allowed: keep the previous content.
        if ((dirty and 0x2d1) == 144 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
            return
        }
        // The third padding value is 15 only for index 1, and 0 otherwise.
        LoadingPlaceholder(
            modifier = PaddingInDp.paddingWithDefaults(
                Modifier,
                15f,
                5f,
                if (index == 1) 15f else 0f,
                0f,
                8
            ),
            composer,
            0
        )
    }

    companion object {
        val instance = SpacerItemContent()
    }
}
