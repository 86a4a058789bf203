/*
 * Holds a spotlighted category's id together with its job title.
 */
package com.lordazo.features.candidatesearchresult.domain.model

data class CategorySpotlight(
    val id: String,
    val jobTitle: String,
) {}
