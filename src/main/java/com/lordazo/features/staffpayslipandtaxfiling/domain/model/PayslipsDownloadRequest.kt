package com.lordazo.features.staffpayslipandtaxfiling.domain.model

import com.squareup.moshi.JsonClass

/**
 * The ids of the payslips to download in one call, as SendPayslipsToEmailRequest carries them for
 * sending to email.
 */
@JsonClass(generateAdapter = true)
data class PayslipsDownloadRequest(
    val payslipFormIds: List<String>
)
