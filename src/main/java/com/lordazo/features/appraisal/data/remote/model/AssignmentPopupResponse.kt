/*
 * Holds the assignment list as it arrives from the API and turns it into the domain
 * AssignmentPopup. Every absent value is replaced with a default, so no null passes from this code
 * into the domain model.
 */
package com.lordazo.features.appraisal.data.remote.model

import com.lordazo.features.appraisal.domain.model.AssignmentPopup
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class AssignmentPopupResponse(
    @Json(name = "assignmentList")
    val assignmentList: List<AssignmentResponse>?,
) {
    /**
     * A null list becomes an empty assignment list rather than null.
     */
    fun toAssignmentPopup(): AssignmentPopup =
        AssignmentPopup(
            assignmentList = (assignmentList.orEmpty()).map { it.toAssignment() },
        )

    @JsonClass(generateAdapter = true)
    data class AssignmentResponse(
        @Json(name = "_id")
        val id: String?,
        @Json(name = "associateId")
        val associateId: String?,
        @Json(name = "associateName")
        val associateName: String?,
        @Json(name = "clientName")
        val clientName: String?,
        @Json(name = "jobOrderName")
        val jobOrderName: String?,
    ) {
        // Absent strings become empty strings. The fallback id is drawn afresh on each call, so
        // converting the same id-less item twice yields two different ids.
        fun toAssignment(): AssignmentPopup.Assignment =
            AssignmentPopup.Assignment(
                // A missing id is replaced by a random one.
                id = id ?: UUID.randomUUID().toString(),
                associateId = associateId.orEmpty(),
                associateName = associateName.orEmpty(),
                clientName = clientName.orEmpty(),
                jobOrderName = jobOrderName.orEmpty(),
            )
    }
}
