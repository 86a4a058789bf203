/*
 * Declares a suspending call that takes a free-form field map and returns one Form.FormList.
 */
package com.lordazo.features.form.domain

import com.lordazo.features.form.domain.model.Form

interface UpdateFormUseCase {
    suspend operator fun invoke(body: Map<String, Any>): Form.FormList
}
