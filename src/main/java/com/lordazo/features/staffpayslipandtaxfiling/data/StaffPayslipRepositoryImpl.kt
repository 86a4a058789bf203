/*
 * Implements the repository over the Retrofit service: each method makes one service call,
 * suspends on retrofit2's await until the response arrives, then maps the body to domain models.
 * The only state is the injected service, so the methods need no set order of calls. Nothing is
 * caught here, so an HTTP error or network failure thrown by await reaches the caller as an
 * exception.
 */
package com.lordazo.features.staffpayslipandtaxfiling.data

import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.staffpayslipandtaxfiling.data.remote.StaffPayslipApi
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payroll
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayrollSendToEmail
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayrollsRequest
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayslipDownload
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayslipsDownloadRequest
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.SendPayslipsToEmailRequest
import retrofit2.await

/**
 * Internal, so code outside this module sees only the StaffPayslipRepository interface.
 */
internal class StaffPayslipRepositoryImpl(
    private val webService: StaffPayslipApi,
) : StaffPayslipRepository {
    override suspend fun getPayrolls(
        country: String,
        assignmentId: String,
    ): List<Payroll> {
        // The service returns a Call that does nothing until it is awaited; await enqueues it and
        // suspends the coroutine until the call completes.
        val response = webService.getPayrolls(country, assignmentId)
        // Each response item is mapped one to one, so the result keeps the size and order of the
        // response list.
        return response.await().map { it.toPayroll() }
    }

    override suspend fun getPayslips(
        country: String,
        queryString: String,
    ): List<Payslip.PayslipList> {
        val response = webService.getPayslips(country, queryString)
        val payslipResponse = response.await()
        // Only the payslipList of the mapped Payslip is returned, and anything else it carries is
        // not passed on to callers.
        return payslipResponse.toPayslip().payslipList
    }

    /**
     * Returns the mapped download; the password goes to the API with the
     * payslip id and is not kept here.
     */
    override suspend fun downloadPayslipPdf(
        country: String,
        payslipId: String,
        password: String,
    ): PayslipDownload {
        val response = webService.getPayslipPdf(country, payslipId, password)
        return response.await().toPayslipDownload()
    }

    override suspend fun sendPayslipToEmail(
        country: String,
        body: SendPayslipsToEmailRequest,
    ): Message {
        // The request body goes to the service unchanged, and the reply is reduced to one Message.
        val response = webService.postPayslipToEmail(country, body)
        return response.await().toMessage()
    }

    override suspend fun downloadPayslipsPdf(
        country: String,
        body: PayslipsDownloadRequest,
    ): List<PayslipDownload> {
        val response = webService.postPayslipsPdf(country, body)
        val payslipDownloadResponse = response.await()
        // Mapped element by element, so an empty response gives an empty list.
        return payslipDownloadResponse.map {
            it.toPayslipDownload()
        }
    }

    override suspend fun downloadPayrollPdf(
        country: String,
        body: PayrollsRequest,
    ): List<String> {
        val response = webService.postPayrollPdf(country, body)
        // There is no mapping step here: the awaited body is already a list of strings and is
        // returned as it is.
        return response.await()
    }

    override suspend fun sendPayrollToEmail(
        country: String,
        body: PayrollsRequest,
    ): List<PayrollSendToEmail> {
        val response = webService.postPayrollToEmail(country, body)
        val sendResponse = response.await()
        // As in downloadPayslipsPdf, each item is mapped on its own and the response order is
        // kept.
        return sendResponse.map {
            it.toPayrollSendToEmail()
        }
    }
}
