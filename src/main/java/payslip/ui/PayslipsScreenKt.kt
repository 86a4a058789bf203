/*
 * Renders the payslip screen: an assignment dropdown, a swipe-to-refresh area holding a year-paged
 * payslip list, and two action buttons that act on the ticked payslips of the visible year.
 * Assignments and payslips arrive as untyped UIState values whose data is cast to lists, and null
 * data counts as empty. One PagerState is shared by the pager, the year selector and the button
 * row. Its page count follows yearLabels, picking a year scrolls it through a composition-scoped
 * coroutine, and its current page decides which payslips the buttons send.
 */
@file:JvmName("PayslipsScreenKt")

package payslip.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat2.ChatAction
import app.util2.CommonHelpers as AppTheme
import app.payslip.ui.Node
import app.payslip.ui.PayslipActionHandler
import app.payslip.ui.PayslipListCallback
import app.ui.button.ChatHomeScreenPlaceholder
import app.ui.dropdown.OptionDropdown
import v5.EmptyStateMessage as EmptyStateView
import app.ui.common.shimmer as shimmerPlaceholder
import app.ui.refresh.SwipeRefreshContainer
import app.ui.theme.AppColors
import app.ui.dialog.DateTimeUtils as DateFormatter
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.R
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * listCallback and onPayslipsDataChange go to the pager, and step2Callback receives dropdown
 * choices. step1Callback and step2ListCallback are invoked by the two buttons with the current
 * selection.
 */
@Composable
fun PayslipsScreen(
    selectedAssignment: Int,
    assignmentsData: UIState<*>,
    yearLabels: List<String>,
    payslipsData: UIState<*>,
    onRefresh: Node,
    onPayslipsDataChange: (Any?) -> Unit,
    listCallback: PayslipListCallback,
    step1Callback: PayslipActionHandler,
    step2ListCallback: PayslipListCallback,
    step2Callback: PayslipActionHandler,
) {
    // This scope is tied to this composition, so pending scrolls are cancelled when the screen
    // leaves. It is needed because scrolling the pager suspends.
    val scope = rememberCoroutineScope()
    // The page count is read through a lambda, so the pager follows later changes to yearLabels,
    // with one page per label.
    val pagerState = rememberPagerState(pageCount = { yearLabels.size })
    // Each year selection launches its own coroutine and jumps straight to that page.
    val onYearSelected: (Int) -> Unit = { page ->
        scope.launch { ScrollToPageEffect(pagerState, page) }
    }
    // There is one label per assignment, in assignment order, so selectedAssignment indexes the
    // same order. Null data yields no labels.
    val dropdownItems =
        (assignmentsData.data as List<Assignment>?)
            .orEmpty()
            .map { assignment ->
                val startKey = "MMMM yyyy"
                // Both ends use the full month name and four-digit year, giving labels of the form
                // "Name (Month Year to Month Year)".
                val duration =
                    "${DateFormatter.formatIsoDateTimeOrDefault(assignment.startDate, startKey)} to " +
                        DateFormatter.formatIsoDateTimeOrDefault(assignment.endDate, startKey)

                "${assignment.jobOrderName} ($duration)"
            }
    Column(modifier = Modifier.fillMaxSize()) {
        // Without assignments the refresh area, list and buttons are all skipped, leaving an empty
        // column.
        if (dropdownItems.isNotEmpty()) {
            // A single assignment gets no dropdown because there is nothing to choose. The
            // dropdown shimmers while assignments are still loading.
            if (dropdownItems.size > 1) {
                OptionDropdown(
                    modifier = Modifier
                        .padding(horizontal = 15.dp, vertical = 8.dp)
                        .fillMaxWidth()
                        .shimmerPlaceholder(assignmentsData.isLoading),
                    menuModifier = Modifier.fillMaxWidth(0.92f),
                    options = dropdownItems,
                    selectedIndex = selectedAssignment,
                    onOptionSelected = step2Callback,
                )
            }

            // The single refreshing flag is passed as a one-element list.
            SwipeRefreshContainer(
                refreshing = booleanArrayOf(payslipsData.isRefreshing).toList(),
                onRefresh = onRefresh,
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceBetween,
                ) {
                    // The empty-state box appears only after both loads finish with no payslips,
                    // and the pager below is still composed.
                    if (!assignmentsData.isLoading && !payslipsData.isLoading) {
                        if ((payslipsData.data as List<Payslip.PayslipList>?).orEmpty().isEmpty()) {
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                EmptyStateView()
                            }
                        }
                    }
                    val payslips =
                        (payslipsData.data as List<Payslip.PayslipList>?).orEmpty()
                    // weight(1f) gives the pager all the leftover height, which pushes the button
                    // row to the bottom. The pager shows loading while either source is loading.
                    PayslipPagerContent(
                        Modifier.weight(1f),
                        payslips,
                        assignmentsData.isLoading || payslipsData.isLoading,
                        pagerState,
                        yearLabels,
                        onYearSelected,
                        listCallback,
                        onPayslipsDataChange,
                    )
                    // This is recomputed on each recomposition and keeps only ticked payslips
                    // whose yearLabel matches the visible page's label, ignoring case. With five
                    // payslips on the visible year and two of them ticked, the size is 2 and both
                    // buttons read "(2)".
                    val selectedPayslips = payslips.filter {
                        it.yearLabel.equals(
                            yearLabels[pagerState.currentPage],
                            ignoreCase = true,
                        ) && it.isChecked
                    }
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 15.dp, vertical = 16.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                        ) {
                            // Locale.ROOT keeps the uppercase mapping the same on every device
                            // locale. For 3 selected payslips the format argument is "(3)". With
                            // none selected it is empty and the button is disabled. This one sends
                            // the ticked payslips by e-mail (step1Callback); the next downloads them.
                            val downloadText = AppTheme.getStringResource(R.string.email).uppercase(Locale.ROOT)
                            // The click wraps the selection from this composition in a new
                            // ChatAction with step1Callback and invokes it at once.
                            ChatHomeScreenPlaceholder(
                                text = String.format(downloadText, if (selectedPayslips.isNotEmpty()) "(${selectedPayslips.size})" else ""),
                                onClick = { ChatAction(18, step1Callback, selectedPayslips)() },
                                modifier = Modifier
                                    .weight(1f)
                                    .shimmerPlaceholder(payslipsData.isLoading),
                                enabled = selectedPayslips.isNotEmpty(),
                                color = AppColors.DownloadCta,
                            )

                            // Both buttons take weight(1f), so they split the row evenly around
                            // this 10 dp gap.
                            Spacer(modifier = Modifier.width(10.dp))

                            // This button uses the same "(n)" suffix and enabling rule as the one
                            // above, but its click hands the selection to step2ListCallback.
                            val downloadAllText = AppTheme.getStringResource(R.string.download_all).uppercase(Locale.ROOT)
                            ChatHomeScreenPlaceholder(
                                text = String.format(downloadAllText, if (selectedPayslips.isNotEmpty()) "(${selectedPayslips.size})" else ""),
                                onClick = { ChatAction(19, step2ListCallback, selectedPayslips)() },
                                modifier = Modifier
                                    .weight(1f)
                                    .shimmerPlaceholder(payslipsData.isLoading),
                                enabled = selectedPayslips.isNotEmpty(),
                                color = AppColors.DownloadCta,
                            )
                        }
                    }
                }
            }
        }
    }
}
