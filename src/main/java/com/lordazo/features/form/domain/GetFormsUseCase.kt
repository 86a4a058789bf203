/*
 * Declares a suspending call that lists Form.FormList entries for a query type string.
 */
package com.lordazo.features.form.domain

import com.lordazo.features.form.domain.model.Form

interface GetFormsUseCase {
    suspend operator fun invoke(clientManagerQueryType: String): List<Form.FormList>
}
