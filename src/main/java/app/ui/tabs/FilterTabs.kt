package app.ui.tabs

import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors
import kotlinx.coroutines.launch

/**
 * A row of filter tabs, one for each of [options], the [selected] one marked; a tap hands the
 * tab's index to [onSelect]. Its JVM form is FilterTabRow(Modifier, Modifier, List, int,
 * Function1, Composer, int); FilterTabs (Java) calls it so.
 */
@JvmName("FilterTabRow")
@Composable
fun FilterTabRow(modifier: Modifier, tabsModifier: Modifier, options: List<Any?>, selected: Int, onSelect: (Int) -> Unit) {
    TabRow(selectedTabIndex = selected, modifier = modifier.then(tabsModifier), contentColor = AppColors.primary) {
        options.forEachIndexed { index, option ->
            Tab(
                selected = index == selected,
                onClick = { onSelect(index) },
                text = { Text(option.toString()) },
                selectedContentColor = AppColors.primary,
                unselectedContentColor = AppColors.textSecondary,
            )
        }
    }
}

/**
 * The tabs over a pager: the pager's page is the selected tab, and a tab picked hands its index to
 * [onSelect] and turns the pager to it.
 */
@Composable
fun PagerTabRow(tabs: List<Any?>, pagerState: androidx.compose.foundation.pager.PagerState, onSelect: (Int) -> Unit) {
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    FilterTabRow(Modifier, Modifier, tabs, pagerState.currentPage) { index ->
        onSelect(index)
        scope.launch { pagerState.animateScrollToPage(index) }
    }
}
