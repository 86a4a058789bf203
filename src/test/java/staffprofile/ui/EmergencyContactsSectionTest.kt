/*
 * Opens the staff menu's Profile under Robolectric and edits its emergency contacts. It checks
 * what the tenant backend stores, and what the screen shows when a save is refused. Each test
 * either logs in over HTTP for the staff token or uses a canned-answer server with a fixed token,
 * then seeds the session preferences and Koin and hands a Ui wrapper to its check. Ui finds the
 * contacts' fields below the Emergency contact heading, sets text through semantics actions and
 * saves from the Signature tab. all() also reads any dialog that is showing, so the code picker's
 * options can be tapped.
 */
package staffprofile.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import app.attachment.SessionStore
import app.network.LocalServer
import backend.TenantServer
import com.lordazo.features.staffcore.presentation.MenuContainerFragment
import com.lordazo.features.staffcore.presentation.MenuFragment
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.lordazo.openMenu
import java.net.HttpURLConnection
import java.net.URL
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
import org.robolectric.shadows.ShadowDialog

/**
 * The own profile's emergency contacts (the first commit's renderEmergencyContacts on the profile
 * screen's form page), edited and saved to the tenant backend (the stand-in) by the Save of the
 * screen's last page.
 */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class EmergencyContactsSectionTest {
    /**
     * The main looper is drained before Koin stops, so queued work still runs with its context in
     * place.
     */
    @After
    fun stop() {
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    @Test
    fun aContactIsEditedWithAPickedCodeAndSavedToTheBackend() {
        // use closes the backend even when the check fails.
        TenantServer().use { backend ->
            openEmergencyContacts(backend) { ui ->
                // The first contact's name and mobile number.
                ui.setText(ui.contactField("Name of contact person"), "Mei Tan")
                // The wait ends once some field holds exactly the typed value.
                ui.waitFor { ui.field("Mei Tan") != null }
                ui.setText(ui.contactField("Mobile number"), "81112222")
                ui.waitFor { ui.field("81112222") != null }
                // Its code from the profile graph's picker, over the screen.
                ui.tapContact("+65")
                // The picker is a dialog, which all() includes.
                ui.waitFor { "Malaysia (+60)" in ui.texts() }
                ui.tap("Malaysia (+60)")
                // "+60" shown and the option gone means the picker closed with that country's
                // code.
                ui.waitFor { "+60" in ui.texts() && "Malaysia (+60)" !in ui.texts() }
                ui.save()
                // The save finishes after the tap, so the backend is polled until it holds the new
                // name.
                ui.waitFor { ui.profile(backend).contains("Mei Tan") }
                // The request sends each number after its code (the view model's request).
                val saved = ui.profile(backend)
                // The mobile number is sent as code plus number: "+60" followed by "81112222"
                // gives "+6081112222".
                assertTrue(saved, """{"contactName":"Mei Tan","mobileNumber":"+6081112222",""" in saved)
            }
        }
    }

    @Test
    fun theFieldSettingsLockAndStarTheFirstContactsNameOnly() {
        TenantServer().use { backend ->
            val settings = """[{"field":"contactName","makeCompulsory":true,"makeEditable":false,"makeEditableDuringOnboarding":false}]"""
            openEmergencyContacts(backend, settings) { ui ->
                fun enabled(label: String) = ui.all().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == label }
                    .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsProperties.EditableText) != null } }
                    .config.getOrNull(SemanticsProperties.Disabled) == null
                // "contactName" is the first contact's key; the second contact's is "contactName2".
                assertFalse(ui.texts().toString(), enabled("Name of contact person *"))
                // Labels are matched exactly, so the first contact's label must carry its star and
                // the second's must not. enabled then checks the field holding each label for a
                // Disabled flag.
                assertTrue(ui.texts().toString(), enabled("Name of second contact person"))
            }
        }
    }

    @Test
    fun aSaveThatTheBackendRefusesShowsItsMessageAndKeepsTheEdits() {
        // Canned answers replace the tenant backend, so the PUT can be refused.
        LocalServer().use { server ->
            server.answer("GET", "/associate", """{"_id":"s1","name":"Ana Staff","email":"staff@example.com","statutoryCountry":"Singapore"}""")
            server.answer("GET", "/bank", "[]")
            // Every PUT of /associate is answered with status 422 and a message the screen is
            // expected to show.
            server.answer("PUT", "/associate", """{"message":"The contact's number is not valid"}""", 422)
            // No login runs here; the fixed token goes straight into the session.
            openEmergencyContacts("${server.url}/", "t1") { ui ->
                ui.setText(ui.contactField("Name of contact person"), "Mei Tan")
                ui.waitFor { ui.field("Mei Tan") != null }
                ui.save()
                ui.waitFor { "The contact's number is not valid" in ui.texts() }
                // The server records requests; single throws unless exactly one PUT went out, and
                // that PUT must carry the edited name.
                assertTrue(server.requests.single { it.method == "PUT" }.body.contains("\"contactName\":\"Mei Tan\""))
                // Back on the form's page, the edit is still there.
                ui.tap("Personal details")
                ui.waitFor { ui.field("Mei Tan") != null }
            }
        }
    }

    /**
     * Bundles the screen helpers built in openEmergencyContacts with the staff token, for checks
     * that run while the activity is alive.
     */
    private class Ui(
        val all: () -> List<SemanticsNode>,
        val texts: () -> List<String>,
        val waitFor: (() -> Boolean) -> Unit,
        val tap: (String) -> Unit,
        val token: String,
    ) {
        /**
         * Null when no field holds exactly that text; the whole AnnotatedString is compared.
         */
        fun field(value: String) = all().firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText) == AnnotatedString(value) }
        /**
         * Throws when the node has no SetText action, as a label has none.
         */
        fun setText(node: SemanticsNode, text: String) = node.config[SemanticsActions.SetText].action!!(AnnotatedString(text))

        /**
         * Drops the " *" that marks a compulsory label, so a label matches whether it is starred
         * or not.
         */
        private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString()?.removeSuffix(" *")

        /** The first node of that text under the form's Emergency contact heading (the personal details above hold fields of the same names). */
        private fun inContacts(text: String) = all().let { nodes -> nodes.drop(nodes.indexOfFirst { text(it) == "Emergency contact" }).first { text(it) == text } }

        /** The contacts' text field under that label. */
        fun contactField(label: String) = generateSequence(inContacts(label)) { it.parent }.first { it.config.getOrNull(SemanticsProperties.EditableText) != null }

        /**
         * Climbs from the text under the contacts heading to its nearest clickable ancestor, such
         * as a code's button. Like contactField, it throws when the heading isn't shown, because
         * drop(-1) rejects the negative count.
         */
        fun tapContact(text: String) = generateSequence(inContacts(text)) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()

        /** The Save on the screen's last page (its Signature tab), which checks the profile and submits it. */
        fun save() {
            // SAVE is on the Signature tab only, so the tab is opened first and SAVE awaited.
            tap("Signature")
            waitFor { "SAVE" in texts() }
            tap("SAVE")
        }

        /** The staff member's profile as the backend holds it. */
        fun profile(backend: TenantServer): String =
            (URL("${backend.url}associate").openConnection() as HttpURLConnection).run {
                // The login token makes the backend return this staff member's profile. Reading
                // inputStream sends the request and throws an IOException on an error status.
                setRequestProperty("Authorization", "Bearer $token")
                inputStream.readBytes().decodeToString()
            }
    }

    /** Logs the seed staff member in on the backend and opens the menu's Profile. */
    private fun openEmergencyContacts(backend: TenantServer, fieldSettings: String? = null, check: (Ui) -> Unit) {
        // Logs in with the seed's credentials; reading the response both sends the POST and waits
        // for its answer.
        val login = (URL("${backend.url}api/login/email").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.write("""{"email":"staff@example.com","password":"Staff-pass-1"}""".toByteArray())
            inputStream.readBytes().decodeToString()
        }
        // Takes associateAuthToken out of the JSON reply; !! fails the test at once if the login
        // gave none.
        val token = Regex(""""associateAuthToken":"([^"]+)"""").find(login)!!.groupValues[1]
        // Field settings go to the backend before the screen opens, so the profile the screen
        // loads already carries them.
        if (fieldSettings != null) {
            (URL("${backend.url}associate").openConnection() as HttpURLConnection).run {
                requestMethod = "PUT"
                doOutput = true
                setRequestProperty("Authorization", "Bearer $token")
                setRequestProperty("Content-Type", "application/json")
                outputStream.write("""{"compulsoryEditableFields":$fieldSettings}""".toByteArray())
                // Reading the response makes the PUT complete before the screen opens.
                inputStream.readBytes()
            }
        }
        openEmergencyContacts(backend.url, token, check)
    }

    /** Opens the menu's Profile on the tenant backend at [url] with the staff member's [token]. */
    private fun openEmergencyContacts(url: String, token: String, check: (Ui) -> Unit) {
        // The app reads its session from these preferences through the SessionStore bound in Koin.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
        loadKoinModules(module { single { SessionStore(prefs) } })
        SessionStore(prefs).apply {
            multiTenantBaseUrl = url
            activeRole = "Staff"
            staffProfile = StaffProfile(id = "s1", name = "Ana Staff")
        }
        // commit writes synchronously, so the token is stored before the activity starts.
        prefs.edit().putString("associateToken", token).commit()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val menu = activity.get().openMenu<MenuFragment>(MenuContainerFragment())
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            fun rootOf(view: View): ViewRootForTest? = view as? ViewRootForTest
                ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rootOf(g.getChildAt(it)) } }
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            // The screen's nodes and those of a dialog over it (the code picker's).
            fun all() = nodes(root.semanticsOwner.unmergedRootSemanticsNode) +
                listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::rootOf))
                    .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            fun texts() = all().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
            // 50 tries of 100 ms real time, each with a settle and a layout. On timeout the error
            // lists the texts and the editable values.
            fun waitFor(done: () -> Boolean) {
                (1..50).firstOrNull { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); done() }
                    ?: error(texts().toString() + all().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText) })
            }
            // The first node of that text that something clickable holds (the tab, not the form's heading of that name).
            fun tap(text: String) = all().filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .firstNotNullOf { generateSequence(it) { node -> node.parent }.firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            // Settles the first composition before Profile is tapped.
            settle()
            tap("Profile")
            // The e-mail field fills once the profile has loaded from the backend.
            waitFor { "Personal details" in texts() && all().any { it.config.getOrNull(SemanticsProperties.EditableText) == AnnotatedString("staff@example.com") } }
            // startsWith, because the label may carry the compulsory star.
            waitFor { texts().any { it.startsWith("Name of contact person") } }
            // Ui receives references to these local helpers, which work until the finally block
            // destroys the activity.
            check(Ui(::all, ::texts, ::waitFor, ::tap, token))
        } finally {
            activity.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Flattens the unmerged semantics tree in pre-order.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
