/*
 * Loading placeholder item: a skeleton row followed by a divider, whatever the index.
 */
package features.leave.calendar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import skeleton.skeletonRow

val loadingItemContent: @Composable LazyItemScope.(Int) -> Unit = {
    skeletonRow()
    Divider()
}
