/*
 * Fetches assignments with the roster fields plus leave entitlements, keeps those with the leave
 * module active, and returns them sorted by job order name through resultRef.
 */
package app.leave.ui3

import app.leave.ui.ViewHelpers
import app.roster.options.RosterFormOptions
import app.types.FeatureModule
import kotlin.jvm.internal.Ref

suspend fun LoadLeaveAssignments(
    resultRef: Ref.ObjectRef<Any?>,
    viewModel: StaffLeaveViewModel
) {
    val filters = RosterFormOptions.rosterFieldList + ",leaveEntitlements"

    val assignments = viewModel.assignmentsUseCase(filters).filter{ it.modulesActive.contains(
        FeatureModule.LEAVE.value) }

    resultRef.element =  assignments.sortedWith(EntitlementNameComparator(0))
}
