/*
 * Builds the per-row content for the entitlement list. Each row is one ClaimEntitlementCard
 * between dividers, with a leading divider only on row 0, so neighbouring rows share one line. The
 * card's date, toggle and amount options come from the selected assignment's flags and the shared
 * details state.
 */
package app.claim

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material.Divider
import com.lordazo.features.jaldelio.domain.model.ClaimEntitlement
import com.lordazo.features.staffcore.domain.model.Assignment
import v5.ClaimEntitlementCard

fun entitlementItemContent(
    entitlements: List<ClaimEntitlement>,
    assignments: List<Assignment>,
    assignmentIndex: Int,
    countryCode: String,
    showDetails: MutableState<Boolean>
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val entitlement = entitlements[index]
    if (index == 0) Divider()
    val isAllBalanceRequests = showDetails.value
    val claimSubType = assignments[assignmentIndex].showClaimSubType
    val country =
        if (assignments.isNotEmpty()) assignments[assignmentIndex].statutoryCountry else ""
    val claimEntitlements =
        assignments[assignmentIndex].showClaimEntitlements
    ClaimEntitlementCard(
        assignmentCurrency = countryCode,
        claimEntitlement = entitlement,
        showDate = isAllBalanceRequests,
        allowToggle = claimSubType,
        showAmount = claimEntitlements,
        statutoryCountry = country
    )
    Divider()
}
