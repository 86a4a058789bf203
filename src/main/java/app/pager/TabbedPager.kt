package app.pager

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Icon
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.painter.Painter
import app.ui.theme.AppColors
import kotlinx.coroutines.launch

/**
 * Tabs over a pager: a tab for each of [items] (a title, or a title and its icon as a pair), and
 * the page of [pages] at the pager's page. A tab's click hands its position to [onTabSelected] and
 * turns the pager to it; [scrollable] lets the tabs scroll when they don't fit.
 */
@Composable
@JvmName("TabbedPager")
fun TabbedPager(
    items: List<*>,
    pagerState: PagerState,
    scrollable: Boolean = false,
    onTabSelected: Function1<*, *>,
    pages: Array<out Function2<Composer, Int, *>>,
) {
    val scope = rememberCoroutineScope()
    @Suppress("UNCHECKED_CAST")
    val select = onTabSelected as (Int) -> Any?
    val tabs: @Composable () -> Unit = {
        items.forEachIndexed { index, item ->
            val title = if (item is Pair<*, *>) item.first else item
            val icon = (item as? Pair<*, *>)?.second as? Painter
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {
                    select(index)
                    scope.launch { pagerState.animateScrollToPage(index) }
                },
                text = { Text(title.toString()) },
                icon = icon?.let { { Icon(it, null) } },
                selectedContentColor = AppColors.Primary,
                unselectedContentColor = AppColors.textPrimary,
            )
        }
    }
    Column {
        if (scrollable) {
            ScrollableTabRow(pagerState.currentPage, backgroundColor = AppColors.screenBackground, tabs = tabs)
        } else {
            TabRow(pagerState.currentPage, backgroundColor = AppColors.screenBackground, tabs = tabs)
        }
        HorizontalPager(pagerState) { page -> pages[page](androidx.compose.runtime.currentComposer, 0) }
    }
}
