package com.lordazo.features.staffpayslipandtaxfiling.domain.model

import com.squareup.moshi.JsonClass

/**
 * The ids of the payslips to download in one call, as SendPayslipsToEmailRequest carries them for
 * sending to email, with the password that opens them when they have one (the password prompt's,
 * DataState; none when they have no password).
 */
@JsonClass(generateAdapter = true)
data class PayslipsDownloadRequest(
    val payslipFormIds: List<String>,
    val password: String? = null,
)
