/*
 * Checks the settings repository against a LocalServer that serves canned answers and records each
 * request. The FAQ search adds its keyword as searchString, and contact us posts the form and
 * returns the server's message.
 */
package com.lordazo.features.settings.data

import app.network.LocalServer
import com.lordazo.features.settings.data.remote.SettingsApi
import com.lordazo.features.settings.domain.model.ContactUsRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The settings screens' calls: searching the FAQs and writing to support. */
@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {
    private val server = LocalServer()
    private val repository = SettingsRepositoryImpl(server.api(SettingsApi::class.java))

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    @Test
    fun searchingTheFaqsSendsTheKeywordAndNoKeywordSendsNoQuery() = runBlocking {
        // The second category is an empty object: it reads back with an empty category name and no
        // FAQs, as the last two assertions check.
        server.answer("GET", "/faqs", """[{"category":"Pay","faqs":[{"_id":"f1","question":"When am I paid?"}]},{}]""")

        val found = repository.getFaqs("paid")
        repository.getFaqs(null)

        assertEquals(listOf("/faqs?searchString=paid", "/faqs"), server.requests.map { it.uri })
        assertEquals(listOf("Pay", ""), found.map { it.category })
        assertEquals("When am I paid?", found.first().faqs.single().question)
        assertEquals(emptyList<Any>(), found.last().faqs)
    }

    @Test
    fun contactingSupportPostsTheForm() = runBlocking {
        server.answer("POST", "/contactus", """{"message":"Received"}""")

        val message = repository.contactUs(ContactUsRequest(feedbackType = "Bug", details = "Clock-in fails", rating = "2"))

        // The recorded request is compared as one value (method, URI and body), with the form's
        // fields in the order shown.
        assertEquals(LocalServer.Request("POST", "/contactus", """{"feedbackType":"Bug","details":"Clock-in fails","rating":"2"}"""), server.request)
        assertEquals("Received", message.message)
    }
}
