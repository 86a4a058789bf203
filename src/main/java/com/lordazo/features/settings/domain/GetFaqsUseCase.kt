/*
 * Contract for fetching FaqCategory lists for an optional, nullable keyword.
 */
package com.lordazo.features.settings.domain

import com.lordazo.features.settings.domain.model.FaqCategory

interface GetFaqsUseCase {

    suspend operator fun invoke(keyword: String?): List<FaqCategory>
}
