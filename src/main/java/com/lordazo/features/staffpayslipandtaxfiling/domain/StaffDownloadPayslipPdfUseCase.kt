/*
 * Declares the suspend call that downloads one payslip PDF, addressed by id and password.
 */
package com.lordazo.features.staffpayslipandtaxfiling.domain

import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayslipDownload

interface StaffDownloadPayslipPdfUseCase {
    suspend operator fun invoke(
        country: String,
        payslipId: String,
        password: String
    ): PayslipDownload
}
