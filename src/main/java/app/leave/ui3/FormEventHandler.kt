package app.leave.ui3

import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Leave
import java.time.LocalDate

/**
 * The event id fixed at construction picks the view-model field the value goes to. Each branch
 * casts the value to its own type, so a value of the wrong type throws ClassCastException.
 */
class FormEventHandler(private val viewModel: LeaveFormViewModel, private val eventId: Int) : (Any) -> Unit {

    /**
     * The list casts in branches 9, 11 and 13 do not check element types, so a wrong element type
     * fails only when an element is read later.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any) {
        when (eventId) {
            0 -> {
                viewModel.pageChangeHandler.invoke(value as Int)
            }
            1 -> {
                viewModel.deleteLeave(value as Leave)
            }
            2 -> {
                viewModel.onLeaveTypeSelected.invoke(value as Int)
                viewModel.updateEntitlements()
                viewModel.updateDuration()
            }
            3 -> {
                // One date sets both start and end, so picking a start collapses the range to a
                // single day before the duration is recomputed.
                val date = value as LocalDate
                viewModel.onStartDateSelected.invoke(date)
                viewModel.onEndDateSelected.invoke(date)
                viewModel.updateDuration()
            }
            4 -> {
                viewModel.onEntitlementSelected.invoke(value as Int)
                // A new entitlement always resets the sub-entitlement to index 0 before
                // entitlements are refreshed.
                viewModel.onSubEntitlementSelected.invoke(0)
                viewModel.updateEntitlements()
            }
            5 -> {
                viewModel.currentPage.intValue = value as Int
            }
            6 -> {
                viewModel.searchText.value = value as String
            }
            7 -> {
                viewModel.tabIndex.intValue = value as Int
            }
            8 -> {
                viewModel.isChecked.value = value as Boolean
            }
            9 -> {
                viewModel.configurationState.value = value as List<Nothing>
            }
            10 -> {
                // The list is replaced with a new one, never mutated, so the state holder receives
                // a new value.
                val attachmentsStateNewValue = viewModel.attachmentsState.value + (value as Attachment)
                viewModel.attachmentsState.value = attachmentsStateNewValue
            }
            11 -> {
                viewModel.attachmentsState.value = value as List<Attachment>
            }
            12 -> {
                val attachment = value as Attachment
                // Adds the url of the first stored attachment whose name matches, ignoring case
                val defaultValueNewValue = viewModel.defaultValue +
                    viewModel.attachmentsState.value.first { it.name.equals(attachment.name, true) }.url
                viewModel.defaultValue = defaultValueNewValue
            }
            13 -> {
                val it = viewModel.leaveListState.value
                viewModel.leaveListState.value = it.copy(data = value as List<Leave>)
            }
            14 -> {
                viewModel.attachment = value as Attachment
            }
            15 -> {
                viewModel.leaveTypeIndex.intValue = value as Int
            }
            16 -> {
                viewModel.entitlementSelection.intValue = value as Int
            }
            17 -> {
                viewModel.durationTypeIndex.intValue = value as Int
            }
            18 -> {
                viewModel.startDate.value = value as LocalDate
            }
            19 -> {
                viewModel.endDate.value = value as LocalDate
            }
            20 -> {
                viewModel.sessionIndex.intValue = value as Int
            }
            21 -> {
                viewModel.halfDayIndex.intValue = value as Int
            }
            22 -> {
                viewModel.leaveIndex.intValue = value as Int
            }
            23 -> {
                viewModel.subEntitlementSelection.intValue = value as Int
            }
            24 -> {
                viewModel.endDateText.value = value as String
            }
            25 -> {
                viewModel.durationText.value = value as String
            }
            26 -> {
                viewModel.agreed.value = value as Boolean
            }
            27 -> {
                viewModel.startDateText.value = value as String
            }
            28 -> {
                viewModel.leaveDate.value = value as String
            }
            else -> {
                viewModel.confirmed.value = value as Boolean
            }
        }
    }
}
