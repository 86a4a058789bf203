/*
 * Each constant carries in value the camelCase key of one request body field, for example DATE
 * maps to date.
 */
package com.lordazo.features.quararix.domain.model

enum class QuaraRixBodyRequest(val value: String) {
    ASSOCIATE_ID("associateId"),
    CONFIRMED_SHIFT_ID("confirmedShiftId"),
    REASON_FOR_DROPPING_SHIFT("reasonForDroppingShift"),
    ASSIGN_SHIFT_DATA("assignShiftData"),
    ASSIGNMENT_ID("assignmentId"),
    SHIFT_DAY_ID("shiftDayId"),
    DATE("date"),
    SHIFT_PATTERN_ID("shiftPatternId"),
    IS_OFF_DAYS("isOffDays"),
    IS_REST_DAYS("isRestDays"),
    SHIFT_TIME("shiftTime")
}
