package hometabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import tabs.PagerTabs

/**
 * The explore's tab row (ContentRenderer): its [tabs] over the pager, drawn by the app's pager tabs,
 * a tap handing the tab's index to [onTabClick]. [isLoading], which the explore passes false, would
 * stand for a row still loading; the row has no loading form.
 */
@Composable
fun HomeTabRow(tabs: List<String>, pagerState: PagerState, isScrollable: Boolean, isLoading: Boolean, onTabClick: (Int) -> Unit) =
    PagerTabs(tabs, pagerState, isScrollable, onTabClick)
