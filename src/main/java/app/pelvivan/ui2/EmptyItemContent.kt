/*
 * Lazy-list item body that draws a WidthAwareBox and then a divider. It skips both when the masked
 * changed flags match and the composer can skip. One shared instance is exposed.
 */
package app.pelvivan.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.leave2.WidthAwareBox
import app.ui5.StaffUi

class EmptyItemContent : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(items: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        if ((changed and 0x281) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            WidthAwareBox(null, composer, 0)
            StaffUi.Divider(null, 0f, 0L, composer, 0, 7)
        }
    }

    companion object {
        val instance = EmptyItemContent()
    }
}
