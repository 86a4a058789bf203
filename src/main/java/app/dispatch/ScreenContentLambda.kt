package app.dispatch

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.payslip.ui.PayslipViewModel
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payroll

/**
 * The payslip screen's second tab (PayslipTabsContent's page, kind 8): the payroll forms of the
 * selected assignment. Once the assignments are there and the forms aren't loaded, loading or
 * failed, they load (PayslipViewModel.loadPayrolls); they show by year, newest first, and a tap on
 * one downloads it (downloadPayrollPdf), which PayslipScreenContent's payroll handler then opens.
 */
class ScreenContentLambda(
    private val viewModel: PayslipViewModel,
    private val assignmentsState: MutableState<out UIState<*>>,
    private val payrollsState: MutableState<out UIState<*>>,
    private val context: Context,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    // The compose compiler gives a class that implements a composable function type no bridge for
    // its generic invoke, so the class implements the compiled shape and composes [Content].
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content() }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }


    @Composable
    fun Content() {
        val assignments = assignmentsState.value.data as List<*>?
        LaunchedEffect(assignments) {
            val state = payrollsState.value
            if (!assignments.isNullOrEmpty() && state.data == null && !state.isLoading && !state.hasError) {
                viewModel.loadPayrolls()
            }
        }
        val state = payrollsState.value
        @Suppress("UNCHECKED_CAST")
        val payrolls = (state.data as List<Payroll>?).orEmpty()
        when {
            state.isLoading -> Text(stringResource(R.string.payslip_loading), Modifier.padding(16.dp), color = AppColors.textPrimary)
            payrolls.isEmpty() -> Text(stringResource(R.string.empty_no_data), Modifier.padding(16.dp), color = AppColors.textPrimary)
            else -> LazyColumn(Modifier.fillMaxSize()) {
                payrolls.groupBy { it.yearLabel }.toSortedMap(reverseOrder()).forEach { (year, forms) ->
                    item { Text(year, Modifier.padding(16.dp, 12.dp), fontWeight = FontWeight.Bold, color = AppColors.textPrimary) }
                    items(forms.sortedByDescending { it.periodStart }) { payroll ->
                        Column(
                            Modifier.fillMaxWidth().clickable {
                                viewModel.payslipFormIdsListener(payroll)
                                viewModel.downloadPayrollPdf(context, listOf(payroll.id))
                            }.padding(16.dp, 8.dp)
                        ) {
                            Text(payroll.formName, fontWeight = FontWeight.Medium, color = AppColors.textPrimary)
                            Text(payroll.payPeriodLabel, fontSize = 12.sp, color = AppColors.textPrimary)
                        }
                    }
                }
            }
        }
    }
}
