/*
 * Checks that TrainingInteractor hands out the staff's notifications. The interactor is built on a
 * training data store and a notifications repository, both pointed at the same local server. Only
 * the notifications repository is reached here, since the server records a single GET to the
 * notifications path.
 */
package com.lordazo.features.stafftraining.domain

import app.network.LocalServer
import com.lordazo.features.notifications.data.NotificationsRepositoryImpl
import com.lordazo.features.notifications.data.remote.NotificationsApi
import com.lordazo.features.stafftraining.data.TrainingDataStore
import com.lordazo.features.stafftraining.data.remote.TrainingApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Training: what it offers for now, the staff's notifications, as Koin puts it together. */
@RunWith(RobolectricTestRunner::class)
class TrainingInteractorTest {
    /**
     * Each test instance gets its own server, and both APIs are built from it.
     */
    private val server = LocalServer()

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    @Test
    fun trainingShowsTheStaffsNotifications() = runBlocking {
        // The answer has no status field, which sets up the default checked below.
        server.answer("GET", "/notification", """[{"_id":"n1","title":"New course","details":"Food safety",
            "linkToModule":"Training","linkToModuleId":"c1","createdTime":"2026-12-15T02:00:00.000Z"}]""")
        val training = TrainingInteractor(TrainingDataStore(server.api(TrainingApi::class.java)),
            NotificationsRepositoryImpl(server.api(NotificationsApi::class.java)))

        // getNotifications returns the parsed list, which holds just one entry here.
        val notification = training.getNotifications().single()

        // The request is a plain GET with no query and no body.
        assertEquals(LocalServer.Request("GET", "/notification", ""), server.request)
        // moduleType is read from the answer's linkToModule field.
        assertEquals(listOf("n1", "New course", "Food safety", "Training", "c1"),
            listOf(notification.id, notification.title, notification.details, notification.moduleType, notification.linkToModuleId))
        // A notification the server gives no status is unread.
        assertEquals("Unread", notification.status)
    }
}
