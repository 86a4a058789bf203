/*
 * Implements StaffDecryptPayslipPasswordUseCase by delegating to
 * SettingsRepository.decryptPayslip. It returns the PayslipDecrypt unchanged and lets repository
 * exceptions reach the caller, adding no mapping or checks of its own.
 */
package com.lordazo.features.settings.domain

import com.lordazo.features.settings.data.SettingsRepository
import com.lordazo.features.settings.domain.model.PayslipDecrypt
import com.lordazo.features.settings.domain.model.PayslipDecryptRequest

class StaffDecryptPayslipPasswordUseCaseImpl(
    private val settingsRepository: SettingsRepository,
) : StaffDecryptPayslipPasswordUseCase {

    override suspend fun invoke(body: PayslipDecryptRequest): PayslipDecrypt {
        return settingsRepository.decryptPayslip(body)
    }
}
