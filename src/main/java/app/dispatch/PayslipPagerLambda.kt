/*
 * Builds two composable lambdas. The first takes a hide flag and a nullable result list: it calls
 * show on the FormNavigator, and once a result exists it shows a message built from string
 * resources and clears the ActionViewModel state. The second is pager page content: each page
 * index picks a year from years, and the matching payrolls are sorted and passed to payslipItems.
 */
package app.dispatch

import androidx.compose.runtime.MutableState
import action.ActionViewModel
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payroll
import payslip.PayslipViewModel
import sorting.PayrollComparator
import forms.FormNavigator

// Once a result list arrives: shows the formatted message, resets the action state and notifies both callbacks
fun actionResultContent(
    inputController: FormNavigator,
    showMessage: (String) -> Unit,
    useFirstLabel: Boolean,
    viewModel: ActionViewModel,
    onFinished: () -> Unit,
    onClose: () -> Unit,
): @Composable (Boolean, List<*>?) -> Unit = { hideInput, result ->
    if (hideInput) {
        // Runs on every call, whether or not a result has arrived yet.
        inputController.show()
    }
    if (result != null) {
        val format = stringResource(2131953148)
        val label = if (useFirstLabel) {
            stringResource(2131952036)
        } else {
            stringResource(2131951680)
        }
        // The chosen label fills the format string, and only useFirstLabel decides which label is
        // used.
        showMessage(String.format(format, label))
        // The state is cleared after the message is shown and before onFinished and then onClose
        // run.
        viewModel.actionState.value = UIState()
        onFinished()
        onClose()
    }
}

// Page content: payrolls of the page's year, sorted, or an empty list while loading
fun payslipPagerContent(
    isLoading: Boolean,
    payrolls: List<Payroll>,
    years: List<String>,
    viewModel: PayslipViewModel,
    onPayslipClick: (Payroll) -> Unit,
    selectedState: MutableState<Any?>,
): @Composable PagerScope.(Int) -> Unit = { page ->
    if (isLoading) {
        // While loading, an empty full-width list fills the page.
        LazyColumn(modifier = Modifier.fillMaxWidth()) {}
    }
    if (!isLoading) {
        // years[page] must exist for every page index the pager asks for; the match ignores case,
        // so a label that differs only in letter case still counts.
        val yearPayrolls = payrolls
            .filter { it.yearLabel.equals(years[page], ignoreCase = true) }
            .sortedWith(PayrollComparator())
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // Gets both this year's sorted payrolls and the full unfiltered list.
            payslipItems(yearPayrolls, viewModel, payrolls, onPayslipClick, selectedState)
        }
    }
}
