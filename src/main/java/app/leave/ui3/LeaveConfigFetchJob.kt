/*
 * Reads the selected entitlement's leave type and, when the sub-entitlement index resolves, its
 * sub type, then passes both to the view model's configuration use case.
 */
package app.leave.ui3

import com.lordazo.features.staffleave.domain.model.LeaveConfiguration

class LeaveConfigFetchJob(private val viewModel: StaffLeaveViewModel) {
    suspend fun run(): LeaveConfiguration {
        val leaveType = viewModel.leaveEntitlements[viewModel.entitlementSelection].leaveType
        // Any exception from this lookup, such as an index past the list, gives a null sub type.
        val subLeaveType = try {
            viewModel.leaveSubEntitlements[viewModel.subEntitlementSelection].type
        } catch (ignored: Exception) {
            null
        }
        return viewModel.configurationUseCase(leaveType, subLeaveType)
    }
}
