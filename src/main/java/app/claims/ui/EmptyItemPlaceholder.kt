/*
 * Draws a lazy-list row holding the empty-state content from AppUtils.renderEmpty, with a divider
 * above only at index 0 and one below at every index.
 */
package app.claims.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.roster.ui5.AppUtils
import app.ui5.StaffUi

object EmptyItemPlaceholder : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        composer.startReplaceableGroup(-748424956)
        if (index == 0) {
            StaffUi.Divider(null, 0f, 0L, composer, 0, 7)
        }
        composer.endReplaceableGroup()
        val emptyState: @androidx.compose.runtime.Composable () -> Unit = { AppUtils.renderEmpty() }
        (emptyState as (Composer, Int) -> Unit)(composer, 0)
        StaffUi.Divider(null, 0f, 0L, composer, 0, 7)
    }
}
