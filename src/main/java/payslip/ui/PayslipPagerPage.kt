/*
 * Renders one pager page of payslips. While isFullScreen is true it shows ten loading placeholder
 * rows. Otherwise it lists the payslips whose year label matches this page's label, ordered by
 * PayslipYearSortComparator. Each row gets a PayslipCheckToggle built over the full list and the
 * page's sorted rows.
 */
package payslip.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.payslip.ui.PayslipListCallback
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip

@Composable
fun PagerScope.PayslipPagerPage(
    page: Int,
    isFullScreen: Boolean,
    payslips: List<Payslip.PayslipList>,
    yearLabels: List<String>,
    actions: PayslipListCallback,
    onPayslipChange: (List<Payslip.PayslipList>) -> Unit,
    selectAllState: MutableState<Boolean>
) {
    if (isFullScreen) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(10, itemContent = PayslipItemsContent)
        }
    }

    if (!isFullScreen) {
        // yearLabels[page] assumes there are no more pages than labels; labels that differ only in
        // case land on the same page.
        val items = payslips.filter { it.yearLabel.equals(yearLabels[page], ignoreCase = true) }
        val sorted = items.sortedWith(PayslipYearSortComparator())

        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(sorted) { payslip ->
                PayslipItem(
                    p = payslip,
                    l = actions,
                    c = PayslipCheckToggle(
                        sourceList = payslips,
                        onPayslipChecked = onPayslipChange,
                        selectedList = sorted,
                        selectAllState = selectAllState
                    )
                )
            }
        }
    }
}
