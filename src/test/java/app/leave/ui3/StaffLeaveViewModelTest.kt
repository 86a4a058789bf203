/*
 * Drives the leave view model against a local HTTP server that answers the assignment, leave and
 * calendar calls, and checks both what the view model holds and what it sent. Each test takes the
 * view model from the global Koin context and starts a load. It then alternates sleeping the test
 * thread with advancing the main looper until a state field fills, so that background network work
 * and main-thread updates both get to run.
 */
package app.leave.ui3

import android.os.Looper
import app.network.LocalServer
import com.lordazo.features.staffleave.data.remote.StaffLeaveApi
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The leave view model's delete (RemoveLeaveAndDelete): the leave leaves the list at once, and a refused delete keeps its error; its refresh's shared leaves. */
@RunWith(RobolectricTestRunner::class)
class StaffLeaveViewModelTest {

    @After
    fun stop() {
        // Clears the global Koin context after each test, so the next test can start a fresh one.
        stopKoin()
    }

    @Test
    fun aRefusedDeleteHasTakenTheLeaveOffTheListAndKeepsItsError() {
        LocalServer().use { server ->
            server.api(StaffLeaveApi::class.java)
            server.answer("GET", "/assignment", "[]")
            server.answer("GET", "/leave", """[{"_id":"l1","leaveType":"Annual","status":"Draft"},{"_id":"l2","leaveType":"Sick","status":"Pending"}]""")
            server.answer("DELETE", "/leave", """{"message":"Only a draft can be deleted"}""", 400)
            val viewModel = GlobalContext.get().get<StaffLeaveViewModel>()
            // Polls up to 50 times. Each round sleeps 100 ms so network threads can answer,
            // advances the main looper by 50 ms, then checks. The first true ends the wait, and if
            // none comes it fails with the requests the server recorded.
            fun waitFor(what: () -> Boolean) = (1..50).asSequence()
                .map { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); what() }
                .firstOrNull { it } ?: error(server.requests.toString())

            viewModel.loadAssignments()
            waitFor { viewModel.leavesState.data != null }
            viewModel.deleteLeave(viewModel.leavesState.data!!.first())
            // Only already-queued main-looper work runs here, with no sleep to let the 400 answer
            // arrive. So if l1 is already gone, the removal happened before the server replied.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("l2"), viewModel.leavesState.data!!.map { it.id })

            waitFor { viewModel.deleteLeaveState.hasError }
            val delete = server.requests.single { it.method == "DELETE" }
            // The body is the failure message. The quote marks make this match the exact JSON pair
            // rather than any occurrence of l1.
            assertTrue(delete.body, """"leaveId":"l1"""" in delete.body)
            assertEquals(listOf("l2"), viewModel.leavesState.data!!.map { it.id })
        }
    }

    /** The screen's first refresh asks for the shared leaves of the selected assignment, once the assignments have loaded. */
    @Test
    fun theFirstRefreshAsksForTheSharedLeavesOfTheSelectedAssignment() {
        LocalServer().use { server ->
            server.api(StaffLeaveApi::class.java)
            server.answer("GET", "/assignment", """[{"_id":"a1","clientName":"Acme","jobOrderName":"Packer","status":"Active","modulesActive":["Leave"]}]""")
            server.answer("GET", "/leave", "[]")
            server.answer("GET", "/leave/calendar", "[]")
            val viewModel = GlobalContext.get().get<StaffLeaveViewModel>()

            viewModel.refresh()
            (1..50).asSequence().map { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); viewModel.sharedLeavesState.data != null }
                .firstOrNull { it } ?: error(server.requests.toString())
            // single also fails if the calendar was asked for more than once or never.
            val shared = server.requests.single { it.uri.startsWith("/leave/calendar") }
            assertTrue(shared.uri, "assignmentId=a1" in shared.uri)
        }
    }
}
