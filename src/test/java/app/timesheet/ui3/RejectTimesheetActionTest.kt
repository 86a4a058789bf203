/*
 * Tests RejectTimesheetAction against a PelviVanViewModel built from the real repository and use
 * case classes, whose APIs call a LocalServer with canned answers. The test loads the pending
 * shifts through the view model and copies the one shift with only its first timesheet checked. It
 * then calls the action twice, first with whitespace remarks and then with real text. The error,
 * status and message holders and two counters record what the action did, and the server's request
 * log shows whether it posted and what. Between asynchronous steps, until pumps the Robolectric
 * main looper.
 */
package app.timesheet.ui3

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import org.robolectric.RuntimeEnvironment
import app.network.LocalServer
import app.timesheet.ui2.PelviVanViewModel
import com.lordazo.R
import com.lordazo.features.core.domain.GetUnreadItemsUseCase
import com.lordazo.features.core.domain.model.UnreadItem
import com.lordazo.features.managercore.data.remote.ManagerCoreApi
import com.lordazo.features.managercore.data.remote.ManagerCoreRepositoryImpl
import com.lordazo.features.managercore.domain.ManagerGetPeersUseCaseImpl
import com.lordazo.features.pelvivan.data.PelviVanRepositoryImpl
import com.lordazo.features.pelvivan.data.remote.PelviVanApi
import com.lordazo.features.pelvivan.domain.ManagerApproveRejectTimesheetUseCaseImpl
import com.lordazo.features.pelvivan.domain.ManagerGetStaffTimesheetsByShiftUseCaseImpl
import com.lordazo.features.pelvivan.domain.ManagerGetStaffTimesheetsByStaffUseCaseImpl
import com.lordazo.features.pelvivan.domain.ManagerGetTimesheetsByRangeUseCaseImpl
import com.lordazo.features.pelvivan.domain.ManagerRateTimesheetUseCaseImpl
import com.lordazo.features.pelvivan.domain.ManagerRerouteTimesheetUseCaseImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reject dialog's answer: blank remarks are refused, others reject the shift's checked timesheets. */
@RunWith(RobolectricTestRunner::class)
class RejectTimesheetActionTest {
    /**
     * Each test instance gets its own server; stop closes it and stops Koin so neither outlives
     * the test.
     */
    private val server = LocalServer()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    /**
     * One repository backs all six timesheet use cases. Peers come from a separate ManagerCoreApi
     * repository, and unread items come from an inline stub that returns an empty UnreadItem
     * without any request.
     */
    private fun viewModel(): PelviVanViewModel {
        val repository = PelviVanRepositoryImpl(server.api(PelviVanApi::class.java))
        return PelviVanViewModel(
            ManagerApproveRejectTimesheetUseCaseImpl(repository),
            ManagerGetStaffTimesheetsByShiftUseCaseImpl(repository),
            ManagerGetStaffTimesheetsByStaffUseCaseImpl(repository),
            ManagerGetTimesheetsByRangeUseCaseImpl(repository),
            ManagerRateTimesheetUseCaseImpl(repository),
            ManagerRerouteTimesheetUseCaseImpl(repository),
            ManagerGetPeersUseCaseImpl(ManagerCoreRepositoryImpl(server.api(ManagerCoreApi::class.java))),
            object : GetUnreadItemsUseCase { override suspend fun invoke(): UnreadItem = UnreadItem() },
        )
    }

    /**
     * Polls done and idles the main looper between checks so posted coroutine work runs. After 10
     * seconds it returns without failing, which leaves the next assertion to report the timeout.
     */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun blankRemarksAreRefusedAndOthersRejectTheCheckedTimesheets() {
        // Both answers are registered before the view model exists, so the load below finds its
        // routes ready.
        server.answer("POST", "/timesheets/approve", "[]")
        server.answer("GET", "/timesheet", """[{"shiftDate":"2024-05-01","timesheets":[{"_id":"t1"},{"_id":"t2"}]}]""")
        val viewModel = viewModel()
        viewModel.loadTimesheetByShift()
        until { viewModel.pendingShiftUiState.value.data != null }
        // single() fails the test unless exactly one shift came back, which matches the
        // one-element array answered above.
        val loaded = viewModel.pendingShiftUiState.value.data!!.single()
        // Only t1 is checked and t2 stays unchecked, so the posted body must list t1 alone.
        val shift = loaded.copy(timesheets = loaded.timesheets.map { it.copy(isChecked = it.id == "t1") })
        // Clears the GET made by the load, so the later POST checks see only what the action sent.
        server.requests.clear()
        val error = mutableStateOf<String?>(null)
        val status = mutableStateOf("")
        val message = mutableStateOf("")
        var refused = 0
        var submitted = 0
        val reject = RejectTimesheetAction(context, { refused++ }, viewModel, false, null, shift, { submitted++ }, error, status, message)

        // Three spaces count as blank: the error is set, the refused callback runs once, the
        // submit callback never runs and nothing is posted.
        reject("   ")
        assertEquals(context.getString(R.string.error_remarks_required), error.value)
        assertEquals(listOf(1, 0), listOf(refused, submitted))
        assertTrue(server.requests.none { it.method == "POST" })

        reject("Late")
        // The POST goes out asynchronously, so the test waits for it before reading status and
        // message.
        until { server.requests.any { it.method == "POST" } }
        assertEquals(listOf("Rejected", context.getString(R.string.timesheet_rejected_message)), listOf(status.value, message.value))
        assertEquals(1, submitted)
        assertEquals(
            """{"timesheetIds":["t1"],"action":"reject","rejectionRemarks":"Late"}""",
            server.requests.single { it.method == "POST" }.body,
        )
    }
}
