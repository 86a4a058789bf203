package app.ui.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors
import kotlinx.coroutines.launch

/**
 * A tab row of [entries] over [pagerState]: the current page's tab is selected; a tap reports the
 * tab's index to [onSelect] and, unless [transmitOnly], moves the pager to it. [danger] draws the
 * indicator in the error colour.
 */
@Composable
fun AttachmentList(
    entries: List<String>,
    pagerState: PagerState,
    transmitOnly: Boolean,
    danger: Boolean,
    onSelect: (Int) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val color = if (danger) AppColors.error else AppColors.primary
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        contentColor = color,
        indicator = { positions ->
            if (pagerState.currentPage < positions.size) {
                TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(positions[pagerState.currentPage]), color = color)
            }
        },
    ) {
        entries.forEachIndexed { index, entry ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {
                    onSelect(index)
                    if (!transmitOnly) scope.launch { pagerState.animateScrollToPage(index) }
                },
                text = { Text(entry) },
                selectedContentColor = color,
                unselectedContentColor = AppColors.textSecondary,
            )
        }
    }
}
