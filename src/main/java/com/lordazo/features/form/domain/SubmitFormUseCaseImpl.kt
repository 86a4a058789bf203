/*
 * Hands the field map unchanged to FormsRepository.submitForm and returns the entry it produces.
 * No keys are required or checked at this layer.
 */
package com.lordazo.features.form.domain

import com.lordazo.features.form.data.FormsRepository
import com.lordazo.features.form.domain.model.Form

class SubmitFormUseCaseImpl(
    private val formsRepository: FormsRepository
): SubmitFormUseCase {

    override suspend fun invoke(body: Map<String, Any>): Form.FormList {
        return formsRepository.submitForm(
            body = body
        )
    }
}
