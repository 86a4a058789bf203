/*
 * Runs ChatProfileUpdater once in a blocking coroutine, with a ChatProfileViewModel wrapped in a
 * ScreenStateHolder. It checks that the profile handed in becomes the view model's request state.
 */
package app.navigation

import androidx.navigation.NavController
import app.attachment.SessionStore
import app.navigation.routes.NavigationAction
import chat.profile.ChatProfileViewModel
import com.lordazo.features.chat.domain.model.ChatProfile
import graphics.canvas.ScreenStateHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The chat profile screen's effect: the opened profile lands in the view model's state. */
@RunWith(RobolectricTestRunner::class)
class ChatProfileUpdaterTest {
    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun openedProfileIsPushedIntoTheViewModel() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = ChatProfileViewModel()
        val holder = ScreenStateHolder(viewModel, SessionStore(app.getSharedPreferences("session", 0)), NavigationAction(0, NavController(app)), {})
        val profile = ChatProfile("", "Ann", "Night shift", "", "A", "Ann - Night shift", true)

        // The runBlocking scope is passed in as the coroutine scope the updater runs in.
        runBlocking { ChatProfileUpdater(holder, profile, null).invoke(this, null) }

        // assertSame requires the very instance passed in, not an equal one.
        assertSame(profile, viewModel.requestState.value)
    }
}
