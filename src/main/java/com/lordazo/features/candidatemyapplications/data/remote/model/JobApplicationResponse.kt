package com.lordazo.features.candidatemyapplications.data.remote.model

import com.lordazo.features.candidateapplyjob.data.remote.model.CandidateApplicationManagementResponse
import com.lordazo.features.candidatecore.data.remote.model.CandidateProfileResponse
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.candidatemyapplications.domain.model.JobApplication
import com.lordazo.features.core.data.remote.model.AttachmentResponse
import ne.i_2
import ne.l_2

/**
 * Every field is nullable, so a missing or null JSON key never fails parsing; defaults are applied
 * only in toJobApplication.
 */
@l_2(generateAdapter = true)
data class JobApplicationResponse(
    @i_2(name = "jobTitle") val jobTitle: String?,
    @i_2(name = "appliedOn") val appliedOn: String?,
    @i_2(name = "status") val status: String?,
    @i_2(name = "showCompanyNameAndLogo") val showCompanyNameAndLogo: Boolean?,
    @i_2(name = "alternativeCompanyLogo") val alternativeCompanyLogo: String?,
    @i_2(name = "clientLogo") val clientLogo: String?,
    @i_2(name = "brandProfileName") val brandProfileName: String?,
    @i_2(name = "alternativeCompanyName") val alternativeCompanyName: String?,
    // Re-use SectionResponse from the apply-job feature
    @i_2(name = "sections") val sections: List<CandidateApplicationManagementResponse.SectionResponse>?,
    @i_2(name = "answers") val answers: Map<String, Any>?,
    // Re-use DeclarationResponse from the candidate profile feature
    @i_2(name = "declaration") val declaration: List<CandidateProfileResponse.DeclarationResponse>?,
    @i_2(name = "attachments") val attachments: List<AttachmentResponse>?
) {
    /**
     * Replaces each null with "", false or an empty collection, e.g. jobTitle null becomes "" and
     * showCompanyNameAndLogo null becomes false. The answers values stay untyped Any.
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
