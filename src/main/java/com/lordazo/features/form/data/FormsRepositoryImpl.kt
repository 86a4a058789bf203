/*
 * Implements FormsRepository over the Retrofit FormsApi. Each method issues one call and suspends
 * on await until the response arrives. Typed responses are converted with toFormList, while
 * single-form and reroute results pass through as raw maps.
 */
package com.lordazo.features.form.data

import com.lordazo.features.core.domain.model.RerouteRequest
import com.lordazo.features.form.data.remote.FormsApi
import com.lordazo.features.form.data.remote.model.FormResponse
import com.lordazo.features.form.domain.model.Form.FormList
import com.lordazo.features.form.domain.model.FormApproveRejectRequest
import retrofit2.await

class FormsRepositoryImpl(private val webService: FormsApi) : FormsRepository {
    override suspend fun getForms(clientManagerQueryType: String): List<FormList> {
        // await throws on a non-success HTTP status or a network failure, so errors reach the
        // caller as exceptions rather than as empty results.
        val formResponse: FormResponse =
            webService.getForms(clientManagerQueryType).await()
        // A null list in the response yields an empty list rather than null.
        return formResponse.formResponseList?.map {
            it.toFormList()
        } ?: listOf()
    }

    override suspend fun getForm(formId: String, isFormMaster: Boolean): Map<String, Any> {
        // isFormMaster picks the master endpoint. Both calls share one return type, so a single
        // await serves either.
        val response = if (isFormMaster) webService.getFormMaster(formId) else webService.getForm(
            formId
        )
        return response.await()
    }

    override suspend fun submitForm(body: Map<String, Any>): FormList {
        return webService.postForm(body).await().toFormList()
    }

    override suspend fun updateForm(body: Map<String, Any>): FormList {
        return webService.putForm(body).await().toFormList()
    }

    override suspend fun approveRejectForm(body: FormApproveRejectRequest): FormList {
        return webService.postFormApproval(body).await().toFormList()
    }

    override suspend fun rerouteForm(body: RerouteRequest): Map<String, Any> {
        return webService.postRerouteForm(body).await()
    }

    override suspend fun getFormSubmissions(): List<FormList> {
        return webService.getFormSubmissions().await().map { it.toFormList() }
    }

}
