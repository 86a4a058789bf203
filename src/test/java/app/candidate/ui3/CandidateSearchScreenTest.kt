package app.candidate.ui3

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.fragment.app.FragmentActivity
import app.attachment.SessionStore
import app.network.LocalServer
import backend.TenantServer
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.candidatecore.presentation.CandidateMenuContainerFragment
import com.lordazo.features.candidatecore.presentation.CandidateMenuFragment
import com.lordazo.features.zalretix.data.remote.ZalreTixApi
import com.lordazo.openMenu
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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

/**
 * The candidate's job search (CandidateSearchScreen), from the candidate menu's home: a job type
 * card opens it on that type, and its chips' filter sheet searches again.
 */
@RunWith(RobolectricTestRunner::class)
class CandidateSearchScreenTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)

    @Before
    fun session() {
        val session = SessionStore(prefs)
        session.candidateProfile = CandidateProfile(id = "c1", name = "Cara")
        loadKoinModules(module { single { session } })
    }

    @After
    fun stop() {
        settle()
        stopKoin()
    }

    @Test
    fun aJobTypeListsTheBackendsJobsOfThatTypeAndTheSheetsTypeSearchesAgain() {
        TenantServer().use { backend ->
            SessionStore(prefs).apply {
                multiTenantBaseUrl = backend.url
                activeRole = "Candidate"
                setCandidateToken("t1", "s1")
            }
            val root = menu()
            awaitText(root) { "Part time" in it }
            click(root, "Part time")
            // The seed's part-time job, and not its permanent one.
            awaitText(root) { "Barista" in it && "Warehouse packer" !in it }

            // The Job type chip opens the sheet on job type: Part time off, Permanent on.
            click(root, "Job type")
            settle()
            val boxes = nodes(root).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            assertEquals(ToggleableState.On, boxes[2].config[SemanticsProperties.ToggleableState])
            boxes[2].config[SemanticsActions.OnClick].action!!()
            boxes[0].config[SemanticsActions.OnClick].action!!()
            settle()
            click(root, "SHOW JOB")
            awaitText(root) { "Warehouse packer" in it && "Barista" !in it }
        }
    }

    @Test
    fun aFailedSearchShowsItsErrorWhoseButtonSearchesAgain() {
        LocalServer().use { server ->
            // A message that speaks of a timeout shows the app's own hint.
            server.answer("GET", "/jobPostings", """{"message":"Gateway timeout"}""", 504)
            server.answer("GET", "/category", "[]")
            server.api(ZalreTixApi::class.java)
            SessionStore(prefs).apply {
                activeRole = "Candidate"
                setCandidateToken("t1", "s1")
            }
            val root = menu()
            awaitText(root) { "Part time" in it }
            val before = searches(server)
            click(root, "Part time")
            val dialog = (1..50).firstNotNullOfOrNull {
                settle(); Thread.sleep(100)
                composeRoot(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
                    ?.takeIf { "Timeout due to internet loading speed. Please refresh and try again" in texts(it) }
            } ?: error(server.requests.toString())
            val searched = searches(server)
            assertTrue(server.requests.toString(), searched > before)
            click(dialog, "OK")
            // The same search goes to the server again.
            (1..50).firstOrNull { settle(); Thread.sleep(100); searches(server) > searched } ?: error(server.requests.toString())
        }
    }

    /** The search's requests: the part-time jobs (home's own job lists sort and filter no type). */
    private fun searches(server: LocalServer) = server.requests.count { "employmentType:Part-Time;" in it.uri }

    private fun menu(): RootForTest {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = activity.openMenu<CandidateMenuFragment>(CandidateMenuContainerFragment())
        settle()
        return (fragment.requireView() as ViewGroup).getChildAt(0) as RootForTest
    }

    private fun composeRoot(view: View?): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(root: RootForTest) = nodes(root.semanticsOwner.unmergedRootSemanticsNode)

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(root: RootForTest) = nodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    private fun click(root: RootForTest, text: String) = nodes(root)
        .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
        .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
        .config[SemanticsActions.OnClick].action!!()

    /** Requests come on an IO thread; Compose lays out what they bring when asked. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun awaitText(root: RootForTest, done: (List<String>) -> Boolean) {
        (1..50).asSequence().map { settle(); Thread.sleep(100); root.measureAndLayoutForTest(); texts(root) }
            .firstOrNull(done) ?: error(texts(root).toString())
    }

    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
}
