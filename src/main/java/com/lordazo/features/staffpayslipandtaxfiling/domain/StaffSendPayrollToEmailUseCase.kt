/*
 * Declares the suspend call that emails the payroll forms named in the request body.
 */
package com.lordazo.features.staffpayslipandtaxfiling.domain

import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayrollSendToEmail
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayrollsRequest

interface StaffSendPayrollToEmailUseCase {
    suspend operator fun invoke(
        country: String,
        body: PayrollsRequest
    ): List<PayrollSendToEmail?>
}
