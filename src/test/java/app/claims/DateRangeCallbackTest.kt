package app.claims

import app.leave.DateField
import app.timesheet.ui2.TimesheetDateFilter
import com.lordazo.features.core.domain.model.DateRangeHeaderField
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A date range header's start or end, as the leave and timesheet tabs hand it on: each kind turns
 * it into the date field of its own list.
 */
class DateRangeCallbackTest {
    private fun selected(kind: Int, field: DateRangeHeaderField): Any? {
        var result: Any? = null
        DateRangeCallback({ result = it }, kind).invoke(field)
        return result
    }

    @Test
    fun leaveKindPicksItsStatusStartOrEndField() {
        assertEquals(DateField.APPROVED_START_DATE, selected(6, DateRangeHeaderField.START_DATE))
        assertEquals(DateField.APPROVED_END_DATE, selected(6, DateRangeHeaderField.END_DATE))
    }

    @Test
    fun timesheetKindPicksTheShiftListsField() {
        assertEquals(TimesheetDateFilter.BY_SHIFT_PENDING_START_DATE, selected(16, DateRangeHeaderField.START_DATE))
        assertEquals(TimesheetDateFilter.BY_ASSOCIATE_REJECTED_END_DATE, selected(14, DateRangeHeaderField.END_DATE))
    }

    @Test
    fun unknownKindForwardsTheHeaderField() {
        assertEquals(DateRangeHeaderField.END_DATE, selected(42, DateRangeHeaderField.END_DATE))
    }
}
