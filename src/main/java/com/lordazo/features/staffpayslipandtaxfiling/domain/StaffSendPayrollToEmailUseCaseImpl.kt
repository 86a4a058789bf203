/*
 * Emails payroll forms by forwarding the country and request body to the repository. Its list
 * result can hold null entries, and callers must handle those because nothing is filtered here.
 */
package com.lordazo.features.staffpayslipandtaxfiling.domain

import com.lordazo.features.staffpayslipandtaxfiling.data.StaffPayslipRepository
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayrollSendToEmail
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayrollsRequest

class StaffSendPayrollToEmailUseCaseImpl(private val staffPayslipRepository: StaffPayslipRepository) : StaffSendPayrollToEmailUseCase {
    override suspend operator fun invoke(country: String, body: PayrollsRequest): List<PayrollSendToEmail?> {
        return staffPayslipRepository.sendPayrollToEmail(country, body)
    }
}
