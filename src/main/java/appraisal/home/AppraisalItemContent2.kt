/*
 * Draws a lazy-list loading row: a placeholder and then a divider, with an extra leading divider
 * only on the first item.
 */
package appraisal.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui5.StaffUi

object AppraisalItemContent2 {
    val value: @Composable LazyItemScope.(Int) -> Unit = { index ->
        if (index == 0) StaffUi.Divider()
        AppraisalLoadingPlaceholder()
        StaffUi.Divider()
    }
}
