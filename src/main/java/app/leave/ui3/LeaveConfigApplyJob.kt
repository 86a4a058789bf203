/*
 * Loads the leave configuration for the current entitlement selection and applies it to the view
 * model. The fetch runs on the IO dispatcher through LeaveConfigFetchJob. Descriptions already
 * entered are copied onto boxes with matching labels, and attachments are seeded only when none
 * exist. The agreed and confirmed flags are then set from the half-day rules, and either the
 * maternity end date or the leave duration is loaded. The configuration is published to
 * configurationLoadState last, so success appears only after those steps. Failures other than
 * cancellation go to ErrorHandler with that same state.
 */
package app.leave.ui3

import errors.ErrorHandler
import app.types.DayPeriod
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LeaveConfigApplyJob(
    private val viewModel: StaffLeaveViewModel,
    private val reload: Boolean
) {
    suspend fun run() {
        try {
            // Fetch the configuration on the IO dispatcher
            val config = withContext(Dispatchers.IO) {
                LeaveConfigFetchJob(viewModel).run()
            }

            // Carry over descriptions already entered for boxes with a matching label
            val descriptions = config.descriptionBoxes
            // Labels are compared case-insensitively, and the text comes from the current state
            // into the new boxes. If several stored entries share a label, the last match wins.
            // Example: new box "Reason" matches stored "reason", so the stored description carries
            // over.
            descriptions.forEachIndexed { index, description ->
                viewModel.configurationState.value.forEach { fetchedData ->
                    if (description.label.equals(fetchedData.label, ignoreCase = true)) {
                        descriptions[index].description = fetchedData.description
                        descriptions[index].type = description.type
                        descriptions[index].radioDetail = description.radioDetail
                    }
                }
            }

            // The merged new boxes replace the whole current list.
            viewModel.configurationState.value = descriptions

            // Seeding only an empty list keeps attachments the user already has across reloads,
            // and documents with an empty name are dropped.
            if (viewModel.attachmentsState.value.isEmpty()) {
                viewModel.attachmentsState.value = config.supportingDocuments
                    .filter { doc -> doc.docName.isNotEmpty() }
                    .map { Attachment(name = it.docName, isRequired = it.isRequired) }
            }

            // Setup the control flags/state triggers based on configuration traits
            if (!config.allowHalfDay) {
                // The branches map configuration traits to the pair (agreed, confirmed): no half
                // day gives (true, false), AM gives (true, true) and PM gives (false, false).
                viewModel.onAgreedChange(true)
                viewModel.onConfirmedChange(false)
            } else if (config.halfDayUnit == DayPeriod.AM.value) {
                viewModel.onAgreedChange(true)
                viewModel.onConfirmedChange(true)
            } else if (config.halfDayUnit == DayPeriod.PM.value) {
                viewModel.onAgreedChange(false)
                viewModel.onConfirmedChange(false)
            } else {
                // When half days are allowed but the unit is neither AM nor PM, an out-of-range
                // entitlement or sub-entitlement index counts as allowed. Otherwise hasHalfBalance
                // is asked of the selected entitlement, or of its selected sub-entry when it has
                // sub-entries. Example: selection 2 with 2 entitlements gives true.
                val hasHalfDayAllowance: Boolean = if (viewModel.entitlementSelection >= viewModel.leaveEntitlements.size) {
                    true
                } else {
                    val entitlement = viewModel.leaveEntitlements[viewModel.entitlementSelection]
                    if (entitlement.leaveSub.isEmpty()) {
                        entitlement.hasHalfBalance()
                    } else {
                        if (viewModel.subEntitlementSelection < entitlement.leaveSub.size) {
                            entitlement.leaveSub[viewModel.subEntitlementSelection].hasHalfBalance()
                        } else {
                            true
                        }
                    }
                }

                // With a half-day allowance both flags are true; without one, only agreed stays
                // true.
                if (hasHalfDayAllowance) {
                    viewModel.onAgreedChange(true)
                    viewModel.onConfirmedChange(true)
                } else {
                    viewModel.onAgreedChange(true)
                    viewModel.onConfirmedChange(false)
                }
            }

            // Continuous maternity leave loads the shared leaves instead
            if (config.isContinousMaternity) {
                // This overrides the confirmed flag set above, so it must stay after the half-day
                // block.
                viewModel.onConfirmedChange(false)
                viewModel.loadMaternityEndDate()
            } else {
                viewModel.loadLeaveDuration(reload)
            }

            viewModel.configurationLoadState.value = UIState(
                isLoading = false,
                data = config
            )
        } catch (t: Throwable) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as a
            // configuration error.
            if (t is CancellationException) throw t
            // Report the failure through the shared error handler
            ErrorHandler.handleError(t, viewModel.configurationLoadState)
        }
    }
}
