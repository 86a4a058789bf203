/*
 * Checks DateTimeUtils.formatIsoDateTime with a fixed UTC zone, so the results do not depend on
 * the machine's zone. A SessionStore is registered in Koin before each test, and Koin is stopped
 * afterwards. The first test formats an instant with and without milliseconds and a date-only
 * string, which falls back to today's date. The second test switches the static languageProvider
 * to Indonesian and restores English in a finally block.
 */
package app.ui.dialog

import app.attachment.SessionStore
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Backend date-times shown in a pattern: both ISO forms, and the current time for any other. */
@RunWith(RobolectricTestRunner::class)
class DateTimeUtilsTest {
    @Before
    fun koin() {
        val app = RuntimeEnvironment.getApplication()
        // loadKoinModules adds to the Koin context that the application already started.
        loadKoinModules(module { single { SessionStore(app.getSharedPreferences("session", 0)) } })
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun isoFormsAreShownAndAnyOtherFallsBackToNow() {
        val utc = ZoneId.of("UTC")
        // 09:05 UTC shows as 09:05 AM and 21:05 as 09:05 PM, because the pattern uses the 12-hour
        // hh with the a marker.
        assertEquals("02/06/2025 09:05 AM", DateTimeUtils.formatIsoDateTime("2025-06-02T09:05:00.000Z", "dd/MM/yyyy hh:mm a", false, utc))
        assertEquals("02/06/2025 09:05 PM", DateTimeUtils.formatIsoDateTime("2025-06-02T21:05:00Z", "dd/MM/yyyy hh:mm a", false, utc))
        // Today's date is computed in UTC, the same zone passed to the call.
        val today = LocalDate.now(utc).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        assertEquals(today, DateTimeUtils.formatIsoDateTime("2025-06-02", "dd/MM/yyyy", false, utc))
    }

    @Test
    fun aTranslatedDaysNameKeepsItsLettersWhileTheDayPeriodIsUpperCased() {
        val utc = ZoneId.of("UTC")
        // The language is shared static state, so the finally below puts it back even if the
        // assertion fails.
        DateTimeUtils.languageProvider.language = "in"
        try {
            // Thursday in Indonesian is "Kamis".
            val shown = DateTimeUtils.formatIsoDateTime("2025-06-05T09:05:00.000Z", "EEEE dd MMMM yyyy hh:mm a", true, utc)
            // Passing shown as the message prints the actual string when the check fails.
            assertTrue(shown, shown.startsWith("Kamis") && shown.endsWith("AM"))
        } finally {
            DateTimeUtils.languageProvider.language = "en"
        }
    }
}
