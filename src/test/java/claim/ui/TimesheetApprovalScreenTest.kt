package claim.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import app.attachment.RealmSource
import app.attachment.SessionStore
import app.manager.menu.ManagerMenuAction
import app.navigation3.NavAction
import app.network.LocalServer
import app.timesheet.ui2.PelviVanViewModel
import com.lordazo.features.managercore.presentation.ManagerMenuFragment
import com.lordazo.features.pelvivan.data.remote.PelviVanApi
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import forms.FormNavigator
import io.realm.kotlin.types.RealmObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.reflect.KClass

/**
 * The manager's approval screen of an associate's timesheets (ScreenContentInvoker case 3,
 * TimesheetUi.showTimesheetApprovalScreen, drawing the first commit's PelviVanScreen2), with the
 * view model the application's Koin modules give: the associate's pending timesheets, loaded from
 * the tenant backend, show a page a week (each timesheet as the first commit's row, TimesheetItem),
 * and approving the ticked one sends it and marks it approved.
 */
@RunWith(RobolectricTestRunner::class)
class TimesheetApprovalScreenTest {
    @After
    fun stop() = stopKoin()

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun approvingTheCheckedTimesheetSendsIt() {
        LocalServer().use { server ->
            server.answer("GET", "/timesheet", """[{"associateId":"a1","associateName":"Sam Tan","timesheets":[""" +
                """{"_id":"t1","associateName":"Sam Tan","clockInTime":"2026-12-15T01:00:00.000Z"},""" +
                """{"_id":"t2","associateName":"Sam Tan","clockInTime":"2026-12-16T01:00:00.000Z"}]}]""")
            server.answer("POST", "/timesheets/approve", "[]")
            // The backend's timesheets carry no manager status; the pending list's are pending.
            val (activity, viewModel) = open(server, "Pending")
            fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
            fun root(v: View) = views(v).first { it is RootForTest } as RootForTest
            fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            fun texts(r: RootForTest) = settle().let { nodes(r.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }
            fun click(r: RootForTest, pick: (SemanticsNode) -> Boolean) = nodes(r.semanticsOwner.unmergedRootSemanticsNode).first(pick)
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            val screen = root(activity.window.decorView)
            fun label(text: String): (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
            fun boxes() = nodes(screen.semanticsOwner.unmergedRootSemanticsNode).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            // The first commit's body: the associate's card, the week's tab, each timesheet as the first commit's row.
            assertEquals(listOf("Sam Tan", "Month: ", "Dates: ", "Role: ", "Last submitted ", "Week 3", "Tuesday, 15 December", "Time:"), texts(screen).take(8))
            assertTrue("Pending" in texts(screen) && "APPROVE " in texts(screen))

            // The week's box ticks both of its pending timesheets, and unticks them again.
            boxes()[0].config[SemanticsActions.OnClick].action!!()
            assertTrue("APPROVE (2)" in texts(screen))
            boxes()[0].config[SemanticsActions.OnClick].action!!()
            assertTrue("APPROVE " in texts(screen))
            // The first day's timesheet is ticked in its row, then approved.
            boxes()[1].config[SemanticsActions.OnClick].action!!()
            settle()
            click(screen, label("APPROVE (1)"))
            (1..50).firstOrNull { Thread.sleep(100); settle(); server.requests.any { it.method == "POST" } }
            assertEquals("""{"timesheetIds":["t1"],"action":"approve"}""", server.requests.single { it.method == "POST" }.body)
            // The answer (ApproveAssociateTimesheetsAction) approves the checked one in the associate and unchecks it.
            fun decided() = (viewModel.selectedAssociate.value as TimesheetByAssociate).timesheets
            (1..50).firstOrNull { settle(); decided().first().managerStatus == "Approved" || run { Thread.sleep(100); false } }
            val decided = decided()
            assertEquals(listOf(Triple("t1", "Approved", false), Triple("t2", "Pending", false)), decided.map { Triple(it.id, it.managerStatus, it.isChecked) })
        }
    }

    /**
     * The rating dialog of an approved timesheet (RatingScreenHost, opened by the row's Review): the incentive is
     * typed key by key, each key after what the field shows, and the amount sent is the one typed.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun ratingTheApprovedTimesheetSendsTheTypedIncentive() {
        LocalServer().use { server ->
            server.answer("GET", "/timesheet", """[{"associateId":"a1","associateName":"Sam Tan","timesheets":[""" +
                """{"_id":"t1","associateName":"Sam Tan","clockInTime":"2026-12-15T01:00:00.000Z","timesheetRating":{"allowIncentives":true}}]}]""")
            val (activity, _) = open(server, "Approved")
            click(views(activity.window.decorView).first { it is RootForTest } as RootForTest, "Review")
            settle()
            val dialog = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOf { d -> views(d.window!!.decorView).firstOrNull { it is RootForTest } as RootForTest? }
            "7.5".forEach { key ->
                settle()
                val field = nodes(dialog).first { it.config.getOrNull(SemanticsActions.SetText) != null }
                field.config[SemanticsActions.SetText].action!!(AnnotatedString((field.config.getOrNull(SemanticsProperties.EditableText)?.text ?: "") + key))
            }
            click(dialog, "Submit")
            (1..50).firstOrNull { Thread.sleep(100); settle(); server.requests.any { it.method == "POST" } }
            assertEquals(7.5, JSONObject(server.requests.single { it.method == "POST" }.body).getDouble("incentive"), 0.0)
        }
    }

    /** A rating below the range's start is raised to it, and the incentive tagged to that rating is sent. */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aRatingBelowTheRangeIsRaisedToItsStartWithItsTaggedIncentive() {
        LocalServer().use { server ->
            server.answer("GET", "/timesheet", """[{"associateId":"a1","associateName":"Sam Tan","timesheets":[""" +
                """{"_id":"t1","associateName":"Sam Tan","clockInTime":"2026-12-15T01:00:00.000Z","timesheetRating":{"allowTimesheetRating":true,""" +
                """"ratingRangeStart":2,"ratingRangeEnd":5,"incentiveLogic":"Tagged To Rating","taggedToRatingIncentives":[{"rating":2,"incentive":12.5}]}}]}]""")
            val (activity, _) = open(server, "Approved")
            click(views(activity.window.decorView).first { it is RootForTest } as RootForTest, "Review")
            settle()
            val window = ShadowDialog.getShownDialogs().filter { it.isShowing }.first { d -> views(d.window!!.decorView).any { it is RatingBar } }.window!!.decorView
            views(window).filterIsInstance<RatingBar>().single().rating = 1f
            click(views(window).first { it is RootForTest } as RootForTest, "Submit")
            (1..50).firstOrNull { Thread.sleep(100); settle(); server.requests.any { it.method == "POST" } }
            val sent = JSONObject(server.requests.single { it.method == "POST" }.body)
            assertEquals(2.0, sent.getDouble("rating"), 0.0)
            assertEquals(12.5, sent.getDouble("incentive"), 0.0)
        }
    }

    // The rating dialog's tests find their views and nodes, settle the looper and click a node by its text with these.
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    private fun nodes(r: RootForTest): List<SemanticsNode> = generateSequence(listOf(r.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap { n -> n.children }.ifEmpty { null } }.flatten().toList()
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    private fun click(r: RootForTest, text: String) = settle().let { nodes(r).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text } }
            .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!()

    /**
     * The pending list's screen (ScreenContentInvoker) over the associate that [server] answers, its timesheets
     * given [status]; the session and the view model come from Koin, as the manager's menu gives them.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun open(server: LocalServer, status: String): Pair<ComponentActivity, PelviVanViewModel> {
        server.api(PelviVanApi::class.java)
        val session = SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0))
        // Realm's native store can't run on this machine: the chat store behind the unread counts holds nothing.
        val store = object : RealmSource {
            override suspend fun <T : RealmObject> save(entity: T): T = entity
            override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = null
        }
        loadKoinModules(module { single { session }; single<RealmSource> { store } })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = KoinJavaComponent.get<PelviVanViewModel>(PelviVanViewModel::class.java)
        viewModel.loadAssociateTimesheets(viewModel.pendingAssociateUiState, "nextApprovers", true)
        (1..50).firstOrNull { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); viewModel.pendingAssociateUiState.value.data != null }
        val associate = viewModel.pendingAssociateUiState.value.data!!.single()
        associate.timesheets.forEach { it.managerStatus = status }
        viewModel.onSelectedAssociateChanged(associate)
        val nav = NavController(activity)
        activity.setContent {
            ScreenContentInvoker(activity, session, FormNavigator(activity), rememberScaffoldState(), viewModel, true, "Pending",
                ManagerMenuAction(ManagerMenuFragment(), activity), NavAction(1, nav), NavAction(1, nav), {}, NavAction(1, nav), 0)
                .invoke(currentComposer, 1)
        }
        return activity to viewModel
    }
}
