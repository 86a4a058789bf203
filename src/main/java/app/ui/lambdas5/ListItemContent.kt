/*
 * A lazy-list item body that ignores its index and shows a loading indicator followed by a
 * divider.
 */
package app.ui.lambdas5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import v5.LoadingIndicator
import app.ui5.StaffUi

val ListItemContent: @Composable LazyItemScope.(Int) -> Unit = {
    LoadingIndicator()
    StaffUi.Divider()
}
