/*
 * Checks the core repository's look-ups against a local server: the bank list through its use
 * case, and geocoded addresses. It also checks how ErrorHandler turns a refused call into a
 * message and a code.
 */
package com.lordazo.features.core.data

import app.network.LocalServer
import com.lordazo.features.core.data.remote.CoreApi
import com.lordazo.features.core.domain.GetBanksUseCaseImpl
import com.lordazo.features.core.domain.model.Bank
import com.lordazo.features.core.domain.model.BankLocation
import com.lordazo.features.jaldelio.domain.model.LocationAddress
import errors.ErrorHandler
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The shared look-ups of the tenant's API: banks, addresses, and how a failed call reads. */
@RunWith(RobolectricTestRunner::class)
class CoreRepositoryTest {
    private val server = LocalServer()
    private val repository = CoreRepositoryImpl(server.api(CoreApi::class.java))

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    @Test
    fun banksOfACountry() = runBlocking {
        server.answer("GET", "/bank", """[{"_id":"b1","name":"First Bank","location":[{"country":"SG","bic":"FBSGSGSG"}]}]""")

        // The use case is invoked directly with the country code, which reaches the server as the
        // country query parameter with an empty body.
        val banks = GetBanksUseCaseImpl(repository)("SG")

        assertEquals(listOf(Bank("b1", "First Bank", listOf(BankLocation("SG", "FBSGSGSG")))), banks)
        assertEquals(LocalServer.Request("GET", "/bank?country=SG", ""), server.request)
    }

    @Test
    fun anAddressKeepsWhatParsesAndAMissingListIsEmpty() = runBlocking {
        server.answer("GET", "/location/address",
            """{"results":[{"LATITUDE":"north","LONGITUDE":"103.85","ADDRESS":"1 Main Road"},{"LATITUDE":"1.3"}]}""")

        val addresses = repository.getLocationAddress("main road")

        // The LATITUDE "north" doesn't parse, so it reads as 0.0 while its longitude still parses.
        // The second result lacks LONGITUDE and ADDRESS, so it reads as 0.0 and an empty string.
        assertEquals(listOf(LocationAddress(0.0, 103.85, "1 Main Road"), LocationAddress(1.3, 0.0, "")), addresses)
        assertEquals("/location/address?query=main road", server.request.uri)

        server.answer("GET", "/location/address", """{"results":null}""")
        // A null results field gives an empty list rather than an error.
        assertEquals(emptyList<LocationAddress>(), repository.getLocationAddress("nowhere"))
    }

    @Test
    fun aRefusedCallGivesTheServersMessageAndCode() = runBlocking {
        server.answer("GET", "/bank", """{"message":"Session expired"}""", code = 401)

        try {
            repository.getBankData("SG")
            // fail throws an AssertionError, which is not an Exception, so the catch below never
            // swallows it if banks come back.
            fail("a 401 must not give banks")
        } catch (e: Exception) {
            // errorState is given the thrown exception and reads the answer's message field and
            // its HTTP status from it.
            val state = ErrorHandler.errorState(e)
            assertEquals("Session expired", state.errorMessage)
            assertEquals(401, state.errorCode)
        }
    }
}
