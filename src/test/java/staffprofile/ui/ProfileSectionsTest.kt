/*
 * Opens the staff menu's Profile against a tenant backend and checks the personal, bank and family
 * sections. Edits saved from the Signature tab must reach the backend, and compulsory, locked and
 * country-dependent fields must show and behave as the profile says. The password check for a
 * locked identity number must handle a wrong password and an unreachable server. openProfile logs
 * in, changes the profile on the backend first when asked, seeds the session and Koin, and waits
 * for a given text before running the check. all() reads the screen's nodes and then those of each
 * other window shown, so dialogs' nodes come last, which pick relies on.
 */
package staffprofile.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import app.attachment.SessionStore
import backend.TenantServer
import com.lordazo.features.staffcore.presentation.MenuContainerFragment
import com.lordazo.features.staffcore.presentation.MenuFragment
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.lordazo.openMenu
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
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
 * The own profile's personal, bank and family details (the first commit's renderProfileForm,
 * BankDetailsSection and FamilyDetailsSection on the profile screen's form page), edited and saved
 * to the tenant backend (the stand-in) by the Save of the screen's last page.
 */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ProfileSectionsTest {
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
    fun theBankAccountIsEditedAndSavedToTheBackend() {
        // use closes the backend after the check, even when it fails.
        TenantServer().use { backend ->
            openProfile(backend, "Bank BIC") { ui ->
                ui.setText(ui.fieldOf("Account name"), "Ana Staff")
                // Each typed value is awaited in a field before the next edit.
                ui.waitFor { ui.field("Ana Staff") != null }
                ui.setText(ui.fieldOf("Account number"), "123456789")
                ui.waitFor { ui.field("123456789") != null }
                ui.save()
                // The save finishes after the tap, so the backend is polled until the number is
                // there.
                ui.waitFor { ui.profile(backend).contains("123456789") }
                val saved = ui.profile(backend)
                assertTrue(saved, """"accountName":"Ana Staff"""" in saved)
            }
        }
    }

    @Test
    fun aFamilyMemberIsAddedInTheFormAndSavedToTheBackend() {
        TenantServer().use { backend ->
            openProfile(backend, "ADD") { ui ->
                ui.tap("ADD")
                // Each ADD appends a member labelled by its position, counting from 1.
                ui.waitFor { "Family details: 1" in ui.texts() }
                // Tapping a member's label opens its form as a dialog, which all() includes.
                ui.tap("Family details: 1")
                ui.waitFor { "Update family details for 1" in ui.texts() }
                ui.setText(ui.fieldOf("Full name"), "Lim Tan")
                ui.waitFor { ui.field("Lim Tan") != null }
                ui.setText(ui.fieldOf("IC number"), "S1234567A")
                ui.waitFor { ui.field("S1234567A") != null }
                // The form's confirm, the second of its two buttons.
                ui.pick("Date")
                // Once confirmed, the member's row shows a summary with the name.
                ui.waitFor { "Full name: Lim Tan" in ui.texts() }
                ui.save()
                ui.waitFor { ui.profile(backend).contains("Lim Tan") }
                val saved = ui.profile(backend)
                assertTrue(saved, """"fullName":"Lim Tan"""" in saved)
                assertTrue(saved, """"identityNumber":"S1234567A"""" in saved)
            }
        }
    }

    @Test
    fun aRemovedMemberGoesAndTheLaterOnesMoveUp() {
        TenantServer().use { backend ->
            openProfile(backend, "ADD") { ui ->
                ui.tap("ADD")
                ui.waitFor { "Family details: 1" in ui.texts() }
                // A second ADD gives "Family details: 2".
                ui.tap("ADD")
                ui.waitFor { "Family details: 2" in ui.texts() }
                ui.tap("Family details: 2")
                ui.waitFor { "Update family details for 2" in ui.texts() }
                ui.setText(ui.fieldOf("Full name"), "Lim Tan")
                ui.waitFor { ui.field("Lim Tan") != null }
                ui.pick("Date")
                ui.waitFor { "Full name: Lim Tan" in ui.texts() }
                // The first member's remove icon, beside its label.
                val label = ui.all().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Family details: 1" }
                // The label's siblings in the unmerged tree; the node right after the label is
                // taken as its remove icon.
                val row = label.parent!!.children
                // Throws if that sibling has no OnClick.
                row[row.indexOfFirst { it.id == label.id } + 1].config[SemanticsActions.OnClick].action!!()
                // Members renumber: with the first gone, no "2" remains.
                ui.waitFor { "Family details: 2" !in ui.texts() }
                // The remaining "1" now carries the second member's name.
                assertTrue(ui.texts().toString(), "Family details: 1" in ui.texts() && "Full name: Lim Tan" in ui.texts())
            }
        }
    }

    @Test
    fun thePersonalDetailsAreEditedAndSavedToTheBackend() {
        TenantServer().use { backend ->
            openProfile(backend, "Postal code") { ui ->
                // The seed staff member's statutory country is Singapore: its identity type shows, Indonesia's tax number doesn't.
                assertTrue(ui.texts().toString(), "Identity type" in ui.texts() && "NPWP (tax number)" !in ui.texts())
                // Singapore's postal code is edited and must reach the backend.
                ui.setText(ui.fieldOf("Postal code"), "238801")
                ui.waitFor { ui.field("238801") != null }
                ui.save()
                ui.waitFor { ui.profile(backend).contains("238801") }
            }
        }
    }

    @Test
    fun aMissingCompulsoryFieldStopsTheSaveUntilItIsFilled() {
        TenantServer().use { backend ->
            val compulsory = """{"compulsoryEditableFields":[{"field":"postalCode","makeCompulsory":true,"makeEditable":true}]}"""
            openProfile(backend, "Postal code", compulsory) { ui ->
                ui.save()
                // The save is refused before any request, with the required-field message.
                ui.waitFor { "This field is required." in ui.texts() }
                // The Save turns the pager back to the form's page, to the missing field.
                ui.waitFor { "Postal code" in ui.texts() }
                // Nothing was posted: a saved profile holds the form's emergency contacts.
                assertTrue(ui.profile(backend), "emergencyContacts" !in ui.profile(backend))
                ui.setText(ui.fieldOf("Postal code"), "238801")
                ui.waitFor { ui.field("238801") != null }
                ui.save()
                // With the field filled, the save goes through.
                ui.waitFor { ui.profile(backend).contains(""""postalCode":"238801"""") }
                // The posted profile now includes emergencyContacts, unlike the refused save.
                assertTrue(ui.profile(backend), "emergencyContacts" in ui.profile(backend))
            }
        }
    }

    /** The seed's staff profile holds the compulsory fields that a backend gives (name, e-mail, phone): an emptied name isn't sent, and shows. */
    @Test
    fun anEmptiedCompulsoryNameShowsItsMessageAndIsntSent() {
        TenantServer().use { backend ->
            openProfile(backend, "Name") { ui ->
                ui.setText(ui.fieldOf("Name"), "")
                // No field holding the old name means the field is now empty.
                ui.waitFor { ui.field("Ana Staff") == null }
                ui.save()
                // The form turns back to the name, scrolled into view (a field scrolled off has no size).
                ui.waitFor { "This field is required." in ui.texts() && ui.fieldOf("Name").boundsInRoot.height > 0 }
                // The backend still holds the old name and no posted profile.
                assertTrue(ui.profile(backend), "emergencyContacts" !in ui.profile(backend) && "Ana Staff" in ui.profile(backend))
            }
        }
    }

    @Test
    fun anIndonesianProfileShowsAndSavesItsTaxNumber() {
        TenantServer().use { backend ->
            openProfile(backend, "NPWP (tax number)", """{"statutoryCountry":"Indonesia"}""") { ui ->
                assertTrue(ui.texts().toString(), "Identity type" in ui.texts() && "BPJS health" in ui.texts())
                // The tax number is saved under npwpNo.
                ui.setText(ui.fieldOf("NPWP (tax number)"), "0123456789")
                ui.waitFor { ui.field("0123456789") != null }
                ui.save()
                ui.waitFor { ui.profile(backend).contains(""""npwpNo":"0123456789"""") }
            }
        }
    }

    @Test
    fun aLockedIdentityNumberShowsInFullOnlyAfterTheRightPassword() {
        TenantServer().use { backend ->
            loadKoinModules(backend.adminHostModule)
            // The identity number is set and made not editable, so the screen shows it masked.
            val locked = """{"nricFin":"S1234567A","compulsoryEditableFields":[{"field":"nricFin","makeEditable":false}]}"""
            openProfile(backend, "Postal code", locked) { ui ->
                assertTrue(ui.field("S*****") != null && ui.field("S1234567A") == null)
                // The eye beside the number: the one button that holds no text.
                ui.all().first { node ->
                    node.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
                        nodes(node).none { it.config.getOrNull(SemanticsProperties.Text) != null }
                }.config[SemanticsActions.OnClick].action!!()
                // The eye opens a password dialog.
                ui.waitFor { "Enter password" in ui.texts() }
                // The password field is found by the prompt text it holds.
                ui.setText(ui.fieldOf("Please verify your identity to continue."), "wrong-pass")
                // waitFor passes on its first try, after one settle and layout, so the typed text
                // lands before Confirm.
                ui.waitFor { true }
                // pick takes the last Confirm, which is the dialog's.
                ui.pick("Confirm")
                // A wrong password shows the error and leaves the number masked.
                ui.waitFor { "The e-mail or the password is wrong" in ui.texts() }
                assertTrue(ui.field("S1234567A") == null)
                ui.setText(ui.fieldOf("Please verify your identity to continue."), "Staff-pass-1")
                ui.waitFor { true }
                ui.pick("Confirm")
                // The right password shows the number in full and closes the dialog.
                ui.waitFor { ui.field("S1234567A") != null && "Enter password" !in ui.texts() }
            }
        }
    }

    @Test
    fun aPasswordCheckThatCantReachTheServerSaysSoAndNotThatThePasswordIsWrong() {
        TenantServer().use { backend ->
            loadKoinModules(backend.adminHostModule)
            val locked = """{"nricFin":"S1234567A","compulsoryEditableFields":[{"field":"nricFin","makeEditable":false}]}"""
            openProfile(backend, "Postal code", locked) { ui ->
                ui.all().first { node ->
                    node.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
                        nodes(node).none { it.config.getOrNull(SemanticsProperties.Text) != null }
                }.config[SemanticsActions.OnClick].action!!()
                ui.waitFor { "Enter password" in ui.texts() }
                ui.setText(ui.fieldOf("Please verify your identity to continue."), "Staff-pass-1")
                ui.waitFor { true }
                // With the backend closed after the password is typed, Confirm's request can't
                // connect.
                backend.close()
                ui.pick("Confirm")
                // Either message ends the wait, so a wrong-password message fails on the assert
                // below rather than as a timeout.
                ui.waitFor { ui.texts().any { it.startsWith("Failed to connect") || it == "The password is wrong" } }
                assertTrue(ui.texts().toString(), "The password is wrong" !in ui.texts() && ui.field("S1234567A") == null)
            }
        }
    }

    @Test
    fun aMarriedMalaysiansSpousePhoneTakesThePickedCode() {
        TenantServer().use { backend ->
            val married = """{"statutoryCountry":"Malaysia","maritalStatus":"Married","phoneNumberPrefix":"+60","spousePhoneNumber":"81112222","spousePhoneNumberPrefix":"+65"}"""
            openProfile(backend, "Postal code", married) { ui ->
                // The spouse's code: the staff member's own is +60.
                ui.tap("+65")
                ui.waitFor { "Indonesia (+62)" in ui.texts() }
                ui.tap("Indonesia (+62)")
                // Only the spouse's row takes it (the emergency contacts' codes stay +65).
                ui.waitFor { "+62" in ui.texts() && ui.texts().count { it == "+65" } == 4 }
                ui.save()
                // The save carries the spouse's new code.
                ui.waitFor { ui.profile(backend).contains(""""spousePhoneNumberPrefix":"+62"""") }
                // The staff member's own code stays as it was.
                assertTrue(ui.profile(backend), """"phoneNumberPrefix":"+60"""" in ui.profile(backend))
            }
        }
    }

    @Test
    fun aBlueCardHoldersProfileAsksForTheFirstPrDateAndNotTheWorkPermit() {
        // The profile is set to the Blue card type before the screen opens; the wait is on the
        // First PR date label.
        TenantServer().use { backend ->
            openProfile(backend, "First PR date", """{"cardType":"Blue"}""") { ui ->
                assertTrue(ui.texts().toString(), "Work Permit" !in ui.texts() && "Student pass date" !in ui.texts())
            }
        }
    }

    /**
     * Bundles the screen helpers built in openProfile with the staff token, for checks that run
     * while the activity is alive.
     */
    private class Ui(
        val all: () -> List<SemanticsNode>,
        val texts: () -> List<String>,
        val waitFor: (() -> Boolean) -> Unit,
        val tap: (String) -> Unit,
        val token: String,
    ) {
        /** The Save on the screen's last page (its Signature tab), which checks the profile and submits it. */
        fun save() {
            // SAVE is on the Signature tab only, so the tab is opened first and SAVE awaited.
            tap("Signature")
            waitFor { "SAVE" in texts() }
            tap("SAVE")
        }

        /** Taps the last node of that text that something clickable holds (a dialog's over the screen's). */
        fun pick(text: String) = all().last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
            .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!()

        /**
         * Null when no field holds exactly that text; the whole AnnotatedString is compared.
         */
        fun field(value: String) = all().firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText) == AnnotatedString(value) }

        /** The text field under that label. */
        fun fieldOf(label: String) = all().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString()?.removeSuffix(" *") == label }
            .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsProperties.EditableText) != null } }

        /**
         * Throws when the node has no SetText action.
         */
        fun setText(node: SemanticsNode, text: String) = node.config[SemanticsActions.SetText].action!!(AnnotatedString(text))

        /** The staff member's profile as the backend holds it. */
        fun profile(backend: TenantServer): String =
            (URL("${backend.url}associate").openConnection() as HttpURLConnection).run {
                // The login token makes the backend return this staff member's profile. Reading
                // inputStream sends the request and throws on an error status.
                setRequestProperty("Authorization", "Bearer $token")
                inputStream.readBytes().decodeToString()
            }
    }

    /** Logs the seed staff member in on the backend and opens the menu's Profile, once the text shown shows. */
    private fun openProfile(backend: TenantServer, shown: String, change: String? = null, check: (Ui) -> Unit) {
        // Logs in with the seed's credentials; reading the response sends the POST and waits for
        // its answer.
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
        // The staff member's profile changed on the backend first, when the test asks.
        if (change != null) (URL("${backend.url}associate").openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("Authorization", "Bearer $token")
            outputStream.write(change.toByteArray())
            // Reading the response makes the PUT complete before the screen loads the profile.
            inputStream.readBytes()
        }
        // The app reads its session from these preferences through the SessionStore bound in Koin.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
        loadKoinModules(module { single { SessionStore(prefs) } })
        SessionStore(prefs).apply {
            multiTenantBaseUrl = backend.url
            activeRole = "Staff"
            staffProfile = StaffProfile(id = "s1", name = "Ana Staff")
        }
        // commit writes synchronously, so the token is stored before the activity starts.
        prefs.edit().putString("associateToken", token).commit()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val menu = activity.get().openMenu<MenuFragment>(MenuContainerFragment())
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            // Depth-first search for the first ViewRootForTest in a view's tree; null if there is
            // none.
            fun rootOf(view: View): ViewRootForTest? = view as? ViewRootForTest
                ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rootOf(g.getChildAt(it)) } }
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            // The windows over the activity's: the family form is a dialog of its own.
            fun popups(): List<View> {
                // WindowManagerGlobal and its mViews field are reached by reflection; mViews holds
                // the root view of each added window.
                val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
                @Suppress("UNCHECKED_CAST")
                val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
                // Drops the activity's own window and any window not shown.
                return views.filter { it !== activity.get().window.decorView && it.isShown }
            }
            // The screen's nodes come first, so pick's use of last lands on a dialog's node.
            fun all() = nodes(root.semanticsOwner.unmergedRootSemanticsNode) +
                popups().mapNotNull(::rootOf).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            // The compulsory star is dropped here, while tap still matches the raw text.
            fun texts() = all().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString()?.removeSuffix(" *") }
            // 50 tries of 100 ms real time, each with a settle and a layout. On timeout the error
            // lists the texts and the editable values.
            fun waitFor(done: () -> Boolean) {
                (1..50).firstOrNull { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); done() }
                    ?: error(texts().toString() + all().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText) })
            }
            // The first node of that text that something clickable holds (a tab, not the page's heading of that name).
            fun tap(text: String) = all().filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .firstNotNullOf { generateSequence(it) { node -> node.parent }.firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            // Settles the first composition before Profile is tapped.
            settle()
            tap("Profile")
            // The e-mail field fills once the profile has loaded from the backend.
            waitFor { "Personal details" in texts() && all().any { it.config.getOrNull(SemanticsProperties.EditableText) == AnnotatedString("staff@example.com") } }
            // The test's own text is awaited, since some sections show only after the profile
            // loads.
            waitFor { shown in texts() }
            // Ui receives references to these local helpers, which work until the finally block
            // destroys the activity.
            check(Ui(::all, ::texts, ::waitFor, ::tap, token))
        } finally {
            // Takes the activity through its teardown, then drains the main looper of the work
            // that posts.
            activity.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Flattens a semantics subtree in pre-order; the eye-button search uses it to check that no
     * text lies below a button.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
