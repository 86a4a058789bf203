package settingsui

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.attachment.SessionStore
import app.network.LocalServer
import com.lordazo.features.staffcore.presentation.MenuContainerFragment
import com.lordazo.features.staffcore.presentation.MenuFragment
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.lordazo.openMenu
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The staff menu's Settings shows the first commit's rows (app.dashboard.viewmodel.SettingsContent):
 * its fingerprint switch and its notifications' Off keep their flips in the session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SettingsRowsTest {
    @After
    fun stop() {
        stopKoin()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun theFingerprintSwitchAndTheNotificationsOffAreKept() {
        LocalServer().use { server ->
            server.answer("GET", "/assignment", "[]")
            val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
            loadKoinModules(module { single { SessionStore(prefs) } })
            SessionStore(prefs).apply {
                multiTenantBaseUrl = "${server.url}/"
                activeRole = "Staff"
                staffProfile = StaffProfile(name = "Ana Staff")
            }
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            try {
                val menu = activity.get().openMenu<MenuFragment>(MenuContainerFragment())
                val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
                fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
                fun all() = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                fun texts() = all().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
                fun waitFor(done: () -> Boolean) = (1..50).firstOrNull { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); done() }
                    ?: error(texts().toString())
                fun click(node: SemanticsNode) = generateSequence(node) { it.parent }
                    .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
                fun click(text: String) = click(all().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text })
                settle()

                click("Settings")
                waitFor { "Fingerprint login" in texts() && "Notifications" in texts() }
                assertFalse(prefs.getBoolean("isBiometricEnabled", false))
                click(all().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null })
                waitFor { prefs.getBoolean("isBiometricEnabled", false) }

                // The radio buttons are the notifications' On and Off, in that order; On shows first.
                val radios = all().filter { it.config.getOrNull(SemanticsProperties.Selected) != null }
                assertTrue(radios.first().config[SemanticsProperties.Selected])
                click(radios[1])
                waitFor { !prefs.getBoolean("isInAppNotificationsEnabled", true) }
                waitFor {
                    all().filter { it.config.getOrNull(SemanticsProperties.Selected) != null }.map { it.config[SemanticsProperties.Selected] } == listOf(false, true)
                }
            } finally {
                activity.pause().stop().destroy()
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
