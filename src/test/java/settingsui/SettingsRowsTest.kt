/*
 * Drives the staff menu's Settings and Contact us screens under Robolectric and checks what each
 * tap leaves in the session's shared preferences, on the screen or on a local server. Each
 * settings test seeds a SessionStore over the "session" preferences and binds a store over the
 * same preferences in Koin, so the app reads what the test wrote. It then opens MenuFragment in a
 * bare FragmentActivity and walks the Compose semantics tree to find texts and click their nearest
 * clickable ancestor. Waiting is a poll that advances the main looper and lays the root out again
 * before each check. The activity is torn down in a finally block, and Koin is stopped after each
 * test.
 */
package settingsui

import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.fragment.app.FragmentActivity
import app.attachment.SessionStore
import app.network.LocalServer
import com.lordazo.features.staffcore.presentation.MenuContainerFragment
import com.lordazo.features.staffcore.presentation.MenuFragment
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.lordazo.features.core.presentation.base.MainActivity
import com.lordazo.openMenu
import java.util.Locale
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config

/**
 * The staff menu's Settings shows the first commit's rows (app.dashboard.viewmodel.SettingsContent):
 * its fingerprint switch and its notifications' Off keep their flips in the session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SettingsRowsTest {
    /**
     * Koin's context is global to the process, so it is stopped after every test to keep one
     * test's SessionStore binding out of the next.
     */
    @After
    fun stop() {
        stopKoin()
    }

    /**
     * From the start, Settings' Contact us: a bug report with its file, then an enhancement, are both stored, and each
     * send clears the form and its check's message.
     */
    @Test
    fun contactUsStoresTwoMessagesSentOneAfterTheOtherAndClearsTheForm() {
        // StaffStart is closed by use whatever the outcome. The first Submit, with only the
        // description typed, must raise the required-field message; after the file is attached,
        // the second Submit must succeed and the message must be gone.
        com.lordazo.StaffStart().use { app ->
            app.tap("Settings")
            app.tap("Contact us")
            app.tap("Bug")
            app.type("The app stops on start")
            app.tap("Submit")
            app.waitFor { "This field is required." in app.texts() }
            app.tap("Attach")
            app.tap("Document")
            // The file is written to the app's cache directory so that its file Uri can be handed
            // back as the picker's result.
            val file = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "log.pdf").apply { writeText("what the app logged") }
            val shadow = shadowOf(app.activityController().get())
            // Document starts an activity for a result and no real picker runs, so the test waits
            // for that start and answers it itself. The peek leaves the request queued;
            // nextStartedActivityForResult then takes it.
            app.waitFor { shadow.peekNextStartedActivityForResult() != null }
            shadow.receiveResult(shadow.nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(file)))
            // A node described as Delete is taken as the sign that the attachment is listed.
            app.waitFor { app.nodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString() == "Delete" } }
            app.tap("Submit")
            app.waitFor { "Request sent" in app.texts() && "This field is required." !in app.texts() }
            // After a sent request, no editable field may hold text, which shows the form was
            // cleared.
            assertTrue(app.nodes().none { it.config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty().isNotEmpty() })
            app.tap("Enhancements")
            app.type("A dark theme")
            app.tap("Submit")
            // The stored requests are read back over HTTP with the session's token. The read is
            // retried until both feedback types are present, so a slow second send doesn't fail
            // the test.
            app.waitFor {
                val stored = java.net.URL(app.backend.url + "contactus").openConnection().run {
                    setRequestProperty("Authorization", "Bearer ${app.session.activeToken}")
                    getInputStream().use { it.readBytes().decodeToString() }
                }
                "\"feedbackType\":\"Bug\"" in stored && "\"feedbackType\":\"Enhancements\"" in stored
            }
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun theFingerprintSwitchAndTheNotificationsOffAreKept() {
        // Same setup as onSettings, without the popup windows or the paused Choreographer.
        LocalServer().use { server ->
            server.answer("GET", "/assignment", "[]")
            val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
            // The app resolves SessionStore from Koin; binding one over the same preferences makes
            // the test's writes and the app's reads meet.
            loadKoinModules(module { single { SessionStore(prefs) } })
            SessionStore(prefs).apply {
                multiTenantBaseUrl = "${server.url}/"
                activeRole = "Staff"
                staffProfile = StaffProfile(name = "Ana Staff")
            }
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            try {
                val menu = activity.get().openMenu<MenuFragment>(MenuContainerFragment())
                // The fragment view's first child is taken as the Compose root whose semantics
                // tree the helpers read.
                val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
                // One settle advances the main looper in 20 steps of 50 ms, which is one second of
                // looper time.
                fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
                fun all() = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                fun texts() = all().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
                // Polls up to 50 times. Each try sleeps 100 ms of real time, settles, lays out and
                // checks. After the last failed try it throws with the texts shown, so a timeout
                // reports the screen.
                fun waitFor(done: () -> Boolean) = (1..50).firstOrNull { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); done() }
                    ?: error(texts().toString())
                // A text node need not carry the click action itself, so the search runs from the
                // node up through its ancestors to the first OnClick.
                fun click(node: SemanticsNode) = generateSequence(node) { it.parent }
                    .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
                // Takes the first node whose text is exactly that string; first throws if there is
                // none.
                fun click(text: String) = click(all().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text })
                settle()

                click("Settings")
                waitFor { "Fingerprint login" in texts() && "Notifications" in texts() }
                // With false as the default, this fails only if the flag is already stored as on.
                assertFalse(prefs.getBoolean("isBiometricEnabled", false))
                // The first toggleable node is taken as the fingerprint switch; each click flips
                // the stored flag.
                click(all().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null })
                waitFor { prefs.getBoolean("isBiometricEnabled", false) }
                click(all().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null })
                // The default is true here, so the wait ends only once the key exists and holds
                // false, not merely when it is missing.
                waitFor { !prefs.getBoolean("isBiometricEnabled", true) }

                // The radio buttons are the notifications' On and Off, in that order; On shows first.
                val radios = all().filter { it.config.getOrNull(SemanticsProperties.Selected) != null }
                // first() and radios[1] need at least two radio buttons, and On must be selected
                // before any tap.
                assertTrue(radios.first().config[SemanticsProperties.Selected])
                click(radios[1])
                // With true as the default, only a stored false passes.
                waitFor { !prefs.getBoolean("isInAppNotificationsEnabled", true) }
                // The radios are read again after recomposition: On unselected and Off selected,
                // in that order.
                waitFor {
                    all().filter { it.config.getOrNull(SemanticsProperties.Selected) != null }.map { it.config[SemanticsProperties.Selected] } == listOf(false, true)
                }
            } finally {
                // Takes the activity through its teardown and then drains the main looper, so work
                // posted during teardown runs before Koin is stopped.
                activity.pause().stop().destroy()
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }

    /** Text size: Medium picked from the row's menu applies, and shows after a restart; picked again, it stays. */
    @Test
    fun aTextSizePickedAppliesAndShowsAfterARestart() = repeat(2) { run ->
        onSettings { prefs, texts, click, all ->
            val shown = if (run == 0) "Small" else "Medium"
            waitFor { "Text size" in texts() && shown in texts() }
            // The rows' texts take the stored size: 14sp, grown by Medium's 1.1 after the restart.
            val layouts = mutableListOf<TextLayoutResult>()
            // GetTextLayoutResult fills the list with the label's layout, whose font size is the
            // one actually applied.
            all().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Text size" }
                .config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
            // 14sp by default; once Medium is stored, 14 × 1.1 = 15.4sp, with 0.01 of leeway for
            // float rounding.
            assertEquals(if (run == 0) 14f else 15.4f, layouts.single().layoutInput.style.fontSize.value, 0.01f)
            // Tapping the shown value opens the row's menu; Large is awaited as the sign that the
            // menu is open.
            click(shown)
            waitFor { "Large" in texts() }
            // click takes the last node with that text, and popup nodes follow the screen's in
            // all(). So in run 1, when the row already reads Medium, the menu's Medium is the one
            // tapped.
            click("Medium")
            // Large gone means the menu closed; 1.1f is the factor stored for Medium.
            waitFor { "Large" !in texts() && prefs.getFloat("appFontSize", 0f) == 1.1f }
            assertTrue(texts().toString(), "Medium" in texts())
        }
    }

    /**
     * Language: Japanese picked is kept and restarts the task, whose MainActivity then applies it;
     * English picked back (and again) is kept too.
     */
    @Test
    fun aLanguagePickedRestartsTheAppInItAndBack() {
        // Set inside the settings lambda and used after it to start MainActivity as the restart
        // would.
        var restart: Intent? = null
        onSettings { prefs, texts, click, _ ->
            waitFor { "Language" in texts() && "English" in texts() }
            click("English")
            waitFor { "Korean" in texts() }
            click("Japanese")
            waitFor { prefs.getString("language", null) == "ja" }
            // The language change starts an activity through the application; its Intent is taken
            // here and must clear the task.
            restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertTrue(restart!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        }
        // The restarted MainActivity applies the stored language (the location SDK pointed at this machine).
        RuntimeEnvironment.getApplication().getSharedPreferences("RadarSDK", 0).edit().putString("host", "http://127.0.0.1:9").commit()
        // Both preference writes use commit, so they are done before MainActivity is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).edit().putBoolean("isFirstTimeOpenApp", false).commit()
        // The default Locale is JVM-wide, so it is restored in finally to keep Japanese out of
        // later tests.
        val before = Locale.getDefault()
        try {
            // Only create runs; the test expects that alone to set the default locale to the
            // stored language.
            Robolectric.buildActivity(MainActivity::class.java, restart).create().destroy()
            assertEquals("ja", Locale.getDefault().language)
        } finally {
            Locale.setDefault(before)
        }
        // Run 0 finds the Japanese stored above and picks English. Run 1 picks English again while
        // it is already chosen, which must still store "en" and close the menu.
        repeat(2) { run ->
            onSettings { prefs, texts, click, _ ->
                val shown = if (run == 0) "Japanese" else "English"
                waitFor { "Language" in texts() && shown in texts() }
                click(shown)
                waitFor { "Korean" in texts() }
                click("English")
                waitFor { prefs.getString("language", null) == "en" && "Korean" !in texts() }
            }
        }
    }

    /**
     * The staff menu's Settings on a stand-in that answers no assignments, for [check], which is given
     * the session's preferences, the screen's texts (its menus' too), a tap on a text and the nodes.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun onSettings(check: Ui.(SharedPreferences, () -> List<String>, (String) -> Unit, () -> List<SemanticsNode>) -> Unit) {
        // Each call starts its own server and activity, so a test may call this more than once.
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
                // Depth-first search for the first ViewRootForTest in a view's tree; null if there
                // is none.
                fun rootOf(view: View): ViewRootForTest? = view as? ViewRootForTest
                    ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rootOf(g.getChildAt(it)) } }
                fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
                // A picker's menu is a window of its own.
                fun popups(): List<View> {
                    // WindowManagerGlobal and its mViews field are reached by reflection; mViews
                    // holds the root view of each added window.
                    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
                    @Suppress("UNCHECKED_CAST")
                    val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
                    // Drops the activity's own window and any window not shown, leaving the open
                    // menus.
                    return views.filter { it !== activity.get().window.decorView && it.isShown }
                }
                // The screen's nodes come before the popups', which is the order click's use of
                // last depends on.
                fun all() = nodes(root.semanticsOwner.unmergedRootSemanticsNode) +
                    popups().mapNotNull(::rootOf).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                fun texts() = all().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
                settle()
                // Compose's Popup (a picker's menu) asks for a frame at every frame while it shows,
                // which Robolectric answers at once by default: frames now come as the clock moves.
                ShadowChoreographer.setPaused(true)
                // The same poll as waitFor, wrapped as a Ui so that check can call waitFor as a
                // member of its receiver.
                val ui = Ui { done -> (1..50).firstOrNull { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); done() } ?: error(texts().toString()) }
                // The last match wins, so a menu's option is picked over a screen text with the
                // same words. Unit is returned explicitly because the action itself returns a
                // Boolean.
                val click = { text: String ->
                    generateSequence(all().last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }) { it.parent }
                        .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
                    Unit
                }
                // The menu's items compose after setup, so Settings is awaited before it is
                // clicked.
                ui.waitFor { "Settings" in texts() }
                click("Settings")
                ui.check(prefs, ::texts, click, ::all)
            } finally {
                // The paused flag is static, so it is cleared before teardown; teardown and later
                // tests then get their frames at once again.
                ShadowChoreographer.setPaused(false)
                activity.pause().stop().destroy()
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }

    /**
     * Receiver type for check, so a test body can call waitFor directly.
     */
    private fun interface Ui {
        fun waitFor(done: () -> Boolean)
    }

    /**
     * Flattens the unmerged semantics tree in pre-order, so text nodes and their clickable parents
     * each appear once.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
