/*
 * Lays out a transaction's screen body from state that the caller owns. The pager state, the
 * comment text and the history's expanded flag are all hoisted. The tab row and the swipeable
 * pager stay in step through that one PagerState, and edits last as long as the caller keeps those
 * states. A tab tap animates the pager on a remembered coroutine scope. The pager draws page 0 as
 * detail lines and any other page as the history.
 */
package app.ui.calendar

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.navigation3.NavigateAction2
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.staffmywallet.domain.model.Transaction
import kotlinx.coroutines.launch

/**
 * The body of a wallet transaction's screen: its short id and signed amount, then two pages (its
 * details, and its history, the first three entries until expanded), a comment field, and the
 * link that navigateAction follows (contact us).
 */
@Composable
fun TransactionDetailContent(
    navigateAction: NavigateAction2,
    transactionId: String,
    label: String,
    amount: String,
    transaction: Transaction,
    pagerState: PagerState,
    context: Context,
    commentText: MutableState<String>,
    isExpanded: MutableState<Boolean>
) {
    // This scope is tied to the composition, so a tab animation still running is cancelled when
    // this content leaves the screen.
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxWidth().padding(15.dp)) {
        Row(Modifier.fillMaxWidth()) {
            Text("#$transactionId", modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
            // Only a label of exactly "-" turns the amount negative-coloured. Any other label uses
            // the approved colour.
            Text(
                "$label $amount",
                fontWeight = FontWeight.Bold,
                color = if (label == "-") AppColors.negative else AppColors.statusApproved
            )
        }
        val titles = listOf(stringResource(R.string.section_details), stringResource(R.string.tab_history))
        // The selected tab follows the pager's currentPage, so a swipe moves the indicator as well
        // as a tap does.
        TabRow(selectedTabIndex = pagerState.currentPage, backgroundColor = AppColors.background) {
            titles.forEachIndexed { index, title ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                    text = { Text(title) }
                )
            }
        }
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
            Column(Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
                // Every page other than 0 draws the history.
                if (page == 0) {
                    DetailLine(stringResource(R.string.transaction_date), transaction.time)
                    DetailLine(stringResource(R.string.shift_status), transaction.status)
                    DetailLine(stringResource(R.string.payment_details), transaction.paymentDetails.totalAmount)
                } else {
                    // When collapsed, it shows at most the first three entries. A shorter list is
                    // shown whole.
                    val history = if (isExpanded.value) transaction.history else transaction.history.take(3)
                    history.forEach { DetailLine(it.time, it.description) }
                    // The toggle appears only with more than three entries. With 5 entries, the
                    // collapsed view shows 3 and "+", and the expanded view shows all 5 and "-".
                    if (transaction.history.size > 3) {
                        Text(
                            if (isExpanded.value) "-" else "+",
                            modifier = Modifier.clickable { isExpanded.value = !isExpanded.value }.padding(5.dp),
                            color = AppColors.Primary
                        )
                    }
                }
            }
        }
        // Each keystroke goes straight into the hoisted commentText. The field has no label or
        // hint.
        OutlinedTextField(
            value = commentText.value,
            onValueChange = { commentText.value = it },
            modifier = Modifier.fillMaxWidth()
        )
        // A tap calls navigateAction with no arguments.
        Text(
            stringResource(R.string.contact_us),
            modifier = Modifier.clickable { navigateAction() }.padding(vertical = 10.dp),
            color = AppColors.Primary
        )
    }
}

/**
 * One label and value row. The label takes the spare width, which pushes each value to the row's
 * end so the values line up.
 */
@Composable
private fun DetailLine(name: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 5.dp)) {
        Text(name, modifier = Modifier.weight(1f), color = AppColors.secondaryText)
        Text(value, color = AppColors.textColor)
    }
}
