/*
 * Builds PelviVanViewModel over a PelviVanRepositoryImpl and a manager core repository that call a
 * LocalServer, with an unread-items use case that throws if it is called. Tests drive the view
 * model by direct load calls and through TimesheetActionHandler, whose integer selects the action.
 * They poll with until and then check the recorded request URIs and the resulting UI states. Each
 * path gets the same reply every time, so paging and filtering are judged from the URIs, not from
 * different replies.
 */
package app.timesheet.ui2

import android.os.Looper
import app.network.LocalServer
import androidx.compose.runtime.mutableStateOf
import app.types.ApprovalListFilter
import app.types.RequestStatus
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import com.lordazo.features.core.domain.GetUnreadItemsUseCase
import com.lordazo.features.core.domain.model.UnreadItem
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
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The manager's timesheet lists: their filters and pages, and the shift that the approval screen shows. */
@RunWith(RobolectricTestRunner::class)
class PelviVanViewModelTest {
    private val server = LocalServer()

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    /**
     * Polls for up to ten real seconds, idling the main looper every 20 ms; it does not fail on
     * timeout, so the assertions that follow report it.
     */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * A fresh view model over this test's server.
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
            ManagerGetPeersUseCaseImpl(ManagerCoreRepositoryImpl(server.api(com.lordazo.features.managercore.data.remote.ManagerCoreApi::class.java))),
            // The lists here never ask for the badge counts.
            object : GetUnreadItemsUseCase { override suspend fun invoke(): UnreadItem = error("not asked") },
        )
    }

    /**
     * One shift whose timesheet t2 clocks in two hours after t1 but is listed first.
     */
    private val shifts = """[{"shiftDate":"2024-05-01","timesheets":[
        {"_id":"t2","clockInTime":"2024-05-01T10:00:00Z"},{"_id":"t1","clockInTime":"2024-05-01T08:00:00Z"}]}]"""

    @Test
    fun aChosenFilterReloadsTheFirstPageInItsOrderAndTheNextPageIsAdded() {
        server.answer("GET", "/timesheet", shifts)
        val viewModel = viewModel()

        // Action 2 with filter 1 loads the first approved page; action 4 with APPROVED then asks
        // for the following one.
        TimesheetActionHandler(viewModel, 2).invoke(1)
        until { viewModel.approvedShiftUiState.value.data != null }
        TimesheetActionHandler(viewModel, 4).invoke(RequestStatus.APPROVED)
        // Both pages get the same one-shift reply, so two entries mean the second page was added
        // to the first rather than replacing it.
        until { viewModel.approvedShiftUiState.value.data?.size == 2 }

        // Filter 1 lists the oldest first; the next page is the one after the first.
        assertEquals(
            listOf("approved", "0&numTimesheetPerPage=25&sortBy=clockInTime&sortOrder=asc",
                "approved", "1&numTimesheetPerPage=25&sortBy=clockInTime&sortOrder=asc"),
            server.requests.flatMap { listOf(it.uri.substringAfter("QueryType=").substringBefore("&"), it.uri.substringAfter("&page=")) })
        assertEquals(2, viewModel.approvedShiftUiState.value.data!!.size)
    }

    @Test
    fun anAssociateOfThePendingListHasItsTimesheetsPendingForTheApprovalScreen() {
        server.answer("GET", "/timesheet", """[{"associateId":"s2","associateName":"Sam Tan","timesheets":[{"_id":"t2","status":"Pending"}]}]""")
        val viewModel = viewModel()
        val list = mutableStateOf(UIState<List<TimesheetByAssociate>>())

        // Loads into a state the test owns, with the pending filter's value.
        viewModel.loadAssociateTimesheets(list, ApprovalListFilter.PENDING.value, true)
        until { list.value.data != null }

        // The approval screen decides only the checked ones that are pending.
        assertEquals(RequestStatus.PENDING.value, list.value.data!!.single().timesheets.single().managerStatus)
    }

    @Test
    fun aNameTypedIntoAnAssociateListReloadsItWithThatName() {
        server.answer("GET", "/timesheet", "[]")
        val viewModel = viewModel()

        // Action 9 takes the typed name.
        TimesheetActionHandler(viewModel, 9).invoke("Ann")
        until { viewModel.approvedAssociateUiState.value.data != null }

        val uri = server.request.uri
        assertEquals("approved", uri.substringAfter("QueryType=").substringBefore("&"))
        // The name is appended to the query string as ";associateName:Ann;".
        assertEquals(true, uri.substringAfter("queryString=").substringBefore("&").endsWith(";associateName:Ann;"))
        // A new name starts again at page 0.
        assertEquals("0", uri.substringAfter("&page=").substringBefore("&"))
    }

    @Test
    fun anOpenedShiftShowsItsTimesheetsByClockInAndTakesBackTheCheckedList() {
        server.answer("GET", "/timesheet", shifts)
        val viewModel = viewModel()
        viewModel.loadTimesheetByShift()
        until { viewModel.pendingShiftUiState.value.data != null }
        val shift = viewModel.pendingShiftUiState.value.data!!.single()

        TimesheetActionHandler(viewModel, 5).invoke(shift)
        val opened = viewModel.selectedShift.value as TimesheetByShift
        // Opening the shift orders its timesheets by clock-in time, t1 before t2, the reverse of
        // the reply.
        assertEquals(listOf("t1", "t2"), opened.timesheets.map { it.id })

        // One timesheet checked: the whole list comes back and replaces the shown shift's.
        TimesheetActionHandler(viewModel, 0).invoke(opened.timesheets.map { it.copy(isChecked = it.id == "t2") })
        assertEquals(listOf(false, true), (viewModel.selectedShift.value as TimesheetByShift).timesheets.map { it.isChecked })
    }
}
