/*
 * Builds StaffTimesheetEditViewModel by hand over repositories that call a LocalServer, taking
 * only SessionStore from the app's Koin. Every dependency that loading and submitting do not reach
 * is a proxy that throws. The test loads all data, polls the main looper until cost centres
 * arrive, and checks which assignments and cost centres the screen offers and in what order. It
 * then picks an assignment and checks the body of the PUT that SubmitTimesheetAction sends.
 */
package app.staff.ui

import android.os.Looper
import app.attachment.SessionStore
import app.network.LocalServer
import com.lordazo.features.staffcore.data.StaffCoreRepositoryImpl
import com.lordazo.features.staffcore.data.remote.StaffCoreApi
import com.lordazo.features.staffcore.domain.StaffGetAssignmentsUseCaseImpl
import com.lordazo.features.staffcore.domain.StaffGetCostCentersUseCaseImpl
import com.lordazo.features.stafftimesheet.data.StaffTimesheetRepositoryImpl
import com.lordazo.features.stafftimesheet.data.remote.StaffTimesheetApi
import com.lordazo.features.stafftimesheet.domain.StaffGetClockInOutButtonConfigUseCaseImpl
import com.lordazo.features.stafftimesheet.domain.StaffGetTimesheetWorkDayInfoUseCaseImpl
import com.lordazo.features.stafftimesheet.domain.StaffUpdateTimesheetUseCaseImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The timesheet screen's load: the assignments that a manual timesheet may pick, and the one it is sent with. */
@RunWith(RobolectricTestRunner::class)
class LoadTimesheetScreenTest {
    /**
     * A new server for each test instance, closed in stop.
     */
    private val server = LocalServer()

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    /**
     * A dynamic proxy of interface T whose every call throws "not asked", so the test fails if the
     * view model touches a dependency this flow should not use; Proxy accepts only interfaces.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("not asked") } as T

    @Test
    fun aManualTimesheetIsSentWithThePickedAssignmentThatAllowsManualEntry() = runBlocking {
        // a1 may only clock in by GPS, a2 also by hand, a3 has no clock-in config, a4 keeps no timesheets.
        server.answer("GET", "/assignment", """[
            {"_id":"a1","jobOrderName":"Alpha","modulesActive":["Timesheet"]},
            {"_id":"a2","jobOrderName":"Cleaner","modulesActive":["Timesheet"]},
            {"_id":"a3","jobOrderName":"Baker","modulesActive":["Timesheet"]},
            {"_id":"a4","jobOrderName":"Driver","modulesActive":["Leave"]}]""")
        // Clock-in configs exist only for a1 (GPS only) and a2 (GPS and manual).
        server.answer("GET", "/timesheet/clockinoutbutton", """[
            {"_id":"a1","gpsClockInModes":{"mode":["GPS"]}},{"_id":"a2","gpsClockInModes":{"mode":["GPS","Manual"]}}]""")
        // Answered as Warehouse then Office, while the assertion below expects Office first.
        server.answer("GET", "/costCenter/associate", """[{"_id":"c2","costCenterName":"Warehouse"},{"_id":"c1","costCenterName":"Office"}]""")
        // The PUT reply carries only an id; the test checks what was sent, not what came back.
        server.answer("PUT", "/timesheet", """{"_id":"t9"}""")
        val staffCore = StaffCoreRepositoryImpl(server.api(StaffCoreApi::class.java))
        val timesheets = StaffTimesheetRepositoryImpl(server.api(StaffTimesheetApi::class.java))
        val viewModel = StaffTimesheetEditViewModel(
            StaffGetAssignmentsUseCaseImpl(GlobalContext.get().get<SessionStore>(), staffCore), StaffGetCostCentersUseCaseImpl(staffCore),
            StaffGetClockInOutButtonConfigUseCaseImpl(timesheets), StaffGetTimesheetWorkDayInfoUseCaseImpl(timesheets),
            unused(), unused(), unused(), unused(), StaffUpdateTimesheetUseCaseImpl(timesheets), unused(), unused(), unused(), unused(),
        )

        viewModel.loadAllData()
        // Polls for up to ten real seconds, idling the main looper every 20 ms, and stops once
        // cost centres are in; the assignment assertion relies on them being loaded by then.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel._costCentersUiState.value.data == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // a1 (GPS only) and a4 (no Timesheet module) are left out, and a3 is offered before a2.
        assertEquals(listOf("a3", "a2"), viewModel._assignmentsSelectUiState.value.data!!.map { it.id })
        assertEquals(listOf("Office", "Warehouse"), viewModel.costCentersUiState.value.data!!.map { it.name })
        // Index 1 of [a3, a2] picks a2; no cost centre is picked, and the body is expected to
        // carry c1, the cost centre listed first.
        viewModel._assignmentIndex.intValue = 1
        SubmitTimesheetAction(viewModel).run()
        // `single` fails unless exactly one PUT was recorded.
        val body = server.requests.single { it.method == "PUT" }.body
        assertTrue(body, body.contains("\"assignmentId\":\"a2\"") && body.contains("\"costCenter\":\"c1\""))
    }
}
