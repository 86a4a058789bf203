/*
 * Fetches assignments with their claim entitlements and trims each one to the entitlements staff
 * may see. It then drops assignments that lack the claims module or have no visible entitlements,
 * and sorts every level by lowercased name before filling the caller's holder. The entitlement
 * lists are replaced on the fetched objects themselves, including on assignments that are then
 * dropped.
 */
package app.jaldelio.viewmodel

import app.roster.options.RosterFormOptions
import app.types.FeatureModule
import com.lordazo.features.staffcore.domain.model.Assignment
import kotlin.jvm.internal.Ref

internal class LoadAssignmentsLambda(
    val resultHolder: Ref.ObjectRef<List<Assignment>?>,
    val this_: JaldeLioViewModel
) {
    suspend operator fun invoke(): Unit {
        // claimEntitlements is added to the roster field list because the filtering below reads
        // it.
        val resBody = this_.getAssignmentsUseCase("${RosterFormOptions.rosterFieldList},claimEntitlements")

        // Keeps the entitlements of the assignment's tab that staff may see, then keeps
        // assignments with the claims module and at least one such entitlement
        val visibleAssignments = resBody.filter { assignment ->
            assignment.claimEntitlements = assignment.claimEntitlements
                .filter { it.claimEntitlementTabId == assignment.claimEntitlementTabId && !it.isShowOnlyToAdmin }
                .map { claim ->
                    claim.subClaimEntitlement = if (assignment.showClaimSubType) {
                        claim.subClaimEntitlement
                            .filter { !it.isShowOnlyToAdmin }
                            .sortedWith(EntitlementSortComparator(2))
                    } else {
                        // When showClaimSubType is off, the sub-entitlements are cleared instead
                        // of filtered.
                        emptyList()
                    }
                    claim
                }
                .sortedWith(EntitlementSortComparator(1))
            assignment.modulesActive.contains(FeatureModule.CLAIMS.value) && assignment.claimEntitlements.isNotEmpty()
        }
        val result = visibleAssignments.sortedWith(EntitlementSortComparator(0))
        resultHolder.element = result
    }
}
