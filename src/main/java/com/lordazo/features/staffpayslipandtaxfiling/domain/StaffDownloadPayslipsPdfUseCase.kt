/*
 * Declares the suspend call that downloads several payslip PDFs described by one request body.
 */
package com.lordazo.features.staffpayslipandtaxfiling.domain

import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayslipDownload
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayslipsDownloadRequest

interface StaffDownloadPayslipsPdfUseCase {
    suspend operator fun invoke(
        country: String,
        body: PayslipsDownloadRequest,
    ): List<PayslipDownload>
}
