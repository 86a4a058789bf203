/*
 * Checks the wallet repository through its two use cases against a local server that serves canned
 * answers and records every request it gets. Each test registers an answer for a method and path,
 * calls a use case built on the repository, then checks both the request that went out and the
 * model that came back.
 */
package com.lordazo.features.staffmywallet.data

import app.network.LocalServer
import com.lordazo.features.staffmywallet.data.remote.MyWalletApi
import com.lordazo.features.staffmywallet.domain.StaffDownloadInstantPayReportUseCaseImpl
import com.lordazo.features.staffmywallet.domain.StaffGetWalletBalanceUseCaseImpl
import com.lordazo.features.staffmywallet.domain.model.MyWalletRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The staff wallet: the balance with a month's transactions, and the instant pay report. */
@RunWith(RobolectricTestRunner::class)
class StaffMyWalletRepositoryTest {
    /**
     * Each test instance gets its own server, and the repository reaches it through the
     * MyWalletApi interface the server builds.
     */
    private val server = LocalServer()
    private val repository = StaffMyWalletRepositoryImpl(server.api(MyWalletApi::class.java))

    /**
     * The server is closed and Koin is stopped after every test, so no server or Koin context
     * carries over into the next test.
     */
    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    @Test
    fun theBalanceOfAMonthAndOfAllTime() = runBlocking {
        server.answer("GET", "/ewallet/balance", """{"balance":{"_id":"w1","primaryBalance":{"currency":"SGD","amount":125.5}},
            "payWithHolding":1,"transactions":[{"_id":"t1","transactionTime":"2026-12-10T08:00:00.000Z","transactionType":"Credit","status":"Paid"}]}""")
        val getBalance = StaffGetWalletBalanceUseCaseImpl(repository)

        // Month and year are sent as query parameters after transaction=true, in that order.
        val wallet = getBalance(12, 2026)

        assertEquals("/ewallet/balance?transaction=true&month=12&year=2026", server.request.uri)
        assertEquals("SGD", wallet.balance.primaryBalance.currency)
        assertEquals(125.5, wallet.balance.primaryBalance.amount, 0.0)
        assertEquals(1, wallet.payWithHolding)
        assertEquals(listOf("t1" to "Credit"), wallet.transactions.map { it.id to it.type })
        assertEquals("2026-12-10T08:00:00.000Z", wallet.transactions.single().time)

        // An empty object has no balance and no transactions, and the repository turns it into a
        // zero amount and an empty list rather than failing.
        server.answer("GET", "/ewallet/balance", "{}")
        // A null month and a null year leave both parameters out of the query, so only
        // transaction=true remains.
        val empty = getBalance(null, null)
        // Two requests have been recorded by now, so the last one belongs to this second call.
        assertEquals("/ewallet/balance?transaction=true", server.requests.last().uri)
        assertEquals(0.0, empty.balance.primaryBalance.amount, 0.0)
        assertEquals(emptyList<Any>(), empty.transactions)
    }

    @Test
    fun theInstantPayReportComesBackAsTheServerSentIt() = runBlocking {
        // The answer is plain text, not JSON.
        server.answer("POST", "/ewallet/querybalance", "%PDF-report")

        // The assignment ids, month and year go into the body in that field order.
        val report = StaffDownloadInstantPayReportUseCaseImpl(repository)(MyWalletRequest(listOf("as1"), 12, 2026))

        assertEquals("""{"assignmentIds":["as1"],"month":12,"year":2026}""", server.request.body)
        // The body comes back unchanged, and use closes it once its text has been read.
        assertEquals("%PDF-report", report.use { it.string() })
    }
}
