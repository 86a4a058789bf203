/*
 * Declares a suspending lookup by formId and isFormMaster that returns an untyped map.
 */
package com.lordazo.features.form.domain

interface GetFormUseCase {
    suspend operator fun invoke(formId: String, isFormMaster: Boolean): Map<String, Any>
}
