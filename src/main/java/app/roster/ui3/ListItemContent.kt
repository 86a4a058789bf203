/*
 * Draws each lazy-list row as dashboard stats followed by a divider, with an extra divider above
 * the row at index 0.
 */
package app.roster.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui5.StaffUi
import app.ui.util3.UiHelpers

val ListItemContent: @Composable LazyItemScope.(Int) -> Unit = { item ->
    if (item == 0) {
        StaffUi.Divider()
    }

    UiHelpers.dashboardStats(null)

    StaffUi.Divider()
}
