package com.lordazo.features.staffhome.data

import app.network.LocalServer
import com.lordazo.features.staffhome.data.remote.StaffHomeApi
import com.lordazo.features.staffhome.domain.StaffGetAnnouncementsUseCaseImpl
import com.lordazo.features.staffhome.domain.StaffUpdateAnnouncementUseCaseImpl
import com.lordazo.features.staffhome.domain.model.Announcement
import com.lordazo.features.staffhome.domain.model.AnnouncementRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The staff home's announcements: the list of the staff's clients, and marking one read. */
@RunWith(RobolectricTestRunner::class)
class StaffHomeRepositoryTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server and repository.
     */
    private val server = LocalServer()
    private val repository = StaffHomeRepositoryImpl(server.api(StaffHomeApi::class.java))

    @After
    fun stop() {
        server.close()
        // Clears the global Koin context, so it does not carry over into the next test.
        stopKoin()
    }

    @Test
    fun announcementsOfTheStaffsClients() = runBlocking {
        // The answer is registered for the bare path, yet the request also carries a query string,
        // so answers are matched without the query.
        server.answer("GET", "/announcement/associate", """[{"_id":"a1","category":"HR","allowScreenshots":false,
            "userAcknowledgementActive":true,"userAcknowledgement":false,"title":"Payday","description":"Moved",
            "status":"Unread","publishedBy":"Admin","publishDate":"2026-12-01T09:00:00.000Z","attachments":[]}]""")

        // Both client ids go through as one comma-joined string and are not split.
        val announcements = StaffGetAnnouncementsUseCaseImpl(repository)("c1,c2")

        // The sixth argument is empty because the JSON supplies nothing for it.
        assertEquals(listOf(Announcement("a1", "HR", false, true, false, "", "Payday", "Moved", "Unread", "Admin",
            "2026-12-01T09:00:00.000Z", emptyList())), announcements)
        // A GET is recorded with an empty body.
        assertEquals(LocalServer.Request("GET", "/announcement/associate?clientIds=c1,c2", ""), server.request)
    }

    @Test
    fun markingReadSendsOnlyWhatIsSetAndReadsTheAnswerWithItsFallbacks() = runBlocking {
        server.answer("PUT", "/announcement/associate", """{"_id":"a1","status":"Read"}""")

        val announcement = StaffUpdateAnnouncementUseCaseImpl(repository)(AnnouncementRequest("a1", "Read"))

        // Only the two set fields are serialised, and the id is sent under the key announcementId.
        assertEquals("""{"announcementId":"a1","status":"Read"}""", server.request.body)
        // The answer's status string becomes isRead unchanged.
        assertEquals("Read", announcement.isRead)
        // A server that says nothing of screenshots allows them.
        assertTrue(announcement.allowScreenshots)
        // An answer without attachments gives an empty list.
        assertEquals(emptyList<Any>(), announcement.attachments)
    }
}
