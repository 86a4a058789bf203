package app.dashboard.viewmodel

import android.os.Looper
import app.attachment.SessionStore
import app.types.TextScale
import app.ui.callbacks.ClickActionHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The settings screen's language and text size picks (MessageShower): the pick is stored and
 * shown, a new language goes on to onDone, and each says so in a toast.
 */
@RunWith(RobolectricTestRunner::class)
class MessageShowerTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() = stopKoin()

    @Test
    fun aPickedLanguageIsStoredAndGoesOnAndAFontSizeIsStoredOnly() {
        val viewModel = GlobalContext.get().get<DashboardViewModel>()
        val session = GlobalContext.get().get<SessionStore>()
        var languageChanges = 0
        val state = ClaimState(viewModel) { languageChanges++ }

        MessageShower(state, ClickActionHandler(context, 0), context, 0).invoke(1, "")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ja", session.language)
        assertEquals(1, viewModel.unreadCount.intValue)
        assertEquals(1, languageChanges)
        // The app's own toast: its message in the text view of its layout.
        assertTrue(ShadowToast.showedCustomToast("Exported successfully", 2131362527))

        MessageShower(state, ClickActionHandler(context, 0), context, 1).invoke(2, "")
        assertEquals(TextScale.LARGE.value, session.appFontSize)
        assertEquals(2, viewModel.pendingCount.intValue)
        assertEquals(1, languageChanges)
    }
}
