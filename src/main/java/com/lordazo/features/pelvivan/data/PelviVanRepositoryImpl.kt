/*
 * Adapts the PelviVanApi web service to the PelviVanRepository interface for staff search,
 * timesheet queries and actions, report generation and assignment lookup. Each method forwards its
 * arguments unchanged to one API call and suspends on await for its result. It then converts the
 * response into a domain model through a mapping extension, or returns the raw result where none
 * applies. The injected webService is the only state, and no method catches errors, so failures
 * from await reach the caller.
 */
package com.lordazo.features.pelvivan.data

import com.lordazo.features.core.data.remote.model.TimesheetResponse
import com.lordazo.features.core.domain.model.RerouteRequest
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.pelvivan.data.remote.PelviVanApi
import com.lordazo.features.pelvivan.data.remote.model.GenerateTimesheetReportResponse
import com.lordazo.features.pelvivan.data.remote.model.SearchAssociatesResponse
import com.lordazo.features.pelvivan.data.remote.model.TimesheetByAssociateResponse
import com.lordazo.features.pelvivan.data.remote.model.TimesheetByShiftResponse
import com.lordazo.features.pelvivan.data.remote.model.TimesheetViewAllResponse
import com.lordazo.features.pelvivan.domain.model.GenerateTimesheetReport
import com.lordazo.features.pelvivan.domain.model.GenerateTimesheetReportRequest
import com.lordazo.features.pelvivan.domain.model.RateTimesheetRequest
import com.lordazo.features.pelvivan.domain.model.SearchAssociates
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift
import com.lordazo.features.pelvivan.domain.model.TimesheetViewAll
import com.lordazo.features.staffcore.data.remote.model.AssignmentResponse
import com.lordazo.features.staffcore.domain.model.Assignment

/**
 * The API client is supplied from outside; this class neither creates nor closes it.
 */
class PelviVanRepositoryImpl(
    private val webService: PelviVanApi
) : PelviVanRepository {

    override suspend fun getStaffs(queryMap: Map<String, String>): SearchAssociates {
        return webService.getAssociates(queryMap).await().toSearchAssociates()
    }

    override suspend fun getTimesheetsByRange(
        queryType: String,
        queryString: String
    ): List<TimesheetViewAll> {
        // Lists are mapped item by item, so an empty response yields an empty list and the
        // server's order is kept.
        return webService.getTimesheetsByRange(queryType, queryString).await()
            .map { it.toTimesheetViewAll() }
    }

    override suspend fun getTimesheetsByAssociate(
        queryType: String,
        queryString: String,
        page: Int,
        sortOrder: String
    ): List<TimesheetByAssociate> {
        // The page is passed by position but sortOrder by name, and each item is converted with
        // toPelviVan into a TimesheetByAssociate.
        return webService.getTimesheetsByAssociate(queryType, queryString, page, sortOrder = sortOrder).await()
            .map { it.toPelviVan() }
    }

    override suspend fun getTimesheetsByShift(
        queryType: String,
        queryString: String,
        page: Int,
        sortOrder: String
    ): List<TimesheetByShift> {
        return webService.getTimesheetsByShift(queryType, queryString, page, sortOrder = sortOrder).await()
            .map { it.toTimesheetByShift() }
    }

    override suspend fun rateTimesheet(body: RateTimesheetRequest): Timesheet {
        return webService.postRateTimesheet(body).await().toTimesheet()
    }

    override suspend fun approveRejectTimesheet(body: Map<String, Any>): List<Timesheet> {
        // The map body is sent as given, and every returned item becomes a Timesheet.
        return webService.postApproveRejectTimesheet(body).await().map { it.toTimesheet() }
    }

    override suspend fun rerouteTimesheet(body: RerouteRequest): Map<String, Any> {
        // The reroute result is returned as the untyped map, with no conversion.
        return webService.postRerouteTimesheet(body).await()
    }

    override suspend fun generateTimesheetReport(body: GenerateTimesheetReportRequest): GenerateTimesheetReport {
        return webService.postGenerateTimesheetReport(body).await().toGenerateTimesheetReport()
    }

    override suspend fun getNrics(queryMap: Map<String, String>): List<String> {
        // The strings are returned exactly as received, with no mapping.
        return webService.getNric(queryMap).await()
    }

    override suspend fun getAssignmentTimesheetSelector(associateId: String): List<Assignment> {
        // Each returned assignment for the given associate id is converted to the staffcore
        // Assignment model.
        return webService.getAssignmentTimesheetSelector(associateId).await()
            .map { it.toAssignment() }
    }
}
