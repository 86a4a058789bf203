/*
 * Downloads a single payslip by passing the country, the payslip id and the password straight to
 * the repository. It adds no checks, so empty strings reach the repository unchanged.
 */
package com.lordazo.features.staffpayslipandtaxfiling.domain

import com.lordazo.features.staffpayslipandtaxfiling.data.StaffPayslipRepository
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayslipDownload

class StaffDownloadPayslipPdfUseCaseImpl(private val staffPayslipRepository: StaffPayslipRepository) : StaffDownloadPayslipPdfUseCase {
    override suspend operator fun invoke(country: String, payslipId: String, password: String): PayslipDownload {
        return staffPayslipRepository.downloadPayslipPdf(country, payslipId, password)
    }
}
