package app.ui.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui5.StaffUi
import jobcategory.ui.PlaceholderContent

object EmptyStateItem : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, eventItemIndex: Int) {
        // Scope and index are ignored, so every row draws the same placeholder and divider.
        PlaceholderContent(null)
        StaffUi.Divider()
    }
}
