/*
 * Flat value that holds an id, name, status and date, all as plain strings.
 */
package com.lordazo.features.form.domain.model

data class FormApproval(
    val id: String,
    val name: String,
    val status: String,
    val date: String
)
