/*
 * Decodes a job record from JSON with Moshi and turns it into the domain Job, which has no
 * nullable fields. JobResponse declares every field as nullable, so a key that is missing or null
 * in the payload decodes to null instead of failing the parse. toJob is then called on the decoded
 * object and puts a fixed default in place of each null. The two steps share no state; the only
 * required order is to decode first and map second.
 */
package com.lordazo.features.candidatecore.data.remote.model

import com.lordazo.features.candidatecore.domain.model.Job
import java.util.UUID
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter reads each property from the key named in its Json annotation, so the
 * server's "_id" goes into id while every other key matches its property name. Keys the class does
 * not declare are skipped. A key that is present but has the wrong JSON type, such as a string in
 * totalApplications, still throws during decoding rather than becoming null.
 */
@JsonClass(generateAdapter = true)
data class JobResponse(
    @Json(name = "_id") val id:                       String?,
    @Json(name = "jobTitle") val jobTitle:             String?,
    @Json(name = "jobDescription") val jobDescription:       String?,
    @Json(name = "jobRequirements") val jobRequirements:      String?,
    @Json(name = "workSchedule") val workSchedule:         List<String>?,
    @Json(name = "jobCategoryIds") val jobCategoryIds:       List<String>?,
    @Json(name = "benefitsAndPerks") val benefitsAndPerks:     List<String>?,
    @Json(name = "includeOnCategorySpotlight") val includeOnCategorySpotlight: Boolean?,
    @Json(name = "totalApplications") val totalApplications:     Int?,
    @Json(name = "employmentType") val employmentType:        String?,
    @Json(name = "workLocation") val workLocation:           String?,
    @Json(name = "workLocationOthers") val workLocationOthers:     String?,
    @Json(name = "salaryUnit") val salaryUnit:             String?,
    @Json(name = "salaryType") val salaryType:             String?,
    @Json(name = "salaryMinRange") val salaryMinRange:         Double?,
    @Json(name = "salaryMaxRange") val salaryMaxRange:         Double?,
    @Json(name = "careerLevel") val careerLevel:            String?,
    @Json(name = "yearsOfExperience") val yearsOfExperience:      String?,
    @Json(name = "qualification") val qualification:          String?,
    @Json(name = "brandProfileName") val brandProfileName:      String?,
    @Json(name = "lastModifiedTime") val lastModifiedTime:      String?,
    @Json(name = "publishDateTime") val publishDateTime:       String?,
    @Json(name = "expiryDatetime") val expiryDatetime:        String?,
    @Json(name = "isSaved") val isSaved:                Boolean?,
    @Json(name = "isApplied") val isApplied:              Boolean?,
    @Json(name = "interviewQuestionTemplate") val interviewQuestionTemplate: String?,
    @Json(name = "industry") val industry:               List<String>?,
    @Json(name = "companySize") val companySize:           String?,
    @Json(name = "benefitAndOthers") val benefitAndOthers:     String?,
    @Json(name = "showCompanyNameAndLogo") val showCompanyNameAndLogo: Boolean?,
    @Json(name = "bannerPictureUrl") val bannerPictureUrl:      String?,
    @Json(name = "brandProfileDescription") val brandProfileDescription: String?,
    @Json(name = "clientName") val clientName:            String?,
    @Json(name = "companyVideoHyperlink") val companyVideoHyperlink: String?,
    @Json(name = "companyPictures") val companyPictures:       List<String>?,
    @Json(name = "brandWorkLocation") val brandWorkLocation:      String?,
    @Json(name = "clientLogo") val clientLogo:             String?,
    @Json(name = "alternativeCompanyLogo") val alternativeCompanyLogo: String?,
    @Json(name = "alternativeCompanyName") val alternativeCompanyName: String?,
    @Json(name = "categorySpotlightId") val categorySpotlightId:    String?,
    @Json(name = "salaryCurrency") val salaryCurrency:        String?
) {
    // Maps field by field with the elvis operator: null strings become "", null lists become
    // emptyList(), null flags become false, totalApplications becomes 0 and the salary bounds
    // become 0.0. Each default is applied on its own, so a payload with salaryMinRange 3000 and no
    // salaryMaxRange yields a min of 3000.0 and a max of 0.0, leaving max below min. A null id is
    // replaced by a fresh random UUID on every call, so mapping the same response twice gives two
    // Jobs with different ids. After mapping, a missing value cannot be told apart from one sent
    // as empty, zero or false.
    fun toJob() = Job(
        id                         = id ?: UUID.randomUUID().toString(),
        jobTitle                   = jobTitle ?: "",
        jobDescription             = jobDescription ?: "",
        jobRequirements            = jobRequirements ?: "",
        workSchedule               = workSchedule ?: emptyList(),
        jobCategoryIds             = jobCategoryIds ?: emptyList(),
        benefitsAndPerks           = benefitsAndPerks ?: emptyList(),
        includeOnCategorySpotlight = includeOnCategorySpotlight ?: false,
        totalApplications                     = totalApplications ?: 0,
        employmentType              = employmentType ?: "",
        workLocation                = workLocation ?: "",
        workLocationOthers          = workLocationOthers ?: "",
        salaryUnit                  = salaryUnit ?: "",
        salaryType                  = salaryType ?: "",
        salaryMinRange              = salaryMinRange ?: 0.0,
        salaryMaxRange              = salaryMaxRange ?: 0.0,
        careerLevel                 = careerLevel ?: "",
        yearsOfExperience           = yearsOfExperience ?: "",
        qualification               = qualification ?: "",
        brandProfileName            = brandProfileName ?: "",
        lastModifiedTime            = lastModifiedTime ?: "",
        publishDateTime             = publishDateTime ?: "",
        expiryDatetime              = expiryDatetime ?: "",
        isSaved                     = isSaved ?: false,
        isApplied                   = isApplied ?: false,
        interviewQuestionTemplate   = interviewQuestionTemplate ?: "",
        industry                    = industry ?: emptyList(),
        companySize                 = companySize ?: "",
        benefitAndOthers            = benefitAndOthers ?: "",
        showCompanyNameAndLogo      = showCompanyNameAndLogo ?: false,
        bannerPictureUrl            = bannerPictureUrl ?: "",
        brandProfileDescription     = brandProfileDescription ?: "",
        clientName                  = clientName ?: "",
        companyVideoHyperlink       = companyVideoHyperlink ?: "",
        companyPictures             = companyPictures ?: emptyList(),
        brandWorkLocation           = brandWorkLocation ?: "",
        clientLogo                  = clientLogo ?: "",
        alternativeCompanyLogo      = alternativeCompanyLogo ?: "",
        alternativeCompanyName      = alternativeCompanyName ?: "",
        categorySpotlightId         = categorySpotlightId ?: "",
        salaryCurrency              = salaryCurrency ?: ""
    )
}
