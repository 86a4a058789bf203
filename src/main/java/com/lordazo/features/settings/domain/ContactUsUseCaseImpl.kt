/*
 * Implements ContactUsUseCase by passing the request to SettingsRepository.contactUs and returning
 * its Message as is, with no validation or error handling.
 */
package com.lordazo.features.settings.domain

import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.settings.data.SettingsRepository
import com.lordazo.features.settings.domain.model.ContactUsRequest

class ContactUsUseCaseImpl(
    private val settingsRepository: SettingsRepository,
) : ContactUsUseCase {

    override suspend fun invoke(body: ContactUsRequest): Message {
        return settingsRepository.contactUs(body)
    }
}
