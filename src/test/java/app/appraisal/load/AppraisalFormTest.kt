/*
 * Renders the appraisal form destination inside a small NavHost on a bare ComponentActivity, while
 * a local server answers the appraisal, assignment and submit calls. The tests drive the form
 * through the semantics tree. Helpers collect nodes from the screen and from any dialogs still
 * showing, after idling the main looper. They wait for a text, click the nearest clickable
 * ancestor of a text node and type into the first editable field. openSelfAssessment must run
 * first in those tests: it registers the answers, points the session at the server, composes the
 * graph, navigates to ap2 and waits for its question. Outcomes are read from the recorded POST
 * body and the back stack's current route.
 */
package app.appraisal.load

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import app.attachment.SessionStore
import app.navigation.AppraisalRoute
import app.navigation.registerAppraisalFormsDestination
import app.network.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import java.time.Duration

/** An appraisal opened from the list's route on the first commit's form screen, answered and submitted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class AppraisalFormTest {
    /**
     * One server per test instance, closed in stop.
     */
    private val server = LocalServer()
    /**
     * Assigned inside setContent, so it is usable only once the activity has composed.
     */
    private lateinit var nav: NavHostController
    /**
     * The activity's own Compose root. Dialogs have separate roots, which nodes collects on each
     * call.
     */
    private lateinit var screen: RootForTest

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    /** The nodes of the screen and of the dialogs over it. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> {
        // Twenty 50 ms idles give one second of virtual time, so recompositions and queued
        // coroutines settle before the tree is read.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        // Flattens the view hierarchy depth first, because a Compose root can sit anywhere under a
        // window's decor view.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // Keeps only the dialogs still showing, so a dialog closed with OK no longer contributes
        // nodes.
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { d -> views(d.window!!.decorView).firstOrNull { it is RootForTest } as RootForTest? }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // Each root is laid out before its unmerged tree is walked, so nodes from the last
        // recomposition are present. The screen's nodes come first, so a first() match prefers
        // them over dialog nodes.
        return (listOf(screen) + dialogs).flatMap { it.measureAndLayoutForTest(); all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * Joins each node's text parts into one string and drops nodes without Text.
     */
    private fun texts() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    /**
     * Retries up to 50 times, 20 ms apart, and each try includes the full idle in nodes. If the
     * text never appears, the last read fails the assertion and lists the texts that were seen.
     */
    private fun shown(text: String): List<String> =
        (1..50).asSequence().map { Thread.sleep(20); texts() }.firstOrNull { text in it } ?: texts().also { assertTrue(it.toString(), text in it) }

    private fun click(text: String) {
        // A text node is often not clickable itself, so the walk climbs parents to the first node
        // with OnClick, for example from a button's label to the button.
        val node = nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
    }

    /** Opens the self-assessment ap2 (one compulsory question, by default a text one; no colleagues) from the appraisal graph, its submit answered with [status]. */
    private fun openSelfAssessment(submitBody: String, status: Int = 200,
                                   input: String = """{"fieldName":"Comments","inputType":"Input Text","inputValue":[],"fieldList":[]}""") {
        // The scope is Self-Assessment only, so no colleague step appears. The question's inputs
        // come from input, which by default is one compulsory text field named Comments.
        server.answer("GET", "/appraisal", """{"_id":"ap2","name":"Team 360","type":"360 Review","status":"Pending Staff","clientId":"c1",
            "formReviewSetup":{"scope":["Self-Assessment"],"questionnaires":[{"compulsory":true,"title":"Teamwork","addHoverText":false,
            "hoverText":"","inputs":[$input]}]}}""")
        server.answer("GET", "/assignment", """{"assignmentList":[]}""")
        // status lets a test refuse the submit, as the refused-submit test does with 400.
        server.answer("POST", "/appraisal/associate", submitBody, status)
        // The form's calls go to the session's base URL, so it is set to the server, with a
        // trailing slash, and the role is set to Staff before composing.
        val session = GlobalContext.get().get<SessionStore>().apply { multiTenantBaseUrl = "${server.url}/"; activeRole = "Staff" }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            nav = rememberNavController()
            // An empty "before" destination sits below the appraisal graph, so closing the form
            // pops back to it. Tests check the route for "before".
            NavHost(nav, startDestination = "before") {
                composable("before") {}
                navigation(startDestination = AppraisalRoute.APPRAISAL_FORMS.value, route = "appraisals") {
                    registerAppraisalFormsDestination(this, session, "all", nav)
                }
            }
        }
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        screen = views(activity.window.decorView).first { it is RootForTest } as RootForTest
        // One settling pass lets the NavHost finish its first composition before navigate is
        // called.
        nodes()
        // Goes straight to the 360 view route with the appraisal id, without going through the
        // list.
        nav.navigate("${AppraisalRoute.VIEW_THREE_SIXTY_APPRAISAL.value}/ap2")
        shown("Teamwork")
    }

    /**
     * Types into the first node with a SetText action, which in these forms is the only text
     * field.
     */
    private fun answer(text: String) =
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))

    @Test
    fun aSelfAssessmentIsCheckedThenSubmittedWithItsAnswersAndCloses() {
        openSelfAssessment("[]")
        // A compulsory question left empty stops the submit with its message (the form frame's message dialog).
        click("Submit")
        shown("Please complete the questionnaire.")
        click("OK")
        answer("Helpful")
        click("Submit")
        (1..50).firstOrNull { Thread.sleep(20); nodes(); nav.currentDestination?.route == "before" }
        val post = server.requests.single { it.method == "POST" }
        // The answers are keyed by the input's fieldName, Comments, not by the question's title.
        assertTrue(post.body, post.body.contains("\"answers\":{\"Comments\":\"Helpful\"}") && post.body.contains("\"appraisalId\":\"ap2\""))
        assertEquals("before", nav.currentDestination?.route)
    }

    /**
     * From the start: the staff member's self-assessment (the seed's Team 360) is answered and saved as a draft, then
     * opened again on its answer and submitted; the 360 review with its peers' scope (Peer review) is answered and
     * submitted to two colleagues picked from the client's others.
     */
    @Test
    fun fromTheMenuASelfAssessmentIsSavedAsADraftThenSubmittedAndAPeerReviewGoesToTwoColleagues() {
        // Runs the whole app against its seeded backend and reaches the form through menu taps
        // instead of direct navigation.
        com.lordazo.StaffStart().use { app ->
            fun stored(id: String) = org.json.JSONObject(java.net.URL(app.backend.url + "appraisal?appraisalId=$id").readText())
            app.tap("Appraisal forms")
            app.tap("Perform 360 review")
            app.tap("Team 360")
            app.waitFor { "Teamwork" in app.texts() && "Submit" in app.texts() }
            app.type("Helpful")
            app.tap("Save draft")
            app.waitFor { stored("ap2").optJSONObject("answers")?.optString("Comments") == "Helpful" }
            // Saving a draft leaves the status at Pending Staff. Only Submit moves it to Pending
            // Manager, as the wait below shows.
            assertEquals("Pending Staff", stored("ap2").getString("status"))
            app.tap("Team 360")
            // The reopened form must show the saved answer in its editable field before Submit is
            // tapped.
            app.waitFor { app.nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Helpful" } && "Submit" in app.texts() }
            app.tap("Submit")
            app.waitFor { stored("ap2").optString("status") == "Pending Manager" }
            app.tap("Peer review")
            app.waitFor { "Sam Tan" in app.texts() && "Lee Ng" in app.texts() }
            // Submit with no colleague picked says so.
            app.type("Listens")
            app.tap("Submit")
            // OK dismisses the dialog that the empty colleague choice raised, before the two
            // colleagues are picked.
            app.tap("OK")
            app.tap("Sam Tan")
            app.tap("Lee Ng")
            app.tap("Submit")
            app.waitFor { stored("ap3").optString("status") == "Pending Manager" }
            // The two picked colleagues are sent as their assignment ids, a4 and a5.
            assertEquals(listOf("a4", "a5"), stored("ap3").getJSONArray("assignmentIds").let { ids -> (0 until ids.length()).map { ids.getString(it) } })
            assertEquals("Listens", stored("ap3").getJSONObject("answers").getString("Strengths"))
        }
    }

    /** A compulsory table whose row's checkbox is ticked is answered: the submit goes with the row's list. */
    @Test
    fun aTickedCheckboxInATablesRowIsAnAnswerAndTheSubmitGoes() {
        openSelfAssessment("[]", input = """{"fieldName":"Referees","inputType":"Add Button","inputValue":[],"fieldList":[{"compulsory":true,
            "title":"","addHoverText":false,"hoverText":"","inputs":[{"fieldName":"Skills","inputType":"Checkbox","inputValue":["Cooking"],"fieldList":[]}]}]}""")
        // The only clickable checkbox is the row's Cooking option, and ticking it is the table's
        // only answer.
        nodes().first { it.config.getOrNull(SemanticsProperties.Role) == Role.Checkbox && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
        click("Submit")
        (1..50).firstOrNull { Thread.sleep(20); nodes(); nav.currentDestination?.route == "before" }
        val post = server.requests.single { it.method == "POST" }
        // A table answer is a list with one map per row, keyed by the row's field names.
        assertTrue(post.body, post.body.contains("\"answers\":{\"Referees\":[{\"Skills\":[\"Cooking\"]}]}"))
    }

    /** A refused submit: the frame's error slot tells the server's message once, and the form stays open. */
    @Test
    fun aRefusedSubmitTellsTheServersMessageAndTheFormStays() {
        // The submit is answered with 400 and a message body, which the form must show.
        openSelfAssessment("""{"message":"The review is closed"}""", 400)
        answer("Helpful")
        click("Submit")
        shown("The review is closed")
        click("OK")
        // After OK the message is gone, so it was shown once and not raised again.
        assertTrue(texts().toString(), "The review is closed" !in texts())
        assertTrue("Teamwork" in texts())
        // Exactly one POST means the refused submit was not sent again.
        assertEquals(1, server.requests.count { it.method == "POST" })
    }
}
