package com.lordazo.features.candidatecore.data.remote.model

import com.lordazo.features.candidatecore.domain.model.JobCategory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

// ─────────────────────────────────────────────
// Nested response DTOs
// ─────────────────────────────────────────────

@JsonClass(generateAdapter = true)
data class JobCategoryResponse(
    @Json(name = "_id")            val id: String?,
    @Json(name = "categoryName")   val categoryName: String?,
    @Json(name = "iconUrl")        val iconUrl: String?,
    @Json(name = "subCategories")  var subCategories: List<JobSubCategoryResponse>?,
) {
    /**
     * One entry of a category's subCategories list, read from "_id", "subCategoryName" and
     * "iconUrl". Because a null id is replaced by a fresh random UUID on every toJobSubCategory
     * call, two mappings of the same entry get different ids. Such an id cannot be matched back to
     * a server record, and the resulting items do not compare equal across mappings.
     */
    @JsonClass(generateAdapter = true)
    data class JobSubCategoryResponse(
        @Json(name = "_id")              val id: String?,
        @Json(name = "subCategoryName")  val subCategoryName: String?,
        @Json(name = "iconUrl")          val iconUrl: String?,
    ) {
        /**
         * Uses the Elvis operator (?:) so a missing `id` is replaced by a random UUID
         * and missing texts by empty strings.
         */
        fun toJobSubCategory() = JobCategory.JobSubCategory(
            id              = this.id ?: UUID.randomUUID().toString(),
            subCategory     = this.subCategoryName ?: "",
            iconUrl         = this.iconUrl ?: "",
        )
    }

    // ── Mapper ────────────────────────────────────────────────────────────────

    /**
     * Maps this [JobCategoryResponse] DTO to a [JobCategory] domain model.
     *
     * Null fallbacks:
     *
     * - id             → random UUID
     * - categoryName   → empty string
     * - iconUrl        → empty string
     * - subCategories  → each item mapped via [JobSubCategoryResponse.toJobSubCategory];
     *     empty list when the entire list is null
     */
    fun toJobCategory(): JobCategory = JobCategory(
        // a missing id is replaced by a random UUID
        id = id ?: UUID.randomUUID().toString(),

        // a missing categoryName becomes an empty string
        category = categoryName ?: "",

        // a missing iconUrl becomes an empty string
        iconUrl = iconUrl ?: "",

        // ?.let{} maps the nullable list; ?: emptyList() handles the null case
        subCategories = subCategories?.let { subs ->
            subs.map { sub -> sub.toJobSubCategory() }
        } ?: emptyList(),  // safe default for the entire list when null
    )

}
