/*
 * Sets ManagerClaimsHome as the content of a bare ComponentActivity, with the view model taken
 * straight from Koin, so the assertions can read its pending-claims state as well as the screen.
 * Each test answers the claim list and the decision POST from a LocalServer. It finds the Compose
 * root by walking the window's view tree and clicks by label through the semantics tree. The
 * approve test replaces the GET answer with an empty list after clicking and waits for the pending
 * list to empty. The reject test works inside the remarks dialog, whose Compose root is found from
 * the latest Robolectric dialog's window.
 */
package app.claims

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.network.LocalServer
import com.lordazo.features.managerclaim.data.remote.ManagerClaimApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The manager's Claims (ManagerClaimsHome) with the view model the application's Koin modules give:
 * the pending claims from the tenant backend show in the first commit's claims section, and a
 * pending claim's Approve sends its approval and takes it off the pending list, and its Reject asks
 * for remarks, sends none while they are blank, and sends the rejection with them.
 */
@RunWith(RobolectricTestRunner::class)
class ManagerClaimsHomeTest {
    /**
     * Stops Koin after each test so the next test's view model comes from a fresh context.
     */
    @After
    fun stop() = stopKoin()

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun approvingAPendingClaimSendsItAndTakesItOffTheList() {
        LocalServer().use { server ->
            server.answer("GET", "/claim", """[{"_id":"c1","associateName":"Sam Tan","claimType":"Meal","status":"Pending","receiptAmount":"12.50","currency":"SGD"}]""")
            // The approval endpoint answers with the claim marked Approved.
            server.answer("POST", "/claim/approve", """{"_id":"c1","status":"Approved"}""")
            server.api(ManagerClaimApi::class.java)
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            // Taken from Koin rather than constructed, so the test runs the app's own wiring; the
            // fields read later belong to this instance.
            val viewModel = KoinJavaComponent.get<ManagerClaimsViewModel>(ManagerClaimsViewModel::class.java)
            activity.setContent { ManagerClaimsHome(viewModel) }
            // Flattens the view hierarchy depth-first, since the Compose host is found by type
            // rather than by position.
            fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
            val root = views(activity.window.decorView).first { it is RootForTest } as RootForTest
            fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            fun texts() = settle().let { nodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }
            (1..50).firstOrNull { Thread.sleep(100); "Sam Tan" in texts() }
            // The waiting loop above doesn't fail on timeout, so this assertion is the real check.
            // "Pending (1)" counts the single claim in the GET answer.
            assertTrue(texts().toString(), "Sam Tan" in texts() && "Pending (1)" in texts())

            // Invokes the OnClick of the nearest clickable ancestor of the Approve text.
            nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Approve" }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            // The decided claim is no longer pending on the server, whose lists load again.
            server.answer("GET", "/claim", "[]")
            (1..50).firstOrNull { Thread.sleep(100); settle(); viewModel._pendingClaims.value.data?.isEmpty() == true }
            // Exactly one POST must have been sent.
            val approval = server.requests.single { it.method == "POST" }
            // The body names claim c1 with action approve; the failure message shows the body.
            assertTrue(approval.body, approval.body.contains(""""claimId":"c1"""") && approval.body.contains(""""action":"approve""""))
            // The loop before doesn't fail on timeout, so the list itself is compared to empty
            // here.
            assertEquals(emptyList<Any>(), viewModel._pendingClaims.value.data)
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun rejectingAPendingClaimNeedsRemarksAndSendsThem() {
        LocalServer().use { server ->
            server.answer("GET", "/claim", """[{"_id":"c2","associateName":"Ann Lee","claimType":"Taxi","status":"Pending","receiptAmount":"30.00","currency":"SGD"}]""")
            // A rejection goes to the same path as an approval; per the assertion below, only the
            // action and remarks in its body differ.
            server.answer("POST", "/claim/approve", """{"_id":"c2","status":"Rejected"}""")
            server.api(ManagerClaimApi::class.java)
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            val viewModel = KoinJavaComponent.get<ManagerClaimsViewModel>(ManagerClaimsViewModel::class.java)
            activity.setContent { ManagerClaimsHome(viewModel) }
            fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
            // Lets one search find the root of either the activity's window or the dialog's
            // window.
            fun root(v: View) = views(v).first { it is RootForTest } as RootForTest
            fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            fun texts(r: RootForTest) = settle().let { nodes(r.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }
            // Takes the last matching node rather than the first, so where a root shows a label
            // twice, such as a title and a button, the later one in depth-first order is clicked.
            fun click(r: RootForTest, text: String) = nodes(r.semanticsOwner.unmergedRootSemanticsNode)
                .last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            val screen = root(activity.window.decorView)
            (1..50).firstOrNull { Thread.sleep(100); "Ann Lee" in texts(screen) }
            // Reject on the card only opens the remarks dialog; nothing is sent yet.
            click(screen, "Reject")
            // Lets the dialog show before its window is read.
            settle()
            // The dialog has its own window, so its Compose root is searched from that window's
            // decor view.
            val dialog = root(ShadowDialog.getLatestDialog().window!!.decorView)

            // Blank remarks: the dialog says so and nothing is sent.
            click(dialog, "Reject")
            // The validation message appears inside the dialog's root.
            assertTrue(texts(dialog).toString(), "Please enter remarks." in texts(dialog))
            // Blank remarks stop the request from being sent.
            assertTrue(server.requests.none { it.method == "POST" })

            // The first node with a SetText action is the dialog's text field, filled as if typed.
            nodes(dialog.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action!!(AnnotatedString("No receipt"))
            // Applies the new text to state before the click reads it.
            settle()
            click(dialog, "Reject")
            (1..50).firstOrNull { Thread.sleep(100); settle(); viewModel._pendingClaims.value.data?.isEmpty() == true }
            // single also proves the earlier blank attempt sent nothing.
            val rejection = server.requests.single { it.method == "POST" }.body
            // The body carries the claim id, action reject and the typed remarks.
            assertTrue(rejection, rejection.contains(""""claimId":"c2"""") && rejection.contains(""""action":"reject"""") && rejection.contains(""""rejectionRemarks":"No receipt""""))
            // A finished decision leaves no claim selected in the view model.
            assertEquals(null, viewModel.selectedClaimId.value)
        }
    }
}
