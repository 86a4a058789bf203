/*
 * Draws one placeholder row, with a top divider only on row 0 and a divider below every row.
 */
package app.claim

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui5.StaffUi.Divider
import v5.ClaimsPlaceholder

val LoadingPlaceholderItem: @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    if (index == 0) {
        Divider()
    }
    ClaimsPlaceholder()
    Divider()
}
