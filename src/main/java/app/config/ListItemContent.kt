/*
 * Draws one lazy-list row per index: a divider above the first row only, then an announcement card
 * placeholder and a divider below it. Recomposition is skipped when the change flags and the
 * composer allow it.
 */
package app.config

import app.ui5.StaffUi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

internal class ListItemContent : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int
    ) {
        // Record whether the item index changed unless the caller already did
        val changed = if ((p4 and 0x70) == 0) {
            // Adds 32 when the composer reports the index changed, and 16 when it did not.
            p4 or (if ((p3 as Composer).changed(p2)) 32 else 16)
        } else {
            p4
        }
        if ((changed and 0x2d1) == 144 && (p3 as Composer).skipping) {
            p3.skipToGroupEnd()
        } else {
            val composer = p3 as Composer
            composer.startReplaceGroup(1994517948)
            // Index 0 gives divider, card, divider; index 3 gives card, divider.
            if (p2 == 0) StaffUi.Divider(null, 0f, 0L, composer, 0, 7)
            composer.endReplaceGroup()
            android.support.v4.media.session.SharedComposablesCalls.AnnouncementCardPlaceholder(null, false, composer, 48, 1)
            StaffUi.Divider(null, 0f, 0L, composer, 0, 7)
        }
    }

    companion object {
        @JvmField internal val instance = ListItemContent()
    }
}
