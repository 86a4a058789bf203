/*
 * Holds one supporting document name and whether a leave request requires it.
 */
package com.lordazo.features.staffleave.domain.model

data class LeaveSupportingDocument(
    val isRequired: Boolean,
    val docName: String
)
