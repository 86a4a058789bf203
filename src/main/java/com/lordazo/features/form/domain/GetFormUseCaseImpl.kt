/*
 * Passes formId and isFormMaster straight to FormsRepository.getForm and returns its map
 * unchanged, checking neither argument.
 */
package com.lordazo.features.form.domain

import com.lordazo.features.form.data.FormsRepository

class GetFormUseCaseImpl(
    private val formsRepository: FormsRepository
): GetFormUseCase {

    override suspend fun invoke(formId: String, isFormMaster: Boolean): Map<String, Any> {
        return formsRepository.getForm(formId, isFormMaster)
    }
}
