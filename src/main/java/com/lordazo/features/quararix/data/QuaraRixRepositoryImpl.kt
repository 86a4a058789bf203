/*
 * Implements the roster repository by forwarding each call to the injected QuaraRixApi service,
 * suspending on the returned Retrofit Call with await(), and mapping the response body to a domain
 * model. No method catches errors, so network failures and non-success HTTP responses reach the
 * caller as exceptions thrown by await().
 */
package com.lordazo.features.quararix.data

import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.quararix.data.remote.QuaraRixApi
import com.lordazo.features.quararix.domain.model.ManagerAssignShift
import com.lordazo.features.quararix.domain.model.ManagerAssociates
import com.lordazo.features.quararix.domain.model.QuaraRixCalendar
import com.lordazo.features.quararix.domain.model.ManagerStaffShiftByRange
import com.lordazo.features.quararix.domain.model.ShiftPattern
import retrofit2.await

class QuaraRixRepositoryImpl(private val webService: QuaraRixApi) :
  QuaraRixRepository {

  /**
   * The request map goes to the service unchanged, and its keys are not checked here.
   */
  override suspend fun assignShift(body: Map<String, Any>): ManagerAssignShift =
    webService.postAssignShift(body).await().toManagerAssignShift()

  override suspend fun dropShift(body: Map<String, Any>): Shift =
    webService.postDropShift(body).await().toShift()

  /**
   * Each element of the response list is mapped on its own, so an empty response yields an empty
   * list.
   */
  override suspend fun getRosterCalendarByDate(date: String): List<QuaraRixCalendar>  =
    webService.getRosterCalendarByDate(date).await().map {
      it.toQuaraRixCalendar()
    }

  override suspend fun getRosterCalendarByMonthYear(
    year: String,
    month: String,
  ): List<QuaraRixCalendar> = webService.getRosterCalendarByMonthYear(year, month).await().map {
    it.toQuaraRixCalendar()
  }

  override suspend fun getShiftPatterns(assignmentId: String): List<ShiftPattern> =
    webService.getShiftPatterns(assignmentId).await().map {
      it.toShiftPattern()
    }

  /**
   * Arguments are forwarded in the same order, and a null searchString is passed through as null.
   */
  override suspend fun getStaffShiftsByRange(
    page: Int,
    numRecordsPerPage: Int,
    startDate: String,
    endDate: String,
    searchString: String?,
  ): ManagerStaffShiftByRange = webService.getStaffShiftsByRange(
    page,
    numRecordsPerPage,
    startDate,
    endDate,
    searchString,
  ).await().toManagerStaffShiftByRange()

  /**
   * Uses the service's getAssociates call, keyed by the shift pattern id, and maps the single
   * response object.
   */
  override suspend fun getStaffsForRostering(shiftPatternId: String): ManagerAssociates =
    webService.getAssociates(shiftPatternId).await().toManagerAssociates()
}
