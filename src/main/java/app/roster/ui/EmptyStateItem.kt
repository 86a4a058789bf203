/*
 * Draws the roster list's empty-state row, unless Compose can skip the group: a message built from
 * the no_shift_available string, shown in a box that spans the row's width at a fixed height of
 * 150.
 */
package app.roster.ui

import com.lordazo.R

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.SizeInDp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.util2.CommonHelpers
import v5.ClaimsUiKt.EmptyStateMessage

internal object EmptyStateItem : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Skip when nothing changed since the last composition
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val s = CommonHelpers.getStringResource(p2, R.string.no_shift_available)
            // The fill-width modifier is applied first and the height is added on top of it.
            EmptyStateMessage(6, 0, p2, SizeInDp.height(SizeInDp.fillMaxWidth(Modifier, 1.0f), 150f), s)
        }
    }
}
