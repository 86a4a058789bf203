/*
 * Holds one job-application record as parsed from JSON, with every field nullable, and converts it
 * into the domain JobApplication through toJobApplication. In the conversion, missing strings
 * become empty, a missing flag becomes false and missing collections become empty lists or maps,
 * so the domain object carries no nulls. Nested sections and attachments go through their own
 * converters, while declarations are built directly.
 */
package com.lordazo.features.candidatemyapplications.data.remote.model

import com.lordazo.features.candidateapplyjob.data.remote.model.CandidateApplicationManagementResponse
import com.lordazo.features.candidatecore.data.remote.model.CandidateProfileResponse
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.candidatemyapplications.domain.model.JobApplication
import com.lordazo.features.core.data.remote.model.AttachmentResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set to true, Moshi looks up JobApplicationResponseJsonAdapter by its name,
 * and each Json name here has to match an entry in that adapter's options list.
 */
@JsonClass(generateAdapter = true)
data class JobApplicationResponse(
    @Json(name = "jobTitle") val jobTitle: String?,
    @Json(name = "appliedOn") val appliedOn: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "showCompanyNameAndLogo") val showCompanyNameAndLogo: Boolean?,
    @Json(name = "alternativeCompanyLogo") val alternativeCompanyLogo: String?,
    @Json(name = "clientLogo") val clientLogo: String?,
    @Json(name = "brandProfileName") val brandProfileName: String?,
    @Json(name = "alternativeCompanyName") val alternativeCompanyName: String?,
    // Re-use SectionResponse from the apply-job feature
    @Json(name = "sections") val sections: List<CandidateApplicationManagementResponse.SectionResponse>?,
    @Json(name = "answers") val answers: Map<String, Any>?,
    // Re-use DeclarationResponse from the candidate profile feature
    @Json(name = "declaration") val declaration: List<CandidateProfileResponse.DeclarationResponse>?,
    @Json(name = "attachments") val attachments: List<AttachmentResponse>?
) {
    /**
     * A declaration whose question is null and answer is true becomes Declaration("", true). A
     * null sections, declaration or attachments list maps to emptyList() rather than null.
     */
    fun toJobApplication() = JobApplication(
        jobTitle = jobTitle ?: "",
        appliedOn = appliedOn ?: "",
        status = status ?: "",
        showCompanyNameAndLogo = showCompanyNameAndLogo ?: false,
        alternativeCompanyLogo = alternativeCompanyLogo ?: "",
        clientLogo = clientLogo ?: "",
        brandProfileName = brandProfileName ?: "",
        alternativeCompanyName = alternativeCompanyName ?: "",
        // Delegate to the SectionResponse's own toSection() mapper
        sections = sections?.map { it.toSection() } ?: emptyList(),
        answers = answers ?: emptyMap(),
        declaration = declaration?.map { CandidateProfile.Declaration(it.question ?: "", it.answer ?: false) } ?: emptyList(),
        attachments = attachments?.takeIf { it.isNotEmpty() }?.map { it.toAttachment() } ?: emptyList(),
    )
}
