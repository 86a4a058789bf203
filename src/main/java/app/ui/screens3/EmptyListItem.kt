/*
 * Lazy list item content that ignores its index and shows a roster placeholder above a divider.
 */
package app.ui.screens3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.roster.ui5.RosterUtils
import app.ui5.StaffUi

val EmptyListItem: @Composable LazyItemScope.(Int) -> Unit = {
    RosterUtils.RosterPlaceholder()
    StaffUi.Divider()
}
