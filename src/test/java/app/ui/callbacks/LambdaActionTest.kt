/*
 * Runs LambdaAction kind 26 with the session and home view model taken from the global Koin
 * context, so both are the application's own instances. It seeds three recent searches and invokes
 * the action with "d". It then checks that the session list starts with "d" and has lost its last
 * entry, and that the results callback held in the CallbackHolder received the keyword.
 */
package app.ui.callbacks

import androidx.navigation.NavController
import app.attachment.SessionStore
import app.candidate.coroutines.CandidateHomeViewModel
import app.candidate.menu.MenuActionLambda
import app.navigation.routes.NavigationAction
import app.navigation.routes.RouteNavigator
import app.util3.CallbackHolder
import candidate.home.HomeState
import com.lordazo.features.candidatecore.presentation.CandidateMenuFragment
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A search from the candidate home (kind 26): the three newest searches stay in the session, and the results open. */
@RunWith(RobolectricTestRunner::class)
class LambdaActionTest {
    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun aHomeSearchKeepsTheThreeNewestSearchesAndOpensItsResults() {
        // GlobalContext.get() needs Koin to be started already, here by the application that
        // Robolectric creates; stop() ends it after the test.
        val koin = GlobalContext.get()
        val session = koin.get<SessionStore>()
        session.setCandidateRecentSearches(listOf("a", "b", "c"))
        val viewModel = koin.get<CandidateHomeViewModel>()
        val nav = NavController(RuntimeEnvironment.getApplication())
        var opened: List<Any?> = emptyList()
        // Only the fifth argument records anything: it stores the keyword, the query flag, the
        // category and the filter in opened. The other callbacks and navigators only fill the
        // holder.
        val holder = CallbackHolder(
            viewModel, session, {}, RouteNavigator(0, nav), { keyword, asQuery, category, filter -> opened = listOf(keyword, asQuery, category, filter) },
            NavigationAction(0, nav), MenuActionLambda(CandidateMenuFragment(), 0),
        )

        LambdaAction(26, HomeState(viewModel, session), holder).invoke("d")

        // Worked example: seeded [a, b, c] plus "d" gives [d, a, b], so the list keeps three and c
        // drops off.
        assertEquals(listOf("d", "a", "b"), session.getCandidateRecentSearches())
        assertEquals(listOf("d", true, null), opened.take(3))
        assertTrue(opened[3] is CandidateSearchFilter)
    }
}
