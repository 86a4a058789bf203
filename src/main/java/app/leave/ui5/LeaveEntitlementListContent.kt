package app.leave.ui5

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.ui.support.AppHelpers
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffleave.domain.model.LeaveEntitlement

/**
 * The leave balance's list (LeaveBalanceContent): each of [entitlements] in the leave entitlement
 * row (AppHelpers.LeaveEntitlementRow), which a tap opens on its sub-entitlements, counted in the
 * units of the assignment at [assignmentIndex] of [assignments] (hours or days, the earned amount
 * of annual leave where the assignment's leave is based on it); [showBalance] shows each one's
 * balance, and the section's switch, [showEndPeriod], the end of each one's period.
 */
class LeaveEntitlementListContent(
    val entitlements: List<*>,
    val assignments: List<*>,
    val assignmentIndex: Int,
    val showBalance: Boolean,
    val showEndPeriod: MutableState<Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val assignment = assignments.getOrNull(assignmentIndex) as Assignment?
        scope.items(entitlements.size) { index ->
            val entitlement = entitlements[index] as LeaveEntitlement
            AppHelpers.LeaveEntitlementRow(
                assignment?.isBasedOnEarnedEntitlement() ?: false, assignment?.isLeaveHoursType() ?: false, showBalance,
                showEndPeriod.value as Boolean, entitlement, ArrayList(entitlement.leaveSub), currentComposer, 0,
            )
        }
    }
}
