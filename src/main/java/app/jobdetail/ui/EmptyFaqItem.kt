/*
 * Lazy-list item content held as a single object. Unless the composer lets it skip, it calls
 * ClaimsUiKt.emptyState with Modifier.fillMaxSize() so the result fills the item's available
 * space.
 */
package app.jobdetail.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import v5.ClaimsUiKt

object EmptyFaqItem : Function3<LazyItemScope, Composer, Int, Unit> {

    /** The one instance, under the name that ComposableLambdaHolder reads. */
    @JvmField
    val instance: EmptyFaqItem = this

    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
        val composer2 = composer
        var c = 6
        // An early return happens only when changed masked with 81 equals 16 and the composer is
        // skipping; any other flag pattern calls emptyState again.
        if ((changed and 81) == 16) {
            if (composer2.skipping) {
                composer2.skipToGroupEnd()
                return
            }
        }
        val composer3 = composer2
        ClaimsUiKt.emptyState(c, 2, composer3, Modifier.fillMaxSize(), null)
    }
}
