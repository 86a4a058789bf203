/*
 * Associate record whose mutable selectable and isChecked flags start true and false.
 */
package com.lordazo.features.quararix.domain.model

data class Associate(
    val id: String,
    val name: String,
    val role: String,
    val shiftPatternIds: List<String>,
    val profilePicture:String,
    var selectable:Boolean = true,
    var isChecked: Boolean = false,
)
