/*
 * Declares the suspend form operations used by the rest of the app: listing, fetching, submitting,
 * updating, approving or rejecting, and rerouting forms.
 */
package com.lordazo.features.form.data

import com.lordazo.features.core.domain.model.RerouteRequest
import com.lordazo.features.form.domain.model.Form.FormList
import com.lordazo.features.form.domain.model.FormApproveRejectRequest

interface FormsRepository {
    suspend fun getForms(clientManagerQueryType: String): List<FormList>
    /**
     * isFormMaster selects which kind of form record is fetched. The result is an untyped
     * key-value map.
     */
    suspend fun getForm(formId: String, isFormMaster: Boolean): Map<String, Any>
    suspend fun submitForm(body: Map<String, Any>): FormList
    suspend fun updateForm(body: Map<String, Any>): FormList
    suspend fun approveRejectForm(body: FormApproveRejectRequest): FormList
    suspend fun rerouteForm(body: RerouteRequest): Map<String, Any>
    suspend fun getFormSubmissions(): List<FormList>

}
