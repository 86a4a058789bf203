/*
 * Declares the suspend operations the payslip and tax-filing feature uses to list payrolls and
 * payslips, download their PDFs and have them sent by email, each one taking a country string.
 * Callers run them from a coroutine and get back the domain models named in each return type. The
 * implementation below turns each operation into one service call.
 */
package com.lordazo.features.staffpayslipandtaxfiling.data

import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payroll
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayrollSendToEmail
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayrollsRequest
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayslipDownload
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayslipsDownloadRequest
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.SendPayslipsToEmailRequest

interface StaffPayslipRepository {
    suspend fun getPayrolls(
        country: String,
        assignmentId: String,
    ): List<Payroll>

    /**
     * queryString reaches the API unchanged, so the caller builds any filter text, and only the
     * payslip list part of the result comes back.
     */
    suspend fun getPayslips(
        country: String,
        queryString: String,
    ): List<Payslip.PayslipList>

    /**
     * Returns plain strings with no domain mapping, since the implementation hands the API result
     * straight back.
     */
    suspend fun downloadPayrollPdf(
        country: String,
        body: PayrollsRequest,
    ): List<String>

    /**
     * Takes the same PayrollsRequest body as downloadPayrollPdf, so one built request can serve
     * either call.
     */
    suspend fun sendPayrollToEmail(
        country: String,
        body: PayrollsRequest,
    ): List<PayrollSendToEmail>

    /**
     * Non-null, as the implementation returns it and the download use case hands it on, so
     * callers need no null check.
     */
    suspend fun downloadPayslipPdf(
        country: String,
        payslipId: String,
        password: String,
    ): PayslipDownload

    /**
     * Returns a single Message for the whole request, unlike the payroll email call, which returns
     * a list.
     */
    suspend fun sendPayslipToEmail(
        country: String,
        body: SendPayslipsToEmailRequest,
    ): Message

    /**
     * One request body yields a list of the same PayslipDownload model that the single download
     * returns.
     */
    suspend fun downloadPayslipsPdf(
        country: String,
        body: PayslipsDownloadRequest,
    ): List<PayslipDownload>
}
