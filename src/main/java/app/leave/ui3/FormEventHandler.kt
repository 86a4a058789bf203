/*
 * Dispatches one untyped value to the view model according to the event id fixed at construction,
 * so a single handler class can serve many form callbacks. Most ids write one view model field,
 * and a few also trigger reloads in a set order. Each branch casts the value without checking, so
 * a value of the wrong type throws ClassCastException. Any id not matched, including 29 and above
 * or negatives, sets the confirmed flag.
 */
package app.leave.ui3

import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Leave
import java.time.LocalDate

class FormEventHandler(private val viewModel: StaffLeaveViewModel, private val eventId: Int) : (Any) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any) {
        when (eventId) {
            0 -> {
                viewModel.onPageIndexChange.invoke(value as Int)
            }
            1 -> {
                viewModel.deleteLeave(value as Leave)
            }
            // Changing the sub entitlement affects both the configuration and the duration, so
            // both are reloaded after the new selection is stored.
            2 -> {
                viewModel.onSubEntitlementSelectionChange.invoke(value as Int)
                viewModel.loadLeaveConfiguration(false)
                viewModel.loadLeaveDuration(false)
            }
            // A single picked date becomes both the start and the end, giving a one-day range
            // before the duration is recomputed.
            3 -> {
                val date = value as LocalDate
                viewModel.onStartDateChange.invoke(date)
                viewModel.onEndDateChange.invoke(date)
                viewModel.loadLeaveDuration(false)
            }
            // A new entitlement resets the sub entitlement to index 0 before the configuration
            // reloads, so the load does not see the old sub selection; the duration is not
            // reloaded in this branch.
            4 -> {
                viewModel.onEntitlementSelectionChange.invoke(value as Int)
                viewModel.onSubEntitlementSelectionChange.invoke(0)
                viewModel.loadLeaveConfiguration(false)
            }
            5 -> {
                viewModel.pageIndex = value as Int
            }
            6 -> {
                viewModel.searchText = value as String
            }
            7 -> {
                viewModel.selectedIndex = value as Int
            }
            8 -> {
                viewModel.loadingFlag = value as Boolean
            }
            9 -> {
                viewModel.configurationState.value = value as List<Nothing>
            }
            10 -> {
                // Appends by building a new list and assigning it back; for example, two stored
                // attachments become three.
                val attachmentsStateNewValue = viewModel.attachmentsState.value + (value as Attachment)
                viewModel.attachmentsState.value = attachmentsStateNewValue
            }
            11 -> {
                viewModel.attachmentsState.value = value as List<Attachment>
            }
            12 -> {
                // first throws NoSuchElementException when no stored attachment has a matching
                // name, so the attachment must already be in attachmentsState.
                val attachment = value as Attachment
                // Adds the url of the first stored attachment whose name matches, ignoring case
                val defaultValueNewValue = viewModel.selectedItems +
                    viewModel.attachmentsState.value.first { it.name.equals(attachment.name, true) }.url
                viewModel.selectedItems = defaultValueNewValue
            }
            13 -> {
                // Replaces only the data of the leaves state through copy and keeps its other
                // fields.
                val it = viewModel.leavesState
                viewModel.leavesState = it.copy(data = value as List<Leave>)
            }
            14 -> {
                viewModel.attachment = value as Attachment
            }
            15 -> {
                viewModel.entitlementIndex = value as Int
            }
            16 -> {
                viewModel.entitlementSelection = value as Int
            }
            17 -> {
                viewModel.subEntitlementIndex = value as Int
            }
            18 -> {
                viewModel.startDate = value as LocalDate
            }
            19 -> {
                viewModel.endDate = value as LocalDate
            }
            20 -> {
                viewModel.loadPageIndex = value as Int
            }
            21 -> {
                viewModel.assignmentIndex = value as Int
            }
            22 -> {
                viewModel.leaveIndex = value as Int
            }
            23 -> {
                viewModel.subEntitlementSelection = value as Int
            }
            24 -> {
                viewModel.endDateText = value as String
            }
            25 -> {
                viewModel.durationText = value as String
            }
            26 -> {
                viewModel.agreed = value as Boolean
            }
            27 -> {
                viewModel.startDateText = value as String
            }
            28 -> {
                viewModel.leaveDate = value as String
            }
            else -> {
                viewModel.confirmed = value as Boolean
            }
        }
    }
}
