/*
 * Holds a candidate's job application for JSON conversion with Moshi; every property is a nullable
 * var that defaults to null, so any subset may be set, and answers maps string keys to untyped
 * values.
 */
package com.lordazo.features.candidateapplyjob.domain.model

import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.core.domain.model.AttachmentRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CandidateJobApplicationRequest(
    var candidateId: String? = null,
    var sections: List<CandidateApplicationManagement.Section>? = null,
    var answers: Map<String, Any>? = null,
    var jobPostingId: String? = null,
    var newAttachments: List<AttachmentRequest>? = null,
    var deletedAttachmentIds: List<String>? = null,
    var copyAttachmentIds: List<String>? = null,
    var declaration: List<CandidateProfile.Declaration>? = null
)
