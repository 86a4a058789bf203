/*
 * Declares the suspending roster operations of this data layer: assigning and dropping shifts from
 * a key-value request body, reading calendar entries by date or by month, and listing shift
 * patterns, paged staff shifts and staff for rostering.
 */
package com.lordazo.features.quararix.data

import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.quararix.domain.model.ManagerAssignShift
import com.lordazo.features.quararix.domain.model.ManagerAssociates
import com.lordazo.features.quararix.domain.model.QuaraRixCalendar
import com.lordazo.features.quararix.domain.model.ManagerStaffShiftByRange
import com.lordazo.features.quararix.domain.model.ShiftPattern

interface QuaraRixRepository {
  suspend fun assignShift(body: Map<String, Any>): ManagerAssignShift

  suspend fun dropShift(body: Map<String, Any>): Shift

  suspend fun getRosterCalendarByDate(date: String): List<QuaraRixCalendar>

  suspend fun getRosterCalendarByMonthYear(year: String, month: String): List<QuaraRixCalendar>

  suspend fun getShiftPatterns(assignmentId: String): List<ShiftPattern>

  /**
   * Paging is set by page and numRecordsPerPage; searchString is the only nullable parameter in
   * this interface.
   */
  suspend fun getStaffShiftsByRange(
    page: Int,
    numRecordsPerPage: Int,
    startDate: String,
    endDate: String,
    searchString: String?,
  ): ManagerStaffShiftByRange

  suspend fun getStaffsForRostering(shiftPatternId: String): ManagerAssociates
}
