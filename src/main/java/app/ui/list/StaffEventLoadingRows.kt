package app.ui.list

import androidx.compose.foundation.lazy.LazyListScope
import app.staff.StaffEventPlaceholder

/**
 * LazyColumnContent's kind 4, the staff events while they load: no header, 15 placeholder rows,
 * each as wide as spacing.
 */
class StaffEventLoadingRows(private val spacing: Float) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val placeholder = StaffEventPlaceholder(spacing)
        scope.items(15) {
            with(placeholder) { ItemScopeContent() }
        }
    }
}
