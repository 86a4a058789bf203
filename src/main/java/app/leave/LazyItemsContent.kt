/*
 * Draws one placeholder item of a lazy list, a skeleton row followed by a divider, without using
 * the item index.
 */
package app.leave

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import skeleton.SkeletonRowCalls
import app.ui5.StaffUi
import kotlin.jvm.functions.Function4

object LazyItemsContent : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Redraws unless the changed flags match the tested pattern and the composer allows
        // skipping.
        if ((changed and 0x281) != 128 || !composer.skipping) {
            SkeletonRowCalls.skeletonRow(null, composer, 0)
            StaffUi.Divider(null, 0.0f, 0L, composer, 0, 0x7)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
