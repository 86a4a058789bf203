package com.lordazo.features.staffpayslipandtaxfiling.domain.model

/**
 * One downloaded payslip PDF: its file name and its content as Base64 text, which the payslip
 * screen decodes and writes to a file.
 */
data class PayslipDownload(
    val fileName: String,
    val base64: String
)
