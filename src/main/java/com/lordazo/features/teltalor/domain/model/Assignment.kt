/*
 * Holds one assignment's client, managers, role, rating figures and date strings, which
 * MyAssociate aggregates.
 */
package com.lordazo.features.teltalor.domain.model

data class Assignment(
    val client: String,
    val approvingManagers: List<String>,
    val contractDate: String,
    val role: String,
    val totalRatings: Int,
    val averageRating: Double,
    val workAnniversary: String
)
