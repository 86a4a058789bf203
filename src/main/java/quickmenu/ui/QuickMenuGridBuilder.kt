/*
 * Fills a lazy grid with one quick-menu cell per item, giving each cell the shared selection,
 * sizing and callbacks plus its own index.
 */
package quickmenu.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.lordazo.features.core.domain.model.QuickMenuItem

class QuickMenuGridBuilder(
    private val items: ArrayList<QuickMenuItem>,
    private val selectedModule: String,
    private val padding: Float,
    private val onClick: () -> Unit,
    private val onItemTap: (QuickMenuItem) -> Unit,
    private val height: Float,
) : Function1<LazyGridScope, Unit> {
    override fun invoke(
        gridScope: LazyGridScope,
    ) {
        // Indices run from 0 to items.size - 1, which keeps the cell's items[index] lookup in
        // range.
        gridScope.items(items.size) { index ->
            QuickMenuItemCell(
                items = items,
                selectedModule = selectedModule,
                padding = padding,
                onClick = onClick,
                onItemTap = onItemTap,
                height = height,
            ).invoke(index)
        }
    }
}
