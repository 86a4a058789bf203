/*
 * Holds one job application as read from JSON: the title, applied-on text and status, the company
 * display fields, and the form sections, answers, declarations and attachments.
 */
package com.lordazo.features.candidatemyapplications.domain.model

import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.core.domain.model.Attachment
import com.squareup.moshi.JsonClass

/**
 * No property is nullable or has a default, so every key must be present and non-null in the JSON
 * for decoding to succeed.
 */
@JsonClass(generateAdapter = true)
data class JobApplication(
    val jobTitle: String,
    val appliedOn: String,
    val status: String,
    val showCompanyNameAndLogo: Boolean,
    val alternativeCompanyLogo: String,
    val clientLogo: String,
    val brandProfileName: String,
    val alternativeCompanyName: String,
    val sections: List<CandidateApplicationManagement.Section>,
    val answers: Map<String, Any?>,
    val declaration: List<CandidateProfile.Declaration>,
    val attachments: List<Attachment>,
)
