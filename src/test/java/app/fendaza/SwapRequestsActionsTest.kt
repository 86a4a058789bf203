/*
 * Runs the staff swap-request paging against a TenantServer backend. The session written to shared
 * preferences points at it, and Koin gets a SessionStore over the same preferences, so the view
 * model reads that session. The refresh goes through FendaZaCallbackAction id 6 and must reset the
 * page counter from 3 to 0. The load-more coroutine is then run directly and must move to page 1,
 * keep the two rows and turn canLoadMoreData off.
 */
package app.fendaza

import android.os.Looper
import app.attachment.SessionStore
import backend.TenantServer
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The staff swap requests: pull-to-refresh (FendaZaCallbackAction's default id) loads the first page
 * from the backend, and the load-more at the list's end asks for the next page, which adds nothing
 * and ends the paging.
 */
@RunWith(RobolectricTestRunner::class)
class SwapRequestsActionsTest {
    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun refreshLoadsTheFirstPageAndLoadMoreEndsOnAnEmptyPage() {
        // No answers are registered here; the backend serves its own pages, two requests on the
        // first and none on the next.
        TenantServer().use { backend ->
            val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
            val session = SessionStore(prefs).apply {
                multiTenantBaseUrl = backend.url
                activeRole = "Staff"
                availableRoles = setOf("Staff")
                staffProfile = StaffProfile(id = "s1", name = "Ana Staff", modulesActive = listOf("Roster"))
            }
            // A separate SessionStore over the same prefs, so the Koin instance sees the values
            // written just above.
            loadKoinModules(module { single { SessionStore(prefs) } })
            val viewModel = GlobalContext.get().get<FendaZaRequestsViewModel>()
            // All callbacks are no-ops; only the view model's state is checked.
            val actions = SwapRequestsActions(viewModel, session, {}, {}, {}, {}, null, {}, {}, {})
            // Polls up to 50 times; on timeout the error shows the swap-requests state.
            fun waitFor(done: () -> Boolean) = (1..50).firstOrNull {
                Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done()
            } ?: error(viewModel.swapRequestsState.value.toString())

            // Page 3 beforehand shows that the refresh resets the counter to 0.
            viewModel.onPageChanged(3)
            FendaZaCallbackAction(actions, 6).invoke()
            waitFor { viewModel.swapRequestsState.value.data != null }
            assertEquals(0, viewModel.pageCounter.intValue)
            assertEquals(listOf("Ben Staff", "Cai Staff"), viewModel.swapRequestsState.value.data!!.map { it.oldShift.associateName })
            // A full first page leaves more to load.
            assertTrue(viewModel.swapRequestsState.value.canLoadMoreData)

            // invokeSuspend is called directly inside runBlocking; the wait below covers the load
            // finishing.
            runBlocking { FendaZaLoadMoreCoroutine(FendaZaSnapshot(viewModel, session), actions, null).invokeSuspend(Unit) }
            waitFor { !viewModel.swapRequestsState.value.isLoadingMoreData }
            assertEquals(1, viewModel.pageCounter.intValue)
            assertEquals(2, viewModel.swapRequestsState.value.data!!.size)
            // The empty next page adds no rows and ends the paging.
            assertFalse(viewModel.swapRequestsState.value.canLoadMoreData)
        }
    }
}
