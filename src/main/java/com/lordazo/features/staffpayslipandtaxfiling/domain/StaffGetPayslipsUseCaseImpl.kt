/*
 * Lists payslips by passing the country and an already built query string to the repository. The
 * string is not parsed or checked here, so its format is the caller's responsibility.
 */
package com.lordazo.features.staffpayslipandtaxfiling.domain

import com.lordazo.features.staffpayslipandtaxfiling.data.StaffPayslipRepository
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip

class StaffGetPayslipsUseCaseImpl(private val staffPayslipRepository: StaffPayslipRepository) : StaffGetPayslipsUseCase {
    override suspend operator fun invoke(country: String, queryString: String): List<Payslip.PayslipList> {
        return staffPayslipRepository.getPayslips(country, queryString)
    }
}
