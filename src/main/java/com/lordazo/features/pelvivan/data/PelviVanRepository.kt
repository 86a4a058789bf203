/*
 * Declares suspend data operations for timesheets and staff. These cover lookups driven by
 * free-form query maps, timesheet approval, rating, rerouting and report generation, and timesheet
 * listings grouped by associate, by shift or by range. Implementations choose the transport, and
 * every call must run inside a coroutine.
 */
package com.lordazo.features.pelvivan.data

import com.lordazo.features.core.domain.model.RerouteRequest
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.pelvivan.domain.model.GenerateTimesheetReport
import com.lordazo.features.pelvivan.domain.model.GenerateTimesheetReportRequest
import com.lordazo.features.pelvivan.domain.model.RateTimesheetRequest
import com.lordazo.features.pelvivan.domain.model.SearchAssociates
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift
import com.lordazo.features.pelvivan.domain.model.TimesheetViewAll
import com.lordazo.features.staffcore.domain.model.Assignment
import retrofit2.http.Query

interface PelviVanRepository {
    suspend fun getStaffs(queryMap: Map<String, String>) : SearchAssociates

    /**
     * Takes an untyped body map and returns the affected timesheets.
     */
    suspend fun approveRejectTimesheet(body: Map<String, Any>) : List<Timesheet>

    suspend fun getNrics(queryMap: Map<String, String>): List<String>

    suspend fun generateTimesheetReport(body: GenerateTimesheetReportRequest) : GenerateTimesheetReport

    suspend fun rateTimesheet(body: RateTimesheetRequest) : Timesheet

    /**
     * The result is an untyped map rather than a model class.
     */
    suspend fun rerouteTimesheet(body: RerouteRequest) : Map<String, Any>

    /**
     * This listing is paged and sorted, and so is the shift variant below, which takes the same
     * four parameters.
     */
    suspend fun getTimesheetsByAssociate(queryType: String,
                                         queryString: String,
                                         page: Int,
                                         sortOrder: String) : List<TimesheetByAssociate>

    suspend fun getTimesheetsByShift(queryType: String,
                                     queryString: String,
                                     page: Int,
                                     sortOrder: String) : List<TimesheetByShift>

    suspend fun getTimesheetsByRange(
        @Query("clientManagerQueryType") queryType: String,
        @Query("queryString") queryString: String,
    ) : List<TimesheetViewAll>


    /**
     * Lists the assignments for one associate ID.
     */
    suspend fun getAssignmentTimesheetSelector(associateId: String): List<Assignment>

}
