/*
 * Holds a job category and its sub-categories for Moshi mapping; the var fields and the defaulted
 * flags isExpanded, isChecked and isShown can change after parsing.
 */
package com.lordazo.features.candidatecore.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobCategory(
    val id: String,
    val category: String,
    val iconUrl: String,
    var subCategories: List<JobSubCategory>,
    var isExpanded: Boolean = false,
) {
    @JsonClass(generateAdapter = true)
    data class JobSubCategory(
        val id: String,
        var subCategory: String,
        val iconUrl: String,
        var isChecked: Boolean = false,
        var isShown: Boolean = true,
    )
}
