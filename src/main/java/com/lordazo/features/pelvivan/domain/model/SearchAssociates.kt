/*
 * Holds associate ids, names and NRICs as three separate string lists.
 */
package com.lordazo.features.pelvivan.domain.model

data class SearchAssociates(
    val associateIds: List<String>,
    val associateNames: List<String>,
    val associateNrics: List<String>
)
