/*
 * Implements GetFaqsUseCase by forwarding the keyword, null included, to
 * SettingsRepository.getFaqs and returning its list unchanged.
 */
package com.lordazo.features.settings.domain

import com.lordazo.features.settings.data.SettingsRepository
import com.lordazo.features.settings.domain.model.FaqCategory

class GetFaqsUseCaseImpl(
    private val settingsRepository: SettingsRepository,
) : GetFaqsUseCase {

    override suspend fun invoke(keyword: String?): List<FaqCategory> {
        return settingsRepository.getFaqs(keyword)
    }
}
