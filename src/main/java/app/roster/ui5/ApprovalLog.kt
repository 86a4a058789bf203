package app.roster.ui5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.ApproverLevel
import helpers.LoadingSpinner

/**
 * The approval log of a request: one heading a level, and under an open level each approver with
 * what they did and when (or "Pending approval" while the level waits on them). A tap on a heading
 * hands the level and its new open state to onExpandedChange. A spinner shows while it loads.
 * Its JVM form is ApprovalLog(List, boolean, Function2, Composer, int); AppColors (Java) calls it so.
 */
@JvmName("ApprovalLog")
@Composable
fun ApprovalLog(levels: List<*>, isLoading: Boolean, onExpandedChange: (ApproverLevel, Boolean) -> Unit) {
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 15.dp, vertical = 10.dp)) {
        if (isLoading) LoadingSpinner(null)
        levels.filterIsInstance<ApproverLevel>().forEach { level ->
            Text(
                level.level,
                color = AppColors.textPrimary,
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onExpandedChange(level, !level.isExpanded) }
                    .padding(vertical = 10.dp),
            )
            if (level.isExpanded) {
                level.managers.forEach { manager ->
                    Column(Modifier.fillMaxWidth().padding(start = 10.dp, bottom = 8.dp)) {
                        Text(manager.name, color = AppColors.textPrimary, fontSize = 14.sp)
                        val outcome = if (manager.showAsPending) stringResource(R.string.pending_approval)
                        else listOf(manager.action, manager.time).filter { it.isNotEmpty() }.joinToString(" · ")
                        if (outcome.isNotEmpty()) Text(outcome, color = AppColors.textSecondary, fontSize = 12.sp)
                    }
                }
            }
            Divider(color = AppColors.divider)
        }
    }
}
