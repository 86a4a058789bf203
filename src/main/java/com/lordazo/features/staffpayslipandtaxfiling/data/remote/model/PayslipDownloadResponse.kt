/*
 * Holds one payslip file as a file name plus its content as a base64 string, and converts it to
 * PayslipDownload with nulls replaced by empty strings.
 */
package com.lordazo.features.staffpayslipandtaxfiling.data.remote.model

import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayslipDownload
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PayslipDownloadResponse(
    @Json(name = "fileName") val fileName: String?,
    @Json(name = "base64") val base64: String?,
) {
    fun toPayslipDownload() = PayslipDownload(
        fileName = fileName.orEmpty(),
        base64 = base64.orEmpty(),
    )
}
