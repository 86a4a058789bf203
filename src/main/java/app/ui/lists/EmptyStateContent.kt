package app.ui.lists

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui5.StaffUi

/**
 * Only index 0 adds a top divider, so consecutive rows share a single divider between them.
 */
object EmptyStateContent {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Show divider above ApplicationItem (only for first item)
        if (index == 0) {
            StaffUi.Divider()
        }
        // Full-width application content layout
        JobApplicationItem.FullWidthLayout()
        // Divider after ApplicationItem (always show)
        StaffUi.Divider()
    }
}
