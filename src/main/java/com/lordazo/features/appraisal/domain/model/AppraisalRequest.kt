/*
 * Holds the fields of an appraisal request as nullable, mutable properties that default to null,
 * with Moshi producing its JSON adapter through the JsonClass annotation.
 */
package com.lordazo.features.appraisal.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppraisalRequest(
    var answers: Map<String, Any>? = null,
    var appraisalId: String? = null,
    var appraisalStage: String? = null,
    var assignmentIds: List<String>? = null,
    var clientId: String? = null,
    var inputType: String? = null,
    var submitType: String? = null,
    var status: String? = null,
    var action: String? = null,
    var rejectionRemarks: String? = null,
)
