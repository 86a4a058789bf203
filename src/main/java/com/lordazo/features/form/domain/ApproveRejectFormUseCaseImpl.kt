/*
 * Forwards the request unchanged to FormsRepository.approveRejectForm and returns its result. It
 * adds no logic, so what comes back or is thrown comes from the repository call.
 */
package com.lordazo.features.form.domain

import com.lordazo.features.form.data.FormsRepository
import com.lordazo.features.form.domain.model.Form
import com.lordazo.features.form.domain.model.FormApproveRejectRequest

class ApproveRejectFormUseCaseImpl(
    private val formsRepository: FormsRepository
): ApproveRejectFormUseCase {
    override suspend fun invoke(body: FormApproveRejectRequest): Form.FormList {
        return formsRepository.approveRejectForm(
            body = body
        )
    }
}
