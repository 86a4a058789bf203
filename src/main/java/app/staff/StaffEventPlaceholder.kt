/*
 * Draws a staff event card placeholder with the same 70 dp height and given width as
 * StaffEventItem, plus the same 15 dp spacer, so placeholder rows and loaded rows take matching
 * space.
 */
package app.staff

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.staff.events.StaffEventCardPlaceholder

// Class with a Content composable

class StaffEventPlaceholder(
    private val itemWidth: Float
) {

    @Composable
    public fun LazyItemScope.ItemScopeContent() {
        val modifier = Modifier.size(itemWidth.dp, 70.dp)
        StaffEventCardPlaceholder(modifier)
        Spacer(Modifier.size(15.dp))
    }
}
