/*
 * Fetches the payrolls for an assignment by delegating to the repository with the same country and
 * assignment id. The returned list is passed through untouched.
 */
package com.lordazo.features.staffpayslipandtaxfiling.domain

import com.lordazo.features.staffpayslipandtaxfiling.data.StaffPayslipRepository
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payroll

class StaffGetPayrollsUseCaseImpl(private val staffPayslipRepository: StaffPayslipRepository) : StaffGetPayrollsUseCase {
    override suspend operator fun invoke(country: String, assignmentId: String): List<Payroll> {
        return staffPayslipRepository.getPayrolls(country, assignmentId)
    }
}
