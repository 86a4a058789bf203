/*
 * Works as a one-argument callback: the integer selector picks which view-model value receives an
 * untyped result. The casts rely on the caller passing the type that the selector expects. The
 * end-date cases accept null, while the start-date and selected-date cases throw on null.
 */
package app.leave

import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.UIState
import java.time.LocalDate

/**
 * Writes [result] into the view model state chosen by [selector].
 */
internal class ManagerLeaveStateSetter(
    private val selector: Int,
    private val viewModel: LeaveManagerViewModel,
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (selector) {
            // Replaces the peers list and rebuilds stateList with one empty attachment state per
            // leave, so slot i lines up with leave i.
            0 -> {
                val leaves = result as List<Leave>
                viewModel.peersState.value = leaves
                viewModel.stateList.clear()
                viewModel.stateList.addAll(leaves.map { UIState<List<Attachment>>() })
            }
            // Selectors 1, 4, 7, 10 and 13 take a nullable date, so an open end date can be
            // stored.
            1 -> viewModel.pendingEndDate.value = result as LocalDate?
            2 -> viewModel.pendingLeaves.value = UIState(data = result as List<Leave>)
            3 -> viewModel.approvedStartDate.value = result as LocalDate
            4 -> viewModel.approvedEndDate.value = result as LocalDate?
            5 -> viewModel.approvedLeaves.value = UIState(data = result as List<Leave>)
            6 -> viewModel.rejectedStartDate.value = result as LocalDate
            7 -> viewModel.rejectedEndDate.value = result as LocalDate?
            8 -> viewModel.rejectedLeaves.value = UIState(data = result as List<Leave>)
            9 -> viewModel.takenStartDate.value = result as LocalDate
            10 -> viewModel.takenEndDate.value = result as LocalDate?
            11 -> viewModel.takenLeaves.value = UIState(data = result as List<Leave>)
            12 -> viewModel.canceledStartDate.value = result as LocalDate
            13 -> viewModel.canceledEndDate.value = result as LocalDate?
            14 -> viewModel.canceledLeaves.value = UIState(data = result as List<Leave>)
            15 -> viewModel.selectedDate.value = result as LocalDate
            16 -> viewModel.monthStartDate.value = result as LocalDate
            17 -> viewModel.pendingStartDate.value = result as LocalDate
            else -> {
                // Any selector outside 0 to 17 lands here and treats result as a date within the
                // chosen month. The 17th of a month sets the month start to day 1 of that month
                // and the selected date to the 17th. Month leaves are loaded only after both
                // values are set.
                val month = result as LocalDate
                viewModel.onMonthStartDateChange(month.withDayOfMonth(1))
                viewModel.onSelectedDateChange(month)
                viewModel.loadMonthLeaves()
            }
        }
    }
}
