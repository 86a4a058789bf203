/*
 * Delegates to FormsRepository.updateForm with the same map. Its signature matches submit, so the
 * caller chooses the operation by which use case it invokes.
 */
package com.lordazo.features.form.domain

import com.lordazo.features.form.data.FormsRepository
import com.lordazo.features.form.domain.model.Form

class UpdateFormUseCaseImpl(
    private val formsRepository: FormsRepository
): UpdateFormUseCase {

    override suspend fun invoke(body: Map<String, Any>): Form.FormList {
        return formsRepository.updateForm(body = body)
    }
}
