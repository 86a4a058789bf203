/*
 * Returns whatever list FormsRepository.getFormSubmissions produces. It takes no arguments and
 * adds no filtering or mapping.
 */
package com.lordazo.features.form.domain

import com.lordazo.features.form.data.FormsRepository
import com.lordazo.features.form.domain.model.Form

class GetFormSubmissionsUseCaseImpl(
    private val formsRepository: FormsRepository
): GetFormSubmissionsUseCase {

    override suspend fun invoke(): List<Form.FormList> {
        return formsRepository.getFormSubmissions()
    }
}
