/*
 * Holds the settings for one claim subtype: description boxes, supporting documents, admin notes,
 * GST text, and receipt and mileage flags.
 */
package com.lordazo.features.jaldelio.domain.model

import com.lordazo.features.staffcore.domain.model.Description

data class SubClaimConf(
    val type: String,
    val descriptionBoxes: List<Description>,
    val supportDocument: List<ClaimSupportDocument>,
    val isReceiptCompulsory: Boolean,
    val generalAdminNotes: ClaimGeneralAdminNotes,
    val gst: String,
    val mileageClaim:Boolean
)
