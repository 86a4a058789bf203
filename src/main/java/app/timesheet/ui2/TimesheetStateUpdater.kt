/*
 * Writes one incoming value into the view-model field picked by fieldIndex, so one Function1 class
 * can serve as the setter callback for many date, page, filter, search and list fields. Each
 * branch casts the value to that field's type. List branches keep the rest of the current UIState
 * and replace only its data through copy.
 */
package app.timesheet.ui2

import com.lordazo.features.core.domain.model.UIState
import java.time.LocalDate

/**
 * fieldIndex is fixed at construction. Indices 0 to 21 pick named fields, and any other value,
 * including negatives, writes submittedFrom.
 */
class TimesheetStateUpdater(val target: PelviVanViewModel, val fieldIndex: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (fieldIndex) {
            // The To fields accept null because they cast to LocalDate?. The From fields cast to
            // non-null LocalDate, so passing null for index 5, 9, 14, 17 or an unlisted index
            // throws.
            0 -> target.paidTo.value = value as LocalDate?
            1 -> target.paidPageIndex.intValue = value as Int
            2 -> target.paidSearchQuery.value = value as String
            3 -> target.paidFilterIndex.intValue = value as Int
            // For example, fieldIndex 4 with a two-item list makes paidTimesheets a copy of its
            // previous UIState whose data is that list and whose other properties are unchanged.
            4 -> { val list = value as List<*>; target.paidTimesheets.value = (target.paidTimesheets.value as UIState).copy(data = list) }
            5 -> target.weeklyFrom.value = value as LocalDate
            6 -> target.weeklyPageIndex.intValue = value as Int
            7 -> target.weeklyTo.value = value as LocalDate?
            8 -> { val list = value as List<*>; target.weeklyTimesheets.value = (target.weeklyTimesheets.value as UIState).copy(data = list) }
            9 -> target.approvedFrom.value = value as LocalDate
            10 -> target.approvedTo.value = value as LocalDate?
            11 -> target.approvedPageIndex.intValue = value as Int
            12 -> target.approvedFilterIndex.intValue = value as Int
            13 -> { val list = value as List<*>; target.approvedTimesheets.value = (target.approvedTimesheets.value as UIState).copy(data = list) }
            14 -> target.pendingFrom.value = value as LocalDate
            15 -> target.pendingTo.value = value as LocalDate?
            16 -> { val list = value as List<*>; target.pendingTimesheets.value = (target.pendingTimesheets.value as UIState).copy(data = list) }
            17 -> target.rejectedFrom.value = value as LocalDate
            18 -> target.rejectedTo.value = value as LocalDate?
            19 -> target.rejectedPageIndex.intValue = value as Int
            20 -> target.rejectedFilterIndex.intValue = value as Int
            21 -> { val list = value as List<*>; target.rejectedTimesheets.value = (target.rejectedTimesheets.value as UIState).copy(data = list) }
            else -> target.submittedFrom.value = value as LocalDate
        }
    }
}
