/*
 * Checks the notifications repository against a local server that records each request. A listed
 * notification with no status maps to Unread, and a given status is kept. linkToModule becomes the
 * module type. Marking all as read and deleting both send the request object as the JSON body,
 * with its id written as _id.
 */
package com.lordazo.features.notifications.data

import app.network.LocalServer
import com.lordazo.features.notifications.data.remote.NotificationsApi
import com.lordazo.features.notifications.domain.model.NotificationRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The notification list: unread by default, marked read one by one or all at once, deleted. */
@RunWith(RobolectricTestRunner::class)
class NotificationsRepositoryTest {
    private val server = LocalServer()
    private val repository = NotificationsRepositoryImpl(server.api(NotificationsApi::class.java))

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    @Test
    fun aNotificationWithoutStatusIsUnread() = runBlocking {
        // n1 has no status field, so its Unread comes from the repository's mapping. n2's Read
        // shows that a given status passes through unchanged.
        server.answer("GET", "/notification", """[{"_id":"n1","title":"Shift offered","linkToModule":"Roster"},{"_id":"n2","status":"Read"}]""")

        val notifications = repository.getNotifications()

        assertEquals(listOf("Unread", "Read"), notifications.map { it.status })
        assertEquals("Roster", notifications.first().moduleType)
    }

    @Test
    fun markingReadAndDeletingSendTheNotificationInTheBody() = runBlocking {
        server.answer("PUT", "/notification/all", """[{"_id":"n1","status":"Read"}]""")
        server.answer("DELETE", "/notification", """{"_id":"n2"}""")

        repository.updateAllNotifications(NotificationRequest(status = "Read"))
        val deleted = repository.deleteNotification(NotificationRequest(id = "n2"))

        // Whole requests are compared, bodies included, so NotificationRequest(status = "Read")
        // must serialize to just {"status":"Read"}. Any unset field written as null would fail
        // this.
        assertEquals(listOf(
            LocalServer.Request("PUT", "/notification/all", """{"status":"Read"}"""),
            LocalServer.Request("DELETE", "/notification", """{"_id":"n2"}"""),
        ), server.requests)
        // The returned id is read from the DELETE answer's _id.
        assertEquals("n2", deleted.id)
    }
}
