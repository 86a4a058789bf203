/*
 * Immutable value grouping the settings that govern a claim, from its subtypes and required
 * documents to receipt, mileage, tax and exchange-rate options.
 */
package com.lordazo.features.jaldelio.domain.model

import com.lordazo.features.staffcore.domain.model.Description

data class ClaimConf(
    val subTypes: List<SubClaimConf>,
    val descriptionBoxes: List<Description>,
    val supportDocument: List<ClaimSupportDocument>,
    val isReceiptCompulsory: Boolean,
    val generalAdminNotes: ClaimGeneralAdminNotes,
    val gst: String,
    val mileageClaim: Boolean,
    val claimExchangeRate: List<String>,
    val claimExchangeRateDefault: String,
)
