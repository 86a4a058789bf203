/*
 * Delegates to FormsRepository.getForms with the same clientManagerQueryType. Nothing is checked
 * here, so any string reaches the repository unchanged.
 */
package com.lordazo.features.form.domain

import com.lordazo.features.form.data.FormsRepository
import com.lordazo.features.form.domain.model.Form

class GetFormsUseCaseImpl(
    private val formsRepository: FormsRepository
): GetFormsUseCase {

    override suspend fun invoke(clientManagerQueryType: String): List<Form.FormList> {
        return formsRepository.getForms(clientManagerQueryType)
    }
}
