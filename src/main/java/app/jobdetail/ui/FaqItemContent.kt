/*
 * Indexed lazy-list item content held as a single object. It never reads the index and emits
 * ScreenHelpers.placeholderItem for every item unless the composer allows skipping.
 */
package app.jobdetail.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.util.ScreenHelpers

object FaqItemContent : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /** The one instance, under the name that ComposableLambdaHolder reads. */
    @JvmField
    val instance: FaqItemContent = this

    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val composer2 = composer
        var isCompact = changed
        // Skipping needs changed masked with 0x281 to equal 128 and a skipping composer; otherwise
        // the placeholder is emitted again.
        if ((isCompact and 0x281) == 128) {
            if (composer2.skipping) {
                composer2.skipToGroupEnd()
                return
            }
        }
        ScreenHelpers.placeholderItem(null, composer2, 0)
    }
}
