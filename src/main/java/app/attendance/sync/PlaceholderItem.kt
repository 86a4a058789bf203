/*
 * Draws one loading-placeholder row and a divider, ignoring the index, so every placeholder row
 * looks alike.
 */
package app.attendance.sync

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui5.StaffUi
import app.util3.AppHelpers

object PlaceholderItem {
    @Composable
    operator fun LazyItemScope.invoke(
        index: Int,
    ) {
        AppHelpers.showProgressPlaceholder(null)
        StaffUi.Divider()
    }
}
