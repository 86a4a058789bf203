/*
 * Declares the Retrofit endpoints for payslips and payroll tax forms, each placing the country as
 * the first path segment and returning an unexecuted Call that the caller must execute or enqueue.
 * The payslip calls list payslips, fetch one PDF, fetch several PDFs or email payslips. The
 * payroll calls list forms for an assignment, download them or email them. Most replies decode
 * into the Response models of the model package, whose mapping functions turn nullable fields into
 * domain values.
 */
package com.lordazo.features.staffpayslipandtaxfiling.data.remote

import com.lordazo.features.core.data.remote.model.MessageResponse
import com.lordazo.features.staffpayslipandtaxfiling.data.remote.model.PayrollResponse
import com.lordazo.features.staffpayslipandtaxfiling.data.remote.model.PayrollSendToEmailResponse
import com.lordazo.features.staffpayslipandtaxfiling.data.remote.model.PayslipDownloadResponse
import com.lordazo.features.staffpayslipandtaxfiling.data.remote.model.PayslipResponse
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayrollsRequest
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayslipsDownloadRequest
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.SendPayslipsToEmailRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface StaffPayslipApi {
    @GET("payslip/{country}")
    fun getPayslips(
        @Path("country") country: String,
        @Query("queryString") queryString: String,
    ): Call<PayslipResponse>

    /**
     * Retrofit keeps the fixed view=true query and appends payslipId and password after it, so the
     * request carries all three parameters.
     */
    @GET("payslip/{country}/download?view=true")
    fun getPayslipPdf(
        @Path("country") country: String,
        @Query("payslipId") payslipId: String,
        @Query("password") password: String,
    ): Call<PayslipDownloadResponse>

    /**
     * The reply is a JSON array with one PayslipDownloadResponse per file.
     */
    @POST("payslip/{country}/downloadMultiple")
    fun postPayslipsPdf(
        @Path("country") country: String,
        @Body body: PayslipsDownloadRequest,
    ): Call<List<PayslipDownloadResponse>>

    @POST("payslip/{country}/sendPayslip")
    fun postPayslipToEmail(
        @Path("country") country: String,
        @Body body: SendPayslipsToEmailRequest,
    ): Call<MessageResponse>

    @GET("payroll/{country}/form")
    fun getPayrolls(
        @Path("country") country: String,
        @Query("assignmentId") assignmentId: String,
    ): Call<List<PayrollResponse>>

    /**
     * The reply is a bare list of strings with no wrapping object, so no Response model or adapter
     * is involved.
     */
    @POST("payroll/{country}/form/download")
    fun postPayrollPdf(
        @Path("country") country: String,
        @Body body: PayrollsRequest,
    ): Call<List<String>>

    /**
     * Each array element carries its own data list, mapped later through toPayrollSendToEmail.
     */
    @POST("payroll/{country}/form/email")
    fun postPayrollToEmail(
        @Path("country") country: String,
        @Body body: PayrollsRequest,
    ): Call<List<PayrollSendToEmailResponse>>
}
