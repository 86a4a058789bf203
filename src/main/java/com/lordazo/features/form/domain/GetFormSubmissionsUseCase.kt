/*
 * Declares a suspending, invocable call that returns a list of Form.FormList entries.
 */
package com.lordazo.features.form.domain

import com.lordazo.features.form.domain.model.Form

interface GetFormSubmissionsUseCase {
    suspend operator fun invoke(): List<Form.FormList>
}
