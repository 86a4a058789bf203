/*
 * Contract that takes a PayslipDecryptRequest and suspends until it yields a PayslipDecrypt
 * result.
 */
package com.lordazo.features.settings.domain

import com.lordazo.features.settings.domain.model.PayslipDecrypt
import com.lordazo.features.settings.domain.model.PayslipDecryptRequest

interface StaffDecryptPayslipPasswordUseCase {

    suspend operator fun invoke(body: PayslipDecryptRequest): PayslipDecrypt
}
