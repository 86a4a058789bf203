/*
 * Draws one staff event card 70 dp high at the given width, then a 15 dp spacer.
 * StaffEventListBuilder creates one instance and calls ItemScopeContent for each index.
 */
package app.staff

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.staff.events.StaffEventCard
import com.lordazo.features.managercore.domain.model.StaffEvent

// Composable item class

class StaffEventItem(
    private val events: List<StaffEvent>,
    private val itemWidth: Float
) {

    @Composable
    public fun LazyItemScope.ItemScopeContent(index: Int) {
        val item = events[index]
        val width = itemWidth
        val mod1 = Modifier.size(width.dp, 70.dp)
        StaffEventCard(mod1, item)
        // The spacer follows every card, including the last, so the list ends with 15 dp of space.
        val mod2 = Modifier.size(15.dp)
        Spacer(mod2)
    }
}
