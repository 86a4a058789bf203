package app.ui.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import tabs.PagerTabs

/**
 * The week tabs above an associate's timesheet pager (RequestsScreens.RequestsContent): one tab a
 * week title, the pager's page selected; a tap hands the tab's index to [onTabClick]. It is the
 * pager tab row, [PagerTabs], under the names its caller gives; with no weeks, none.
 */
@Composable
fun WeekTabRow(tabs: List<String>, pagerState: PagerState, isScrollable: Boolean, onTabClick: (Int) -> Unit) {
    // An associate with no timesheets has no weeks, and Material's tab row can't lay out none.
    if (tabs.isNotEmpty()) PagerTabs(tabs, pagerState, isScrollable, onTabClick)
}
