/*
 * Declares the suspend call that emails payslips and returns a single Message result.
 */
package com.lordazo.features.staffpayslipandtaxfiling.domain

import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.SendPayslipsToEmailRequest

interface StaffSendPayslipToEmailUseCase {
    suspend operator fun invoke(country: String, body: SendPayslipsToEmailRequest): Message
}
