/*
 * Composes one pager page: page 0 shows the list as PagerItems, and every other page shows it as a
 * ButtonGroup, both wired to the same selection index and change callback.
 */
package app.gallery

import androidx.compose.runtime.Composable
import app.compose.helpers.PagerScope
import D5.ButtonGroup
import S.PagerItems

class HorizontalPagerPage(
    private val pages: List<Any?>,
    private val initialPage: Int,
    private val onPageChange: (Int) -> Unit,
    private val enabled: Boolean,
    private val reverse: Boolean
) {

    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {

        when (page) {

            // Here enabled feeds outline and filled, while reverse feeds includeAll and the
            // group's enabled flag; scope is unused.
            0 -> PagerItems.show(
                items = pages,
                initial = initialPage,
                onSelected = onPageChange,
                outline = enabled,
                includeAll = reverse
            )

            else -> ButtonGroup.render(
                options = pages,
                selectedIndex = initialPage,
                onSelectionChanged = onPageChange,
                filled = enabled,
                enabled = reverse
            )
        }
    }
}
