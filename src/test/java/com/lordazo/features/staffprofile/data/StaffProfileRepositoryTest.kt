/*
 * Checks the staff profile repository through its read, update and attachment use cases against a
 * local server. Each test pairs a canned answer with the request the repository must send. The
 * tests also check how the answer is cleaned up: the country prefix is stripped from the number,
 * and blank or missing details get defaults.
 */
package com.lordazo.features.staffprofile.data

import app.network.LocalServer
import com.lordazo.features.staffprofile.data.remote.StaffProfileApi
import com.lordazo.features.staffprofile.domain.StaffGetProfileUseCaseImpl
import com.lordazo.features.staffprofile.domain.StaffUpdateClientAttachmentsUseCaseImpl
import com.lordazo.features.staffprofile.domain.StaffUpdateProfileUseCaseImpl
import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import com.lordazo.features.staffprofile.domain.model.ClientAttachmentRequest
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The staff profile: reading it, saving it, and marking a client's document read. */
@RunWith(RobolectricTestRunner::class)
class StaffProfileRepositoryTest {
    /**
     * Each test instance gets its own server, and the repository reaches it through the
     * StaffProfileApi interface the server builds.
     */
    private val server = LocalServer()
    private val repository = StaffProfileRepositoryImpl(server.api(StaffProfileApi::class.java))

    /**
     * Closing the server and stopping Koin after every test keeps one test's state out of the
     * next.
     */
    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    @Test
    fun theProfileAsTheStaffSeesIt() = runBlocking {
        // The answer's phone number still carries the prefix, nationality is empty and
        // numberOfChildren is "-", which sets up the cleanup the assertions check below.
        server.answer("GET", "/associate", """{"_id":"s1","name":"Ana Lim","email":"ana@example.com","nationality":"",
            "numberOfChildren":"-","phoneNumber":"+6591234567","phoneNumberPrefix":"+65"}""")

        // The profile id goes out as the associateId query parameter of a GET.
        val profile = StaffGetProfileUseCaseImpl(repository)("s1")

        assertEquals(LocalServer.Request("GET", "/associate?associateId=s1", ""), server.request)
        assertEquals("s1" to "Ana Lim", profile.id to profile.name)
        assertEquals("ana@example.com", profile.email)
        // The number is kept without its country prefix; blank or unset details read "-" and "0".
        assertEquals("91234567", profile.phoneNumber)
        assertEquals("+65", profile.phoneNumberPrefix)
        assertEquals("-", profile.nationality)
        assertEquals("0", profile.numberOfChildren)
        // Status reads Active even though the answer has no status field.
        assertEquals("Active", profile.status)
    }

    @Test
    fun savingTheProfileSendsWhatWasEdited() = runBlocking {
        server.answer("PUT", "/associate", """{"_id":"s1","name":"Ana Tan","phoneNumber":"81234567","phoneNumberPrefix":"+60"}""")

        // Only the fields given to AssociateRequest reach the body; unset ones are left out rather
        // than sent as null.
        val profile = StaffUpdateProfileUseCaseImpl(repository)(AssociateRequest(associateId = "s1", name = "Ana Tan",
            phoneNumber = "81234567", phoneNumberPrefix = "+60"))

        assertEquals("PUT", server.request.method)
        assertEquals("""{"associateId":"s1","name":"Ana Tan","phoneNumber":"81234567","phoneNumberPrefix":"+60"}""",
            server.request.body)
        assertEquals("Ana Tan", profile.name)
        // Here the number has no prefix in front of it, so it is kept exactly as the server sent
        // it.
        assertEquals("81234567" to "+60", profile.phoneNumber to profile.phoneNumberPrefix)
    }

    @Test
    fun readingAClientsDocument() = runBlocking {
        // The second attachment has no read field.
        server.answer("PUT", "/associate/clientAttachments", """[{"attachmentId":"d1","read":true,"clientId":"c1"},
            {"attachmentId":"d2","clientId":"c1"}]""")

        // The body lists clientId first, then attachmentId.
        val attachments = StaffUpdateClientAttachmentsUseCaseImpl(repository)(ClientAttachmentRequest(clientId = "c1", attachmentId = "d1"))

        assertEquals("""{"clientId":"c1","attachmentId":"d1"}""", server.request.body)
        // An attachment with no read field comes back as unread, with false.
        assertEquals(listOf(StaffProfile.ClientAttachment("d1", true, "c1"), StaffProfile.ClientAttachment("d2", false, "c1")),
            attachments)
    }
}
