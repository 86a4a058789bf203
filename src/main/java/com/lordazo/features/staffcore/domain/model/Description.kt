/*
 * Mutable record of a label, a description, a type string, a list of radio options and two flags;
 * only type and radioDetail have no default and must be supplied.
 */
package com.lordazo.features.staffcore.domain.model

data class Description(
    var label: String = "",
    var description: String = "",
    var type: String,
    var radioDetail: List<String>,
    var isShowDependentName: Boolean = false,
    var isRequired: Boolean = false
)
