/*
 * Builds a SessionStore over a real SharedPreferences file under Robolectric and registers it in
 * Koin before each test. Tests set profiles, tokens and the role, then read the active values
 * derived from the role. They also clear the session and check the rating prompt's thresholds for
 * days since first login and transaction count.
 */
package app.attachment

import com.lordazo.features.auth.domain.model.ManagerProfile
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The session: who is logged in, under which role, and what survives a logout. */
@RunWith(RobolectricTestRunner::class)
class SessionStoreTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store = SessionStore(app.getSharedPreferences("session", 0))

    @Before
    fun koin() {
        // DateTimeUtils reads the session from Koin.
        loadKoinModules(module { single { store } })
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun idTokenAndPictureFollowTheActiveRole() {
        store.staffProfile = StaffProfile(id = "s1", email = "staff@example.com", profilePicUrl = "p1")
        store.managerProfile = ManagerProfile(id = "m1", email = "boss@example.com", profilePicture = "p2")
        store.setAssociateToken("staff-token", "staff-state")
        store.setManagerToken("manager-token", "manager-state")
        store.multiTenantBaseUrl = "https://tenant.example/"

        // The role was never set, yet the staff id, token and picture come back.
        assertEquals("s1", store.getActiveId())
        assertEquals("staff-token", store.activeToken)
        // The picture URL is the tenant base followed by the attachment stream path and the
        // profile's picture id.
        assertEquals("https://tenant.example/download/attachments/stream?attachmentId=p1", store.activeProfilePicUrl)

        store.activeRole = "Manager"
        assertEquals("m1", store.getActiveId())
        assertEquals("manager-token", store.activeToken)
        assertEquals("manager-state", store.activeTokenState)
        assertEquals("https://tenant.example/download/attachments/stream?attachmentId=p2", store.activeProfilePicUrl)

        // A role that is neither Staff nor Manager gets an empty token and no modules.
        store.activeRole = "Candidate"
        assertEquals("", store.activeToken)
        assertEquals(emptyList<String>(), store.getActiveModules())
    }

    @Test
    fun clearSessionKeepsOnlyTheLoginDetails() {
        store.activeRole = "Manager"
        store.managerProfile = ManagerProfile(id = "m1", email = "boss@example.com", modulesActive = listOf("Chat"))
        store.currentPassword = "secret"
        store.language = "id"
        store.setManagerToken("manager-token", "manager-state")
        // The manager's Chat module counts while the role is Manager.
        assertTrue(store.hasChatModule())

        store.clearSession()

        // Clearing resets the role to Staff and carries the manager's email into the staff
        // profile. It keeps the password and language and drops the tokens, the manager profile
        // and the modules.
        assertEquals("Staff", store.activeRole)
        assertEquals("boss@example.com", store.staffProfile.email)
        assertEquals("", store.managerProfile.id)
        assertEquals("secret", store.currentPassword)
        assertEquals("id", store.language)
        assertEquals("", store.activeToken)
        assertFalse(store.hasChatModule())
    }

    @Test
    fun ratingIsDueAfterThreeDaysAndThreeTransactions() {
        // With no first login date recorded, the rating is not due.
        assertFalse(store.isRatingDue(app))

        val fourDaysAgo = Date(System.currentTimeMillis() - 4L * 24 * 3600 * 1000)
        // The date is written four days back in the pattern with milliseconds and zone offset,
        // which clears the day threshold, so only the count decides.
        store.firstLoginDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(fourDaysAgo)
        repeat(2) { store.incrementTransactionCount() }
        assertFalse(store.isRatingDue(app))

        store.incrementTransactionCount()
        // The third transaction reaches the threshold.
        assertTrue(store.isRatingDue(app))
    }
}
