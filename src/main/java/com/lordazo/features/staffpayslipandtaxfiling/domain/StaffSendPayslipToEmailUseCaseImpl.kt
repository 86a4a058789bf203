/*
 * Emails payslips by delegating to the repository with the country and request body unchanged. The
 * Message it returns is the repository's own result, so any content or failure comes from there.
 */
package com.lordazo.features.staffpayslipandtaxfiling.domain

import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.staffpayslipandtaxfiling.data.StaffPayslipRepository
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.SendPayslipsToEmailRequest

class StaffSendPayslipToEmailUseCaseImpl(private val staffPayslipRepository: StaffPayslipRepository) : StaffSendPayslipToEmailUseCase {
    override suspend operator fun invoke(country: String, body: SendPayslipsToEmailRequest): Message {
        return staffPayslipRepository.sendPayslipToEmail(country, body)
    }
}
