/*
 * Draws one loading row for each lazy-list item: a card placeholder followed by a horizontal
 * divider.
 */
package app.claims

import androidx.compose.runtime.Composer
import app.ui.support.AppHelpers
import androidx.compose.foundation.lazy.LazyItemScope

/** Placeholder row shown for each item of a lazy list while data loads. */
object ListItemContent : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        localLazyItemScope: LazyItemScope,
        i: Int,
        composer: Composer,
        changed: Int
    ) {
        // Reuses the previous output only when the changed bits, masked with 0x281, equal 0x80 and
        // the composer allows skipping.
        if ((changed and 0x281) == 0x80 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            AppHelpers.AssociateCardPlaceholder(null, composer, 0)
            r4.DividerCalls.horizontalDivider(null, 0f, 0L, composer, 0, 7)
        }
    }
}
