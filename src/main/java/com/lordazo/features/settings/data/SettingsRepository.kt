/*
 * Declares the suspend operations of the settings feature. Each takes a request model or an
 * optional keyword and returns a domain model, so callers get Message, PayslipDecrypt or
 * FaqCategory values rather than raw responses.
 */
package com.lordazo.features.settings.data

import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.settings.domain.model.AssignmentSettingsRequest
import com.lordazo.features.settings.domain.model.ChangePasswordRequest
import com.lordazo.features.settings.domain.model.ContactUsRequest
import com.lordazo.features.settings.domain.model.FaqCategory
import com.lordazo.features.settings.domain.model.PayslipDecrypt
import com.lordazo.features.settings.domain.model.PayslipDecryptRequest

interface SettingsRepository {
    /**
     * Both password resets take the same ChangePasswordRequest, so only the method chosen decides
     * whether the manager or the staff account is targeted.
     */
    suspend fun resetManagerPassword(body: ChangePasswordRequest): Message
    suspend fun resetStaffPassword(body: ChangePasswordRequest): Message
    suspend fun decryptPayslip(body: PayslipDecryptRequest): PayslipDecrypt
    suspend fun updateAssignmentSettings(body: AssignmentSettingsRequest): Message
    suspend fun contactUs(body: ContactUsRequest): Message
    /**
     * The keyword may be null, and the contract leaves its handling to the implementation.
     */
    suspend fun getFaqs(keyword: String?): List<FaqCategory>
}
