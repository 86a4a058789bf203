/*
 * Declares a suspending, invocable call that takes a FormApproveRejectRequest and returns one
 * Form.FormList.
 */
package com.lordazo.features.form.domain

import com.lordazo.features.form.domain.model.Form
import com.lordazo.features.form.domain.model.FormApproveRejectRequest

interface ApproveRejectFormUseCase {
    suspend operator fun invoke(body: FormApproveRejectRequest): Form.FormList
}
