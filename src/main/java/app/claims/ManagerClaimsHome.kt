package app.claims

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
import com.lordazo.features.core.domain.model.Claim

/**
 * The manager's claims screen: on entry it asks [viewModel] for the claims of each list (pending,
 * approved, rejected, each over its date range) and lists them by list, each with its count. A
 * claim shows the staff member, its type, its receipt date and its amount.
 */
@Composable
fun ManagerClaimsHome(viewModel: ManagerClaimsViewModel) {
    LaunchedEffect(viewModel) { viewModel.loadAllClaims() }
    val sections = listOf(
        R.string.pending to viewModel._pendingClaims.value,
        R.string.approved to viewModel._approvedClaims.value,
        R.string.rejected to viewModel._rejectedClaims.value,
    )
    LazyColumn(
        Modifier.fillMaxSize().background(AppColors.screenBackground),
        contentPadding = PaddingValues(16.dp),
    ) {
        sections.forEach { (title, state) ->
            item {
                Text(
                    "${stringResource(title)} (${state.data?.size ?: 0})",
                    Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    color = AppColors.textPrimary,
                    style = MaterialTheme.typography.h6,
                )
            }
            val claims = state.data.orEmpty()
            when {
                state.isLoading -> item { CircularProgressIndicator(Modifier.padding(8.dp)) }
                claims.isEmpty() -> item { Text(stringResource(R.string.no_data), color = AppColors.textSecondary) }
                else -> items(claims) { ClaimRow(it) }
            }
        }
    }
}

@Composable
private fun ClaimRow(claim: Claim) {
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text(claim.associateName, color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle1)
            Text(claim.type, color = AppColors.textSecondary)
            Text("${claim.receiptDate} · ${claim.currency} ${claim.receiptAmount}", color = AppColors.textSecondary)
        }
    }
}
