/*
 * Tests the payslip destination registered into a NavHost, running in Robolectric against a
 * LocalServer with canned answers for assignment, payslip, download and payroll-form paths. Each
 * test calls open, which registers the answers, binds a SessionStore and an empty RealmSource in
 * Koin, sets the base URL and the Staff role, composes, and polls until "June 2025" shows. All
 * interaction goes through unmerged semantics. nodes idles the looper and lays out before every
 * read, and click climbs from a text to its nearest clickable ancestor. Assertions check the
 * method, uri and body that the server recorded.
 */
package payslip.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.attachment.RealmSource
import app.attachment.SessionStore
import app.navigation3.PayslipRoutes
import app.navigation3.registerPayslipDestination
import app.network.LocalServer
import forms.FormNavigator
import io.realm.kotlin.types.RealmObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.reflect.KClass

/**
 * The staff graph's payslip route: a payslip ticked in its year tab is sent by its Email button;
 * one with a password, tapped, asks for it in the first commit's prompt and downloads with it, as
 * several picked ones do by their ids; a refused password shows in the prompt; the Tax filing tab
 * lists the assignment's payroll forms.
 */
@RunWith(RobolectricTestRunner::class)
class PayslipsScreenTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own server with
     * fresh answers and an empty request log.
     */
    private val server = LocalServer()

    /**
     * Runs after every test, including failed ones, so the server is closed and Koin is cleared.
     */
    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    /**
     * Pre-order flattening of the unmerged tree, so each text and each button is its own node.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(root: RootForTest): List<SemanticsNode> {
        // 20 × 50 ms = 1 s of looper time before each read lets clicks, dialogs and recompositions
        // land.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        root.measureAndLayoutForTest()
        return all(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Throws NoSuchElementException if the view holds no compose host.
     */
    private fun rootOf(v: View): RootForTest {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        return views(v).first { it is RootForTest } as RootForTest
    }

    /**
     * Finds the first node whose text matches exactly, then walks up its parents to the first one
     * with OnClick. This works when the clickable modifier sits on an ancestor of the label.
     */
    private fun List<SemanticsNode>.click(text: String) = first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
        .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
        .config[SemanticsActions.OnClick].action!!()

    /**
     * The year is fixed at 2025 in both paymentDate and year. The 2024 test replaces both through
     * String.replace.
     */
    private fun payslip(id: String, month: String, password: String) =
        """{"_id":"$id","clientName":"Acme","paymentDate":"30 $month 2025","month":"$month","year":"2025","payslipPassword":"$password"}"""

    /** Opens the route over the test server, which holds the payslips given (one of June 2025 with the given password status by default). */
    private fun open(payslipPassword: String, payslips: List<String> = listOf(payslip("p1", "June", payslipPassword))): RootForTest {
        // The single active assignment a1 is the id that the payroll-form request must carry (see
        // 523).
        server.answer("GET", "/assignment", """[{"_id":"a1","clientName":"Acme","jobOrderName":"Packer","status":"Active","statutoryCountry":"Singapore"}]""")
        // The given payslip objects are joined inside payslipList.
        server.answer("GET", "/payslip/sg", """{"payslipList":[${payslips.joinToString(",")}]}""")
        // Every SessionStore below wraps this one preferences file, so the URL and role set at 426
        // reach the Koin-bound store and the destination's store alike.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
        // Realm's native store can't run here: the chat store that the unread counts read holds nothing.
        val store = object : RealmSource {
            // Hands the entity back unchanged, with nothing stored.
            override suspend fun <T : RealmObject> save(entity: T): T = entity
            // Always finds nothing.
            override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = null
        }
        // loadKoinModules adds these to the running Koin context, which the @After stopKoin
        // clears.
        loadKoinModules(module { single { SessionStore(prefs) }; single<RealmSource> { store } })
        // The base URL gets a trailing slash after server.url.
        SessionStore(prefs).apply { multiTenantBaseUrl = "${server.url}/"; activeRole = "Staff" }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val navController = rememberNavController()
            val scaffoldState = rememberScaffoldState()
            val scope = rememberCoroutineScope()
            NavHost(navController, startDestination = PayslipRoutes.PAYSLIP.value) {
                // The destination receives a new SessionStore over the same prefs, plus two no-op
                // callbacks.
                registerPayslipDestination(this, activity, SessionStore(prefs), scaffoldState, FormNavigator(activity), {}, {}, navController, scope,
                    app.attachment2.AttachmentViewModel())
            }
        }
        val root = rootOf(activity.window.decorView)
        fun texts() = nodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        // The payslips come on an IO thread.
        (1..50).firstOrNull { Thread.sleep(100); "June 2025" in texts() } ?: error(texts().toString())
        return root
    }

    @Test
    fun aTickedPayslipIsSentByEmailAndTicksTheWholeYear() {
        // Without this answer, the send POST would find no registered reply.
        server.answer("POST", "/payslip/sg/sendPayslip", """{"message":"Sent"}""")
        // Uses an empty payslipPassword. The prompt tests pass "standard format" instead.
        val root = open("")
        // Boxes come in semantics order, header first.
        fun boxes() = nodes(root).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        // The header's select-all box comes first, then the row's.
        boxes().last().config[SemanticsActions.OnClick].action!!()
        // The only payslip of 2025 ticked ticks the whole year.
        assertEquals(listOf(ToggleableState.On, ToggleableState.On), boxes().map { it.config[SemanticsProperties.ToggleableState] })
        nodes(root).click("EMAIL")
        // Polls for up to 50 × 100 ms of real time, pumping the looper on each try. It returns the
        // first POST, or null after all tries.
        val sent = (1..50).firstNotNullOfOrNull { Thread.sleep(100); nodes(root); server.requests.firstOrNull { it.method == "POST" } }
        assertEquals("/payslip/sg/sendPayslip", sent?.uri)
        // The body lists only the ticked id.
        assertEquals("""{"payslipFormIds":["p1"]}""", sent?.body)
    }

    @Test
    fun theSelectAllBoxStaysTickedWhenTheYearSwipedToHasItsLastPayslipTicked() {
        // p2 becomes "30 June 2024" with year 2024, so the payslips fall into two years.
        val root = open("", listOf(payslip("p1", "June", ""), payslip("p2", "June", "").replace("2025", "2024")))
        fun boxes() = nodes(root).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        // Ticks the select-all box of the year shown first.
        boxes().first().config[SemanticsActions.OnClick].action!!()
        // A swipe, not a tab: the years' pager (inside the Payslip tab's) scrolls to 2024 with select-all still on.
        nodes(root).last { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null && it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            .config[SemanticsActions.ScrollToIndex].action!!(1)
        // After the swipe, the last box is a row of the 2024 payslip.
        boxes().last().config[SemanticsActions.OnClick].action!!()
        assertEquals(ToggleableState.On, boxes().first().config[SemanticsProperties.ToggleableState])
    }

    /** Types the password into the prompt that shows and taps its Download. */
    private fun enterPassword(root: RootForTest, password: String): RootForTest {
        nodes(root)
        // Takes the compose root of the dialog most recently shown, which is the password prompt.
        val dialog = rootOf(ShadowDialog.getLatestDialog().window!!.decorView)
        // The first node that accepts SetText is the password field.
        nodes(dialog).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(password))
        nodes(dialog).click("Download")
        // Returned so a caller can read any message the same prompt shows afterwards.
        return dialog
    }

    /**
     * Returns the first recorded request whose uri contains path, or null once 50 tries of 100 ms
     * have passed.
     */
    private fun sent(root: RootForTest, path: String) =
        (1..50).firstNotNullOfOrNull { Thread.sleep(100); nodes(root); server.requests.firstOrNull { path in it.uri } }

    @Test
    fun aPayslipWithAPasswordAsksForItAndDownloadsWithIt() {
        server.answer("GET", "/payslip/sg/download", """{"fileName":"Payslip","base64":"JVBERi0xLjQ="}""")
        val root = open("standard format")
        nodes(root).click("June 2025")
        // The padded password is typed so the assertion below can show it is sent trimmed.
        enterPassword(root, " secret ")
        // The download is a GET with view=true, the payslip id and the password in the query.
        assertEquals("/payslip/sg/download?view=true&payslipId=p1&password=secret", sent(root, "download")?.uri)
    }

    @Test
    fun severalPickedPayslipsWithAPasswordAreDownloadedByTheirIds() {
        server.answer("POST", "/payslip/sg/downloadMultiple", """[{"fileName":"Payslip","base64":"JVBERi0xLjQ="}]""")
        // Both payslips are in 2025 (June and May), so one year page holds them.
        val root = open("", listOf(payslip("p1", "June", "standard format"), payslip("p2", "May", "standard format")))
        // The year's select-all box picks both.
        nodes(root).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!()
        // With password-protected payslips ticked, this opens the same prompt as a single tap.
        nodes(root).click("DOWNLOAD ALL")
        enterPassword(root, "secret")
        val request = sent(root, "downloadMultiple")
        assertEquals("/payslip/sg/downloadMultiple", request?.uri)
        // The ids go in row order, together with the typed password, in one POST body.
        assertEquals("""{"payslipFormIds":["p1","p2"],"password":"secret"}""", request?.body)
    }

    @Test
    fun aRefusedPasswordAsksForItAgain() {
        // Status 400 with a message, so the download is refused.
        server.answer("GET", "/payslip/sg/download", """{"message":"Wrong password"}""", 400)
        val root = open("standard format")
        nodes(root).click("June 2025")
        // The prompt is kept, because the error must show inside it.
        val dialog = enterPassword(root, "wrong")
        fun texts() = nodes(dialog).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        (1..50).firstOrNull { Thread.sleep(100); nodes(root); "The password is wrong. Please try again." in texts() } ?: error(texts().toString())
    }

    @Test
    fun theTaxFilingTabListsTheAssignmentsPayrollForms() {
        // A single IR8A form, for the 2024 period.
        server.answer("GET", "/payroll/sg/form", """[{"_id":"f1","periodStart":"2024-01-01T00:00:00.000Z","periodEnd":"2024-12-31T00:00:00.000Z","paymentDate":"2025-03-01T00:00:00.000Z","clientName":"Acme","formName":"IR8A"}]""")
        val root = open("")
        nodes(root).click("Tax filing")
        fun texts() = nodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        (1..50).firstOrNull { Thread.sleep(100); "IR8A" in texts() } ?: error(texts().toString())
        // The forms are fetched for assignment a1 from the assignment list.
        assertEquals("/payroll/sg/form?assignmentId=a1", server.requests.first { "payroll" in it.uri }.uri)
        assert("2024" in texts())
    }
}
