/*
 * Composes one lazy-list row as a requests list item followed by a divider, unless the change
 * flags and the composer allow the row to be skipped.
 */
package app.theme

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import app.feed.RequestsScreens
import app.ui5.StaffUi

class ListItemLambda : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override operator fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x281) == 128 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            RequestsScreens.listItem(null, composer, 0)
            // Every index gets the same pair, and the divider is passed only null, zero defaults
            // and the composer.
            StaffUi.divider(null, 0.0f, 0L, composer, 0, 7)
        }
    }

    companion object {
        /**
         * The class holds no state, so one shared object serves all callers.
         */
        val instance = ListItemLambda()
    }
}
