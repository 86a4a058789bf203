/*
 * Holds one job posting together with its employer, salary and branding details, and builds a
 * salary number formatter whose separators depend on the posting's currency.
 */
package com.lordazo.features.candidatecore.domain.model

import androidx.annotation.Keep
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Only isSaved is a var, so the saved state can be toggled on an existing instance while every
 * other field stays fixed.
 */
@Keep
data class Job(
    val id: String,
    val jobTitle: String,
    val jobDescription: String,
    val jobRequirements: String,
    val workSchedule: List<String>,
    val jobCategoryIds: List<String>,
    val benefitsAndPerks: List<String>,
    val includeOnCategorySpotlight: Boolean,
    val totalApplications: Int,
    val employmentType: String,
    val workLocation: String,
    val workLocationOthers: String,
    val salaryUnit: String,
    val salaryType: String,
    val salaryMinRange: Double,
    val salaryMaxRange: Double,
    val careerLevel: String,
    val yearsOfExperience: String,
    val qualification: String,
    val brandProfileName: String,
    val lastModifiedTime: String,
    val publishDateTime: String,
    val expiryDatetime: String,
    var isSaved: Boolean,
    val isApplied: Boolean,
    val interviewQuestionTemplate: String,
    val industry: List<String>,
    val companySize: String,
    val benefitAndOthers: String,
    val showCompanyNameAndLogo: Boolean,
    val bannerPictureUrl: String,
    val brandProfileDescription: String,
    val clientName: String,
    val companyVideoHyperlink: String,
    val companyPictures: List<String>,
    val brandWorkLocation: String,
    val clientLogo: String,
    val alternativeCompanyLogo: String,
    val alternativeCompanyName: String,
    val categorySpotlightId: String,
    val salaryCurrency: String
) {
    // IDR amounts use '.' for grouping and ',' for decimals; everything else the other way round
    val numberFormatter: DecimalFormat
        get() {
            // The match ignores case, so "IDR" or "Idr" count too; an empty or unknown currency
            // takes the non-IDR branch.
            val isIdr = salaryCurrency.equals("idr", true)
            val groupingSeparator = if (isIdr) '.' else ','
            val decimalSeparator = if (isIdr) ',' else '.'

            // The other symbols, such as the minus sign, come from the default locale.
            val decimalFormatSymbols = DecimalFormatSymbols().apply {
                setGroupingSeparator(groupingSeparator)
                setDecimalSeparator(decimalSeparator)
            }
            // The pattern groups by threes and keeps at most two decimals, so 1234567.5 gives
            // "1.234.567,5" for IDR and "1,234,567.5" otherwise, and 0 gives "0".
            val decimalFormat = DecimalFormat("#,##0.##", decimalFormatSymbols)

            // Every read of the property builds a new formatter.
            return decimalFormat
        }

}
