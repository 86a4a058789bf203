/*
 * Models the manager shift-by-range payload with every field nullable and converts it to the
 * domain ManagerStaffShiftByRange, where nothing is null. toManagerStaffShiftByRange maps each
 * AssignmentResponse through toAssignment, which in turn maps each confirmed shift through
 * ShiftResponse.toShift. Missing lists become empty, and list order is kept.
 */
package com.lordazo.features.quararix.data.remote.model

import com.lordazo.features.core.data.remote.model.ShiftResponse
import com.lordazo.features.quararix.domain.model.ManagerStaffShiftByRange
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter for this class, which reads the list from the "assignmentList"
 * key.
 */
@JsonClass(generateAdapter = true)
public data class ManagerStaffShiftByRangeResponse(
  @Json(name = "assignmentList")
  public val assignmentList: List<AssignmentResponse>?,
) {
  @JsonClass(generateAdapter = true)
  public data class AssignmentResponse(
    @Json(name = "assignmentId")
    public val assignmentId: String?,
    @Json(name = "associateName")
    public val associateName: String?,
    @Json(name = "profilePicUrl")
    public val profilePicUrl: String?,
    @Json(name = "jobOrderName")
    public val jobOrderName: String?,
    @Json(name = "departmentName")
    public val departmentName: String?,
    @Json(name = "shiftPatternIds")
    public val shiftPatternIds: List<String>?,
    @Json(name = "clientId")
    public val clientId: String?,
    @Json(name = "clientName")
    public val clientName: String?,
    @Json(name = "confirmedShifts")
    public val confirmedShifts: List<ShiftResponse>?,
  ) {
    /**
     * Missing strings become "" and missing lists become empty. A missing assignmentId instead
     * gets a fresh random UUID on every call, so two conversions of the same response give
     * different ids.
     */
    public fun toAssignment(): ManagerStaffShiftByRange.Assignment =
        ManagerStaffShiftByRange.Assignment(
            assignmentId =
            assignmentId ?:
            java.util.UUID.randomUUID().toString(),
            associateName = associateName ?: "",
            profilePicUrl = profilePicUrl ?: "",
            jobOrderName = jobOrderName ?: "",
            departmentName = departmentName ?: "",
            shiftPatternIds = shiftPatternIds ?: emptyList(),
            clientId = clientId ?: "",
            clientName = clientName ?: "",
            confirmedShifts = confirmedShifts?.map { shift -> shift.toShift() }
                ?: emptyList(),
        )
  }

  public fun toManagerStaffShiftByRange(): ManagerStaffShiftByRange = ManagerStaffShiftByRange(
      assignmentList =
      assignmentList?.map { it.toAssignment() }
              ?: emptyList(),
  )
}
