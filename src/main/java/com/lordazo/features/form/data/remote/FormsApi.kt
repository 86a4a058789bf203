/*
 * Declares the remote form endpoints as a Retrofit interface. Each method only builds a Call, and
 * no request is sent until the caller executes or enqueues it. The form list and approval calls
 * decode into FormResponse types, while the single-form, form-master and reroute calls return
 * untyped maps.
 */
package com.lordazo.features.form.data.remote

import com.lordazo.features.core.domain.model.RerouteRequest
import com.lordazo.features.form.data.remote.model.FormResponse
import com.lordazo.features.form.domain.model.FormApproveRejectRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface FormsApi {
    @GET("form")
    fun getForms(@Query("clientManagerQueryType") queryType: String): Call<FormResponse>


    @POST("form")
    fun postForm(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<FormResponse.FormListResponse>

    @PUT("form")
    fun putForm(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<FormResponse.FormListResponse>


    @POST("form/reRoute")

    fun postRerouteForm(@Body body: RerouteRequest): Call<Map<String, Any>>


    @POST("form/approve")
    fun postFormApproval(@Body body: FormApproveRejectRequest): Call<FormResponse.FormListResponse>


    /**
     * This shares the path "form" with getForms, and only the query parameter name tells the two
     * requests apart.
     */
    @GET("form")
    fun getForm(@Query("formId") formId: String): Call<Map<String, Any>>


    @GET("form/master")
    fun getFormMaster(@Query("formMasterId") formMasterId: String): Call<Map<String, Any>>



    @GET("form/submission")
    fun getFormSubmissions(): Call<List<FormResponse.FormListResponse>>



}
