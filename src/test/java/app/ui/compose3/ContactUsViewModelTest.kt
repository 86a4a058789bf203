/*
 * Tests ContactUsViewModel in two ways. submitRequest runs through the real use case and
 * repository against a LocalServer, and the test polls the main looper until uiState holds data.
 * The static validateForm is called with several argument sets while a counter tracks how often
 * its error callback fires.
 */
package app.ui.compose3

import android.os.Looper
import app.attachment.SessionStore
import app.network.LocalServer
import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.settings.data.SettingsRepositoryImpl
import com.lordazo.features.settings.data.remote.SettingsApi
import com.lordazo.features.settings.domain.ContactUsUseCaseImpl
import com.lordazo.features.settings.domain.model.ContactUsRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The contact-us form: what it checks before sending, and the sending. */
@RunWith(RobolectricTestRunner::class)
class ContactUsViewModelTest {
    private val server = LocalServer()

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    @Test
    fun sendingTheFormPostsItAndShowsTheReply() {
        server.answer("POST", "/contactus", """{"message":"We will get back to you"}""")
        // The session is built directly from the shared preferences named "session" rather than
        // taken from Koin.
        val session = SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0))
        val viewModel = ContactUsViewModel(ContactUsUseCaseImpl(SettingsRepositoryImpl(server.api(SettingsApi::class.java))), session)

        viewModel.submitRequest(ContactUsRequest(feedbackType = "General", details = "Need my PIN", email = "a@b.c"))
        val deadline = System.currentTimeMillis() + 10_000
        // Idles the main looper until the reply lands in uiState or 10 seconds pass.
        while (viewModel.uiState.value.data == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The posted JSON holds only the three fields the request was given.
        assertEquals("""{"feedbackType":"General","details":"Need my PIN","email":"a@b.c"}""", server.request.body)
        assertEquals("We will get back to you", (viewModel.uiState.value.data as Message).message)
    }

    @Test
    fun contactFieldsCountOnlyWithASubjectAndABugNeedsAnAttachment() {
        var errors = 0
        // Ending in Unit makes the lambda's type () -> Unit rather than () -> Int.
        val onError = { errors++; Unit }

        // The first call has email and phone filled along with the fourth argument, and it is
        // refused.
        assertFalse(ContactUsViewModel.validateForm("", "a@b.c", "91234567", "Need PIN Code", "Help", 0, null, onError))
        // Only the fifth argument is filled and nothing else, and this form passes.
        assertTrue(ContactUsViewModel.validateForm("", "", "", null, "Help", 0, null, onError))
        assertFalse(ContactUsViewModel.validateForm("", "", "", null, "", 0, null, onError))
        // The sixth argument is 1 and the seventh is null; this form is refused even though its
        // fifth argument is filled.
        assertFalse(ContactUsViewModel.validateForm("", "", "", null, "It crashes", 1, null, onError))
        // Across three refusals and one acceptance, the callback fired three times in total.
        assertEquals(3, errors)
    }
}
