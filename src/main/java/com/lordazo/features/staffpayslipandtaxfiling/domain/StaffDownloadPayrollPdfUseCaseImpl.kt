/*
 * Downloads payroll PDFs by handing the country and request body unchanged to the repository. The
 * result is returned as is, and its entries may be null.
 */
package com.lordazo.features.staffpayslipandtaxfiling.domain

import com.lordazo.features.staffpayslipandtaxfiling.data.StaffPayslipRepository
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayrollsRequest

class StaffDownloadPayrollPdfUseCaseImpl(private val staffPayslipRepository: StaffPayslipRepository) : StaffDownloadPayrollPdfUseCase {
    override suspend operator fun invoke(country: String, body: PayrollsRequest): List<String?> {
        return staffPayslipRepository.downloadPayrollPdf(country, body)
    }
}
