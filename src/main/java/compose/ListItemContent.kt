package compose

import android.support.v4.media.session.ListRow
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui5.StaffUi

object ListItemContent {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Only the first item gets a divider above it.
        if (index == 0) {
            StaffUi.Divider()
        }
        // Every row is followed by a divider, so adjacent rows share one line.
        ListRow(isExpanded = false)
        StaffUi.Divider()
    }
}
