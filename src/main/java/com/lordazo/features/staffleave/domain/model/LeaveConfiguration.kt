package com.lordazo.features.staffleave.domain.model

import com.lordazo.features.staffcore.domain.model.Description

/**
 * Leave Configuration Domain Model
 *
 * Contains all configuration needed to render a leave form.
 */
data class LeaveConfiguration(
    val supportingDocuments: List<LeaveSupportingDocument>,
    val descriptionBoxes: List<Description>,
    val generalAdminNotes: LeaveGeneralAdminNotes,
    val allowHalfDay: Boolean,
    val halfDayUnit: String,
    val isMaternityLeave: Boolean,
    val isContinousMaternity: Boolean
)
