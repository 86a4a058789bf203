package app.jaldelio.viewmodel

import app.roster.options.RosterFormOptions
import com.lordazo.features.staffcore.domain.model.OtherStaffAssignmentRequest
import kotlin.jvm.internal.Ref

internal suspend fun JaldeLioViewModel.filterStaffAssignments(
    params: OtherStaffAssignmentRequest,
    items: Ref.ObjectRef<Any?>
) {
    params.selectFields = (
        RosterFormOptions.rosterFieldList +
                ",claimEntitlements"
    )
    items.element = getOtherStaffAssignmentsUseCase(params)
        .map { assignment ->
            assignment.claimEntitlements =
                assignment.claimEntitlements
                    .filter { entitlement ->
                        entitlement.claimEntitlementTabId == assignment.claimEntitlementTabId
                                && !entitlement.isShowOnlyToAdmin
                    }
                    .map { entitlement ->
                        entitlement.subClaimEntitlement =
                            if (assignment.showClaimSubType) {
                                entitlement.subClaimEntitlement
                                    .filter { !it.isShowOnlyToAdmin }
                                    .sortedWith(
                                        EntitlementSortComparator(6)
                                    )
                            } else {
                                emptyList()
                            }
                        entitlement
                    }
                    .sortedWith(
                        EntitlementSortComparator(5)
                    )

            assignment
        }
        .filter { it.claimEntitlements.isNotEmpty() }
        .sortedWith(
            EntitlementSortComparator(4)
        )
}
