package app.payslip.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip

/**
 * The staff member's payslip screen, the first destination of the staff graph's payslip routes:
 * on entry it asks [viewModel] for the active assignments, which loads the payslips of the current
 * one, and it lists them, each with its client, its month and year and its payment date.
 */
@Composable
fun PayslipListScreen(viewModel: PayslipViewModel) {
    LaunchedEffect(viewModel) { viewModel.loadAssignments() }
    val assignments = viewModel.assignmentsUiState.value
    val payslips = viewModel.unreadItemsUiState.value
    val list = (payslips.data as? List<*>).orEmpty().filterIsInstance<Payslip.PayslipList>()
    LazyColumn(
        Modifier.fillMaxSize().background(AppColors.screenBackground),
        contentPadding = PaddingValues(16.dp),
    ) {
        when {
            assignments.isLoading || payslips.isLoading -> item { CircularProgressIndicator(Modifier.padding(8.dp)) }
            list.isEmpty() -> item { Text(stringResource(R.string.no_data), color = AppColors.textSecondary) }
            else -> items(list) { PayslipRow(it) }
        }
    }
}

@Composable
private fun PayslipRow(payslip: Payslip.PayslipList) {
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text(payslip.clientName, color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle1)
            Text("${payslip.month} ${payslip.year}", color = AppColors.textSecondary)
            Text(payslip.paymentDate, color = AppColors.textSecondary)
        }
    }
}
