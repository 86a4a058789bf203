package app.roster.ui5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.roster.options.RosterFormOptions
import app.types.RequestFilter
import app.ui.dialog.DateTimeUtils
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.Claim

/**
 * A claim of a manager's list (AppUtils.ClaimCard): the staff member, the claim's type and status,
 * its receipt date and amount; a tap hands the claim to [onClick], View to [onViewDetailsClick],
 * and a pending claim's Approve runs [onApprovalClick] and its Reject, like a tap, hands it to [onClick]. [showOnlyEmployeeInfo] leaves out the
 * receipt line.
 */
@Composable
fun ClaimCard(
    claim: Claim,
    showOnlyEmployeeInfo: Boolean,
    onClick: (Any?) -> Unit,
    onViewDetailsClick: (Any?) -> Unit,
    onApprovalClick: () -> Any?,
) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 4.dp).clickable { onClick(claim) }) {
        Column(Modifier.padding(12.dp)) {
            Text(claim.associateName, color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle1)
            Text("${claim.type} · ${claim.status}", color = AppColors.textSecondary)
            if (!showOnlyEmployeeInfo) {
                // The receipt's day as the first commit's claim card shows it (ClaimItemContent).
                val day = if (claim.receiptDate.isEmpty()) "-" else DateTimeUtils.formatIsoDateTimeOrDefault(claim.receiptDate, "dd/MM/yyyy", RosterFormOptions.singaporeZone)
                Text("$day · ${claim.currency} ${claim.receiptAmount}", color = AppColors.textSecondary)
            }
            Row {
                TextButton(onClick = { onViewDetailsClick(claim) }) { Text(stringResource(R.string.action_view)) }
                if (claim.status.equals(RequestFilter.PENDING.value, ignoreCase = true)) {
                    TextButton(onClick = { onApprovalClick() }) { Text(stringResource(R.string.action_approve)) }
                    TextButton(onClick = { onClick(claim) }) { Text(stringResource(R.string.action_reject)) }
                }
            }
        }
    }
}
