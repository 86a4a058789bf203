package app.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

/**
 * The profile screen's tabs over its pager: one tab a title, the pager's page selected; a tab
 * turns the pager to its page and hands its index to [onTabSelected]. Its JVM form is
 * ProfileTabs(List, PagerState, Function1, Composer, int); ProfileTabsKt (Java) calls it so.
 */
@JvmName("ProfileTabs")
@Composable
fun ProfileTabs(tabs: List<*>, pagerState: PagerState, onTabSelected: (Int) -> Unit) {
    val scope = rememberCoroutineScope()
    TabRow(selectedTabIndex = pagerState.currentPage) {
        tabs.forEachIndexed { index, title ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {
                    onTabSelected(index)
                    scope.launch { pagerState.animateScrollToPage(index) }
                },
                text = { Text(title.toString()) },
            )
        }
    }
}
