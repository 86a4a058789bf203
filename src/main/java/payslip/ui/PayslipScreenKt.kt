/*
 * Builds the payslip year browser: a header with a select-all checkbox, left and right arrows and
 * one tab per year label, above a horizontal pager of PayslipPagerPage pages. Arrows and tabs all
 * route through one handler that scrolls the pager, and the pager's current page in turn picks the
 * selected tab and enables the arrows. A remembered select-all flag is shared with every page.
 * Checked changes are written onto the payslip objects before being reported through
 * onPayslipDataChange.
 */
package payslip.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.left.ArrowLeftIcon
import app.icons.right.ArrowRightIcon
import app.payslip.tabs.YearTabHandler
import app.payslip.ui.PayslipListCallback
import app.ui.checkbox.AppCheckbox
import app.ui.common.shimmer as loadingShimmer
import app.ui.theme.AppColors.iconInactive as DisabledIconColor
import app.ui.theme.AppColors.headerBackground as HeaderBackgroundColor
import app.ui.theme.AppColors.primaryColor as PrimaryColor
import app.ui.theme.AppColors.tabBackground as TabBackgroundColor
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip
import kotlinx.coroutines.launch

@Composable
fun PayslipPagerContent(
    modifier: Modifier,
    payslips: List<Payslip.PayslipList>,
    isFullScreen: Boolean,
    pagerState: PagerState,
    yearLabels: List<String>,
    yearTabHandler: YearTabHandler,
    actions: PayslipListCallback,
    onPayslipDataChange: (List<Payslip.PayslipList>) -> Unit
) {
    val scope = rememberCoroutineScope()
    val selectAllState: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Wrapped in remember so the same toggle lambda is reused on each recomposition; it only flips
    // the flag and touches no payslips.
    val onSelectAllClick = remember {
        { selectAllState.value = !selectAllState.value }
    }

    // Marks every payslip of the given year as checked or unchecked
    val onSelectYearChecked: (String, Boolean) -> Unit = { yearLabel, checked ->
        onPayslipDataChange(
            payslips.map { payslip ->
                if (payslip.yearLabel.equals(yearLabel, ignoreCase = true)) {
                    // The payslip object itself is mutated; map only wraps the same objects in a
                    // new list, which is what gets reported.
                    payslip.isChecked = checked
                }
                payslip
            }
        )
    }

    val onTabSelected: (Int) -> Unit = { page ->
        if (readFlag(selectAllState)) {
            // Switching years while select-all is on first clears the flag and then unchecks the
            // year being left, so a selection never carries into the next tab.
            onSelectAllClick()
            // currentPage here is still the page being left, because the scroll below has not
            // started yet.
            onSelectYearChecked(yearLabels[pagerState.currentPage], false)
        }
        scope.launch {
            // animateScrollToPage suspends while it animates, so it runs inside the remembered
            // coroutine scope.
            pagerState.animateScrollToPage(page)
        }
    }

    // While loading, the header and pager show even with no payslips; once loaded, an empty list
    // draws nothing.
    if (isFullScreen || !payslips.isEmpty()) {
        Column(modifier = modifier) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Box(
                    modifier = Modifier
                        .size(54.dp)
                        .background(HeaderBackgroundColor),
                    contentAlignment = Alignment.Center
                ) {
                    // On click the flag is flipped first and the new value is then applied to the
                    // current year. Ticking the box checks every payslip of that year and
                    // unticking clears them, and the checkbox's own reported value is ignored.
                    AppCheckbox(
                        modifier = Modifier.loadingShimmer(isFullScreen),
                        checked = readFlag(selectAllState),
                        enabled = true,
                        color = PrimaryColor,
                        onCheckedChange = {
                            onSelectAllClick()
                            onSelectYearChecked(yearLabels[pagerState.currentPage], readFlag(selectAllState))
                        }
                    )
                }

                Box(
                    modifier = Modifier
                        .size(40.dp, 50.dp)
                        .background(TabBackgroundColor)
                        .clickable(enabled = pagerState.currentPage != 0) {
                            onTabSelected(pagerState.currentPage - 1)
                        }
                        .loadingShimmer(isFullScreen),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = ArrowLeftIcon,
                        contentDescription = null,
                        tint = if (pagerState.currentPage != 0) PrimaryColor else DisabledIconColor
                    )
                }

                // selectedTabIndex follows the pager, so a swipe also changes the selected tab;
                // the no-op indicator means no indicator is drawn.
                ScrollableTabRow(
                    selectedTabIndex = pagerState.currentPage,
                    modifier = Modifier.weight(1.0f),
                    containerColor = TabBackgroundColor,
                    edgePadding = 0.dp,
                    indicator = PayslipListNoOpAction,
                    divider = {},
                    tabs = {
                        yearLabels.forEachIndexed { index, yearLabel ->
                            Tab(
                                selected = pagerState.currentPage == index,
                                onClick = { onTabSelected(index) },
                                modifier = Modifier.loadingShimmer(isFullScreen),
                                text = { Text(text = yearLabel) }
                            )
                        }
                    }
                )

                Box(
                    modifier = Modifier
                        .size(40.dp, 50.dp)
                        .background(TabBackgroundColor)
                        .clickable(enabled = pagerState.currentPage < yearLabels.size - 1) {
                            onTabSelected(pagerState.currentPage + 1)
                        }
                        .loadingShimmer(isFullScreen),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = ArrowRightIcon,
                        contentDescription = null,
                        tint = if (pagerState.currentPage < yearLabels.size - 1) PrimaryColor else DisabledIconColor
                    )
                }
            }

            HorizontalPager(state = pagerState) { page ->
                PayslipPagerPage(
                    page = page,
                    isFullScreen = isFullScreen,
                    payslips = payslips,
                    yearLabels = yearLabels,
                    actions = actions,
                    onPayslipChange = onPayslipDataChange,
                    selectAllState = selectAllState
                )
            }
        }
    }
}

/**
 * Plain read of the state's value; when called during composition, it makes the caller recompose
 * whenever the flag changes.
 */
fun readFlag(onSurfaceVariant: MutableState<Boolean>): Boolean {
    return onSurfaceVariant.value
}
