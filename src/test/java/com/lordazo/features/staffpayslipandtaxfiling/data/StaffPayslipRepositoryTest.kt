/*
 * Checks the payslip repository through its list and download use cases, with one country code in
 * every path. Each test registers answers on a local server, calls the use cases and compares the
 * recorded requests, in order, with what the repository is expected to send.
 */
package com.lordazo.features.staffpayslipandtaxfiling.data

import app.network.LocalServer
import com.lordazo.features.staffpayslipandtaxfiling.data.remote.StaffPayslipApi
import com.lordazo.features.staffpayslipandtaxfiling.domain.StaffDownloadPayslipPdfUseCaseImpl
import com.lordazo.features.staffpayslipandtaxfiling.domain.StaffDownloadPayslipsPdfUseCaseImpl
import com.lordazo.features.staffpayslipandtaxfiling.domain.StaffGetPayslipsUseCaseImpl
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayslipDownload
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayslipsDownloadRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Payslips, country by country: the list, and the PDFs of one or several. */
@RunWith(RobolectricTestRunner::class)
class StaffPayslipRepositoryTest {
    private val server = LocalServer()
    private val repository = StaffPayslipRepositoryImpl(server.api(StaffPayslipApi::class.java))

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    @Test
    fun thePayslipsOfACountry() = runBlocking {
        server.answer("GET", "/payslip/SG", """{"payslipList":[{"_id":"p1","clientName":"Acme","paymentDate":"2026-11-30",
            "month":"11","year":"2026","payslipPassword":"S1234","period":"November 2026"}]}""")

        // The second argument is passed unescaped as the queryString parameter, so its own equals
        // sign stays in the URI.
        val payslips = StaffGetPayslipsUseCaseImpl(repository)("SG", "year=2026")

        // The constructor takes the password last, after the period, which is not the order of the
        // JSON fields.
        assertEquals(listOf(Payslip.PayslipList("p1", "Acme", "2026-11-30", "11", "2026", "November 2026", "S1234")), payslips)
        // Comparing whole Request values checks the method, the URI and the empty body in one
        // assertion.
        assertEquals(LocalServer.Request("GET", "/payslip/SG?queryString=year=2026", ""), server.request)
    }

    @Test
    fun onePayslipOpensWithItsPasswordAndSeveralComeInOneCall() = runBlocking {
        // Both answers are registered before either call, and each sits on its own path.
        server.answer("GET", "/payslip/SG/download", """{"fileName":"p1.pdf","base64":"JVBERi0="}""")
        server.answer("POST", "/payslip/SG/downloadMultiple", """[{"fileName":"p1.pdf","base64":"AA=="},{"fileName":"p2.pdf"}]""")

        // The payslip id and password are sent in the download query after view=true.
        val one = StaffDownloadPayslipPdfUseCaseImpl(repository)("SG", "p1", "S1234")
        val several = StaffDownloadPayslipsPdfUseCaseImpl(repository)("SG", PayslipsDownloadRequest(listOf("p1", "p2")))

        assertEquals(PayslipDownload("p1.pdf", "JVBERi0="), one)
        // A file that comes without base64 gets an empty string, not null.
        assertEquals(listOf(PayslipDownload("p1.pdf", "AA=="), PayslipDownload("p2.pdf", "")), several)
        // The requests are checked in call order, so the single download must go out before the
        // multiple one.
        assertEquals(listOf(
            LocalServer.Request("GET", "/payslip/SG/download?view=true&payslipId=p1&password=S1234", ""),
            LocalServer.Request("POST", "/payslip/SG/downloadMultiple", """{"payslipFormIds":["p1","p2"]}"""),
        ), server.requests)
    }
}
