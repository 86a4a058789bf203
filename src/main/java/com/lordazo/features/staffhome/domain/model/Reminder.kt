/*
 * Reminder text plus a link target given as module and id strings.
 */
package com.lordazo.features.staffhome.domain.model

data class Reminder  (
    val id: String,
    val title: String,
    val body: String,
    val linkToModule: String,
    val linkToModuleId : String
)
