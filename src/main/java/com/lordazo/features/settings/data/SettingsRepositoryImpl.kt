/*
 * Implements the settings contract by forwarding each request to SettingsApi, awaiting the
 * returned call and mapping the response into a domain model. It keeps no state beyond the
 * injected webService, and this class imposes no order on its calls.
 */
package com.lordazo.features.settings.data

import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.settings.data.remote.SettingsApi
import com.lordazo.features.settings.domain.model.AssignmentSettingsRequest
import com.lordazo.features.settings.domain.model.ChangePasswordRequest
import com.lordazo.features.settings.domain.model.ContactUsRequest
import com.lordazo.features.settings.domain.model.FaqCategory
import com.lordazo.features.settings.domain.model.PayslipDecrypt
import com.lordazo.features.settings.domain.model.PayslipDecryptRequest

class SettingsRepositoryImpl(
    private val webService: SettingsApi
) : SettingsRepository {

    /**
     * The manager reset calls putManagerPassword, while resetStaffPassword below sends the same
     * request type to putAssociatePassword.
     */
    override suspend fun resetManagerPassword(body: ChangePasswordRequest): Message =
        webService.putManagerPassword(body).await().toMessage()

    override suspend fun resetStaffPassword(body: ChangePasswordRequest): Message =
        webService.putAssociatePassword(body).await().toMessage()

    /**
     * Unlike the other writes, this maps the response with toPayslipDecrypt instead of toMessage,
     * so callers receive the decryption result.
     */
    override suspend fun decryptPayslip(body: PayslipDecryptRequest): PayslipDecrypt =
        webService.postPayslipDecrypt(body).await().toPayslipDecrypt()

    override suspend fun updateAssignmentSettings(body: AssignmentSettingsRequest): Message =
        webService.putAssignmentSettings(body).await().toMessage()

    override suspend fun contactUs(body: ContactUsRequest): Message =
        webService.postContactUs(body).await().toMessage()

    /**
     * The keyword is passed to the API unchanged, null included, and each response entry is mapped
     * on its own, so an empty response gives an empty list.
     */
    override suspend fun getFaqs(keyword: String?): List<FaqCategory> =
        webService.getFaqs(keyword).await().map { it.toFaqCategory() }
}
