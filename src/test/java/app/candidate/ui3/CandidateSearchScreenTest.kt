/*
 * Runs the candidate menu under Robolectric with a candidate session and a TenantServer backend.
 * It taps a job type card, then narrows the search again through the filter sheet. A @Before step
 * puts one SessionStore into Koin, and the test writes the base URL, role and token through
 * another store over the same prefs. Helpers flatten the Compose semantics tree to find texts,
 * toggles and click targets. awaitText sleeps in real time because responses come from other
 * threads, while settle advances the main looper's virtual clock.
 */
package app.candidate.ui3

import android.os.Looper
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
import backend.TenantServer
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.candidatecore.presentation.CandidateMenuContainerFragment
import com.lordazo.features.candidatecore.presentation.CandidateMenuFragment
import com.lordazo.openMenu
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.time.Duration

/**
 * The candidate's job search (CandidateSearchScreen) against the stand-in backend, from the
 * candidate menu's home: a job type card opens it on that type, and its chips' filter sheet
 * searches again.
 */
@RunWith(RobolectricTestRunner::class)
class CandidateSearchScreenTest {
    /**
     * This is the prefs file that both SessionStore instances read, so values written through
     * either one are seen by the other.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)

    @Before
    fun session() {
        // The profile is set before the store goes into Koin, and the single definition hands out
        // this same instance.
        val session = SessionStore(prefs)
        session.candidateProfile = CandidateProfile(id = "c1", name = "Cara")
        loadKoinModules(module { single { session } })
    }

    @After
    fun stop() {
        // Lets pending main-thread work finish while Koin is still running.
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
            // The home has to show the job type cards before one can be tapped.
            awaitText(root) { "Part time" in it }
            click(root, "Part time")
            // The search screen (its title the job type) with the seed's part-time job, and not its
            // permanent one.
            awaitText(root) { "PART TIME" in it && "Barista" in it && "Warehouse packer" !in it }

            // The Job type chip opens the sheet on job type: Part time off, Permanent on.
            click(root, "Job type")
            settle()
            // The filter sheet's toggles are found by their state rather than by text, and they
            // are indexed in tree order, so moving the sheet's options changes which box each
            // index means.
            val boxes = nodes(root).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            assertEquals(texts(root).toString(), 4, boxes.size)
            // The box at index 2 starts On for the type that was opened; it is switched off and
            // index 0 is switched on.
            assertEquals(ToggleableState.On, boxes[2].config[SemanticsProperties.ToggleableState])
            // OnClick is called on the toggle node itself, since the box has no text to tap by.
            boxes[2].config[SemanticsActions.OnClick].action!!()
            boxes[0].config[SemanticsActions.OnClick].action!!()
            // Lets the toggles recompose before the sheet's button is tapped.
            settle()
            click(root, "SHOW JOB")
            // The new search replaces the earlier results instead of adding to them.
            awaitText(root) { "Warehouse packer" in it && "Barista" !in it }
        }
    }

    /**
     * Builds the activity, opens the candidate menu and settles so the Compose root exists before
     * its first child is taken.
     */
    private fun menu(): RootForTest {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = activity.openMenu<CandidateMenuFragment>(CandidateMenuContainerFragment())
        settle()
        return (fragment.requireView() as ViewGroup).getChildAt(0) as RootForTest
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(root: RootForTest) = root.measureAndLayoutForTest().let { nodes(root.semanticsOwner.unmergedRootSemanticsNode) }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(root: RootForTest) = nodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    /**
     * Matches the joined text exactly and fails with every current text when none matches, then
     * calls the nearest clickable ancestor.
     */
    private fun click(root: RootForTest, text: String) = (nodes(root)
        .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text } ?: error(texts(root).toString()))
        .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
        .config[SemanticsActions.OnClick].action!!()

    /** Requests come on an IO thread; Compose lays out what they bring when asked. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun awaitText(root: RootForTest, done: (List<String>) -> Boolean) {
        (1..50).asSequence().map { settle(); Thread.sleep(100); root.measureAndLayoutForTest(); texts(root) }
            .firstOrNull(done) ?: error(texts(root).toString())
    }

    /**
     * Each call moves the main looper's clock forward one virtual second in 50 ms steps.
     */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
}
