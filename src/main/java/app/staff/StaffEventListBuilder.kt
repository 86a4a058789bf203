/*
 * Fills a LazyListScope with one StaffEventItem entry per staff event, using positional keys and a
 * ListItemInvoker content type.
 */
package app.staff

import androidx.compose.foundation.lazy.LazyListScope
import app.compose.lambda.ListItemInvoker
import com.lordazo.features.managercore.domain.model.StaffEvent

// Lambda builder for LazyListScope.() -> Unit

class StaffEventListBuilder(
    private val events: List<StaffEvent>,
    private val itemWidth: Float
) : (LazyListScope) -> Unit 
{
    override fun invoke(scope: LazyListScope)
    {
        val events: List<StaffEvent> = this.events
        val size = events.size
        // One item renderer serves every index, and it reads the same events list whose size sets
        // the item count.
        val item = StaffEventItem(events, itemWidth)
        scope.items(size, null, ListItemInvoker(26, events)) { index ->
            with(item) { ItemScopeContent(index) }
        }
    }
}
