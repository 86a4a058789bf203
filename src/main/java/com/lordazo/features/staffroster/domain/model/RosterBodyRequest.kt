/*
 * Names camelCase key strings, each constant carrying its key in value, so callers use constants
 * instead of literal text. SHIFT_RANKINGS and SHIFT_RANKING are separate keys.
 */
package com.lordazo.features.staffroster.domain.model

enum class RosterBodyRequest(val value : String) {
    ASSIGNMENT_ID("assignmentId"),
    SHIFT_DAY_ID("shiftDayId"),
    DATE("date"),
    CONFIRMED_SHIFT_ID("confirmedShiftId"),
    REASON_FOR_DROPPING_SHIFT("reasonForDroppingShift"),
    SHIFT_AVAILABILITIES("shiftAvailabilities"),
    AVAILABILITY_REQUEST_ID("availabilityRequestId"),
    SHIFT_PATTERN_ID("shiftPatternId"),
    SHIFT_RANKINGS("shiftRankings"),
    SHIFT_RANKING("shiftRanking"),
    SHIFT_START_TIME("shiftStartTime"),
    SHIFT_END_TIME("shiftEndTime"),
    RANK("rank"),
    AVAILABLE("available"),
    JOB_SITE_NAME("jobSiteName"),
    DELETED_CONFIRMED_SHIFT_ID("deletedConfirmedShiftId"),
    POOLED_SHIFT_DAY_ID("pooledShiftDayId"),
    DATE_TIME_AVAILABLE_FOR_SWAP("dateTimeAvailableForSwap"),
    SHIFT_REMARKS("shiftRemarks")

}
