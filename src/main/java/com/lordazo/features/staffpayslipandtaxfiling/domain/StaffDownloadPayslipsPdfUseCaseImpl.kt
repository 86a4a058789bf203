/*
 * Downloads several payslips in one call by forwarding the country and request body to the
 * repository. It returns one PayslipDownload list exactly as the repository gives it, with no
 * filtering or reordering.
 */
package com.lordazo.features.staffpayslipandtaxfiling.domain

import com.lordazo.features.staffpayslipandtaxfiling.data.StaffPayslipRepository
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayslipDownload
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayslipsDownloadRequest

class StaffDownloadPayslipsPdfUseCaseImpl(private val staffPayslipRepository: StaffPayslipRepository) : StaffDownloadPayslipsPdfUseCase {
    override suspend operator fun invoke(country: String, body: PayslipsDownloadRequest): List<PayslipDownload> {
        return staffPayslipRepository.downloadPayslipsPdf(country, body)
    }
}
