/*
 * Lazy-list row made of a PlaceholderItem given null, followed by a divider; position is never
 * read.
 */
package app.appraisal.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui5.StaffUi
import app.ui.util.PlaceholderItem

@Composable
fun LazyItemScope.ProgressItemContent(
    position: Int,
) {
    PlaceholderItem(null)
    StaffUi.Divider()
}
