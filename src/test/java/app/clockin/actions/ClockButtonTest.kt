package app.clockin.actions

import app.network.LocalServer
import com.lordazo.R
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.data.StaffCoreRepositoryImpl
import com.lordazo.features.staffcore.data.remote.StaffCoreApi
import com.lordazo.features.stafftimesheet.data.StaffTimesheetRepositoryImpl
import com.lordazo.features.stafftimesheet.data.remote.StaffTimesheetApi
import com.lordazo.features.stafftimesheet.domain.StaffGetClockInOutButtonConfigUseCaseImpl
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.stafftimesheet.domain.StaffGetClockInOutButtonConfigUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home's clock button: the action that the server allows next, and the assignments it may be taken on. */
@RunWith(RobolectricTestRunner::class)
class ClockButtonTest {
    private val server = LocalServer()

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    /** A use case that the clock button never asks. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("not asked") } as T

    /** The staff view model as the home hands it to the button: the server's assignments listed, its button configuration asked. */
    private suspend fun listedAssignments() = StaffViewModel(unused(), unused(), unused(), unused(), unused(), unused(), unused(),
        StaffGetClockInOutButtonConfigUseCaseImpl(StaffTimesheetRepositoryImpl(server.api(StaffTimesheetApi::class.java))),
        unused(), unused(), unused(), unused(), unused()).apply {
        timesheetState.value = UIState(data = StaffCoreRepositoryImpl(server.api(StaffCoreApi::class.java)).getAssignments(null))
    }

    @Test
    fun anOpenBreakComesBeforeClockInAndOnlyGpsEntriesCount() = runBlocking {
        server.answer("GET", "/assignment", """[{"_id":"a1"},{"_id":"a2"},{"_id":"a3"}]""")
        // a3 may clock in by GPS; a2's break is open, but not by GPS; a1 may only clock in, by QR.
        server.answer("GET", "/timesheet/clockinoutbutton", """[
            {"_id":"a3","canClockIn":true,"gpsClockInModes":{"mode":["GPS"]}},
            {"_id":"a2","canBreakClockOut":{"active":true},"gpsClockInModes":{"mode":["QR"]}},
            {"_id":"a1","canClockIn":true,"gpsClockInModes":{"mode":["QR"]}}]""")
        val context = RuntimeEnvironment.getApplication()
        val viewModel = listedAssignments()

        updateClockButtonJob(viewModel, context)

        // The open break isn't GPS's, so the button clocks in, on the assignments that may by GPS.
        assertEquals(context.getString(R.string.clocked_in), viewModel.searchText.value)
        assertEquals(listOf("a3"), (viewModel.timesheetState.value.data as List<*>).map { (it as com.lordazo.features.staffcore.domain.model.Assignment).id })
        assertEquals(listOf("a1", "a2", "a3"), (viewModel.costCentersState.value.data as List<*>).map { (it as com.lordazo.features.core.domain.model.ClockInOut).id })
    }

    @Test
    fun theButtonEndsTheBreakOfTheGpsEntryThatItScrollsTo() = runBlocking {
        server.answer("GET", "/assignment", """[{"_id":"a1"},{"_id":"a2"}]""")
        // Both breaks are open; a1's not by GPS, so the button ends a2's.
        server.answer("GET", "/timesheet/clockinoutbutton", """[
            {"_id":"a1","canBreakClockOut":{"active":true},"gpsClockInModes":{"mode":["Manual"]}},
            {"_id":"a2","canBreakClockOut":{"active":true},"gpsClockInModes":{"mode":["GPS"]}}]""")
        val context = RuntimeEnvironment.getApplication()
        val viewModel = listedAssignments()

        updateClockButtonJob(viewModel, context)

        assertEquals(context.getString(R.string.ended_break), viewModel.searchText.value)
        assertEquals(1, viewModel.scrollIndex.intValue)
    }

    @Test
    fun aRunThatOverlapsTheHomesReloadFiltersTheReloadedList() = runBlocking {
        server.answer("GET", "/assignment", """[{"_id":"a1"},{"_id":"a2"},{"_id":"a3"}]""")
        server.answer("GET", "/timesheet/clockinoutbutton", """[
            {"_id":"a1","canBreakClockOut":{"active":true},"gpsClockInModes":{"mode":["GPS"]}},
            {"_id":"a2","canClockIn":true,"gpsClockInModes":{"mode":["GPS"]}}]""")
        val config = StaffGetClockInOutButtonConfigUseCaseImpl(StaffTimesheetRepositoryImpl(server.api(StaffTimesheetApi::class.java)))
        val asked = CompletableDeferred<Unit>()
        val answer = CompletableDeferred<Unit>()
        val viewModel = StaffViewModel(unused(), unused(), unused(), unused(), unused(), unused(), unused(),
            object : StaffGetClockInOutButtonConfigUseCase {
                override suspend fun invoke() = config().also { asked.complete(Unit); answer.await() }
            },
            unused(), unused(), unused(), unused(), unused())
        val assignments = StaffCoreRepositoryImpl(server.api(StaffCoreApi::class.java)).getAssignments(null)
        // The home comes back with the list that the last visit's run narrowed; its run starts on it while the home reloads.
        viewModel.timesheetState.value = UIState(data = assignments.take(1))
        val run = launch { updateClockButtonJob(viewModel, RuntimeEnvironment.getApplication()) }
        asked.await()
        viewModel.timesheetState.value = UIState(true)
        viewModel.timesheetState.value = UIState(data = assignments)
        answer.complete(Unit)
        run.join()

        assertEquals(listOf("a1", "a2"), (viewModel.timesheetState.value.data as List<*>).map { (it as Assignment).id })
    }
}
