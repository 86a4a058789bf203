/*
 * Lazy list item content that draws a divider above index 0 only, then a loading spinner and a
 * closing divider for every index.
 */
package content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import helpers.AppHelpers
import app.ui5.StaffUi

object EmptyItemsContent : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(items: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        var dirty = flags
        // If the caller left the index bits (0x70) unset, the composer decides: 32 means changed
        // and 16 means unchanged. Only the unchanged case, while the composer is skipping, skips
        // the item.
        if ((flags and 0x70) == 0) {
            dirty = flags or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(1071936093)
            if (index == 0) {
                StaffUi.Divider(null, 0.0f, 0L, composer, 0, 7)
            }
            composer.endReplaceGroup()
            AppHelpers.LoadingSpinner(null, composer, 0)
            StaffUi.Divider(null, 0.0f, 0L, composer, 0, 7)
        }
    }
}
