/*
 * Holds the three decoded associate search lists and converts them to SearchAssociates, putting an
 * empty list in place of each absent one.
 */
package com.lordazo.features.pelvivan.data.remote.model

import com.lordazo.features.pelvivan.domain.model.SearchAssociates
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchAssociatesResponse(
    val associateIds: List<String>?,
    val associateNames: List<String>?,
    val associateNrics: List<String>?
) {
    /**
     * The lists pass through with no check that their lengths match, so code reading them in
     * parallel must handle differing sizes.
     */
    fun toSearchAssociates(): SearchAssociates {
        return SearchAssociates(
            associateIds = associateIds.orEmpty(),
            associateNames = associateNames.orEmpty(),
            associateNrics = associateNrics.orEmpty()
        )
    }
}
