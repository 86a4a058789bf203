package tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.theme.AppColors

/**
 * The tab row above a pager: one tab a title, the pager's current page selected. A tap hands the
 * tab's index to onTabSelected, and the caller moves the pager. A scrollable row lets many titles
 * scroll sideways instead of sharing the width.
 * Its JVM form is PagerTabs(List, PagerState, boolean, Function1, Composer, int); AttachmentList
 * (Java) calls it so.
 */
@JvmName("PagerTabs")
@Composable
fun PagerTabs(titles: List<*>, pagerState: PagerState, isScrollable: Boolean, onTabSelected: (Int) -> Unit) {
    val tabs: @Composable () -> Unit = {
        titles.forEachIndexed { index, title ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { onTabSelected(index) },
                text = { Text(title.toString()) },
                selectedContentColor = AppColors.primary,
                unselectedContentColor = AppColors.textSecondary,
            )
        }
    }
    if (isScrollable) {
        ScrollableTabRow(selectedTabIndex = pagerState.currentPage, backgroundColor = AppColors.surface, tabs = tabs)
    } else {
        TabRow(selectedTabIndex = pagerState.currentPage, backgroundColor = AppColors.surface, tabs = tabs)
    }
}
