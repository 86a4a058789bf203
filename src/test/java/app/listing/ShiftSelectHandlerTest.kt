/*
 * Checks ShiftSelectHandler for both kinds of chosen shift, a colleague's confirmed shift and an
 * open shift, using a real roster repository and swap view model over a local server. The handler
 * is invoked once. It must set the status text straight away, call the show callback once and
 * leave a lambda in pending. runPending then runs that lambda and polls until the view model's
 * state holds data. After that the test reads the posted JSON body and the parsed reply.
 */
package app.listing

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.network.LocalServer
import com.lordazo.R
import com.lordazo.features.core.domain.model.FendaZa
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.staffroster.data.StaffRosterRepositoryImpl
import com.lordazo.features.staffroster.data.remote.StaffRosterApi
import com.lordazo.features.staffroster.domain.StaffFendaZaUseCaseImpl
import com.lordazo.features.staffroster.domain.StaffFendaZaWithOpenShiftUseCaseImpl
import com.lordazo.features.staffroster.domain.model.FendaZaAvailable
import com.lordazo.features.staffroster.domain.model.OpenShift
import com.lordazo.features.staffroster.domain.model.TakeOpenShift
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A shift chosen to swap for: the handler says the request was sent and keeps the request as the
 * pending action (staffprofile.ui.ActionDispatcher), which asks the tenant through the swap view model.
 */
@RunWith(RobolectricTestRunner::class)
class ShiftSelectHandlerTest {
    private val server = LocalServer()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The tests expect the first field in the bodies as the staff member's own confirmed shift id,
     * the third as the available time and the fourth as the reason.
     */
    private val available = FendaZaAvailable("mine", "Barista", "2026-12-20T09:00", "Family", emptyList(), emptyList())
    /**
     * Starts true; runPending expects the pending action to have set it to false.
     */
    private val closed = mutableStateOf(true)
    private val status = mutableStateOf<String?>(null)
    private val pending = mutableStateOf<Any?>(null)
    /**
     * Counts calls to the show callback: one after the handler runs, two after the pending action.
     */
    private var shown = 0

    @After
    fun stop() {
        // JUnit builds a new instance per test, so each test has its own server, closed here.
        server.close()
        stopKoin()
    }

    private fun viewModel(): StaffRosterSwapViewModel {
        val roster = StaffRosterRepositoryImpl(server.api(StaffRosterApi::class.java))
        return StaffRosterSwapViewModel(StaffFendaZaUseCaseImpl(roster), StaffFendaZaWithOpenShiftUseCaseImpl(roster))
    }

    /**
     * Runs the pending action, then idles the main looper every 20 ms for up to ten seconds of
     * wall time until done holds. Running out of time does not fail by itself, but the closed and
     * shown checks and the caller's data casts then would.
     */
    @Suppress("UNCHECKED_CAST")
    private fun runPending(done: () -> Boolean) {
        assertEquals(1, shown)
        (pending.value as () -> Unit)()
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(closed.value)
        assertEquals(2, shown)
    }

    @Test
    fun aColleaguesShiftIsAskedForInPlaceOfMine() {
        server.answer("POST", "/fendaZa/submitFendaZaRequest", """{"fendaZaRequestList":[{"_id":"r1"}]}""")
        val viewModel = viewModel()
        // The own shift id comes from available and the swap target from the Shift, so the body
        // must pair mine with theirs.
        ShiftSelectHandler(context, { shown++ }, closed, status, available, viewModel, pending)(Shift(confirmedShiftId = "theirs"))
        assertEquals(context.getString(R.string.shift_request_sent), status.value)

        runPending { viewModel.uiState.value.data != null }
        val body = JSONObject(server.request.body)
        assertEquals("mine", body.getString("confirmedShiftId"))
        assertEquals("theirs", body.getString("selectedConfirmedShiftIdToSwap"))
        assertEquals("Family", body.getString("reasonForSwappingShift"))
        // The reply's fendaZaRequestList is parsed into requestList, whose single entry carries id
        // r1.
        assertEquals("r1", (viewModel.uiState.value.data as FendaZa).requestList.single().id)
    }

    @Test
    fun anOpenShiftIsTakenInPlaceOfMine() {
        server.answer("POST", "/fendaZa/takeOpenShift", """{"_id":"t1"}""")
        val viewModel = viewModel()
        val open = OpenShift("pattern", "pooled", "day", "a1", "20 Dec", "Site", "1 Road", "Morning", "Barista",
            "09:00", "", "", "", "+0800", "SG", "")
        // This constructor takes the view model before the availability, the reverse order of the
        // swap case.
        ShiftSelectHandler(context, { shown++ }, closed, status, viewModel, available, pending)(open)
        assertEquals(context.getString(R.string.open_shift_request_sent), status.value)

        runPending { viewModel.openShiftUiState.value.data != null }
        val body = JSONObject(server.request.body)
        // shiftDayId and pooledShiftDayId come from the open shift's third and second fields,
        // while deletedConfirmedShiftId and the available time come from available.
        assertEquals("day", body.getString("shiftDayId"))
        assertEquals("pooled", body.getString("pooledShiftDayId"))
        assertEquals("mine", body.getString("deletedConfirmedShiftId"))
        assertEquals("2026-12-20T09:00", body.getString("dateTimeAvailableForSwap"))
        assertEquals("t1", (viewModel.openShiftUiState.value.data as TakeOpenShift).id)
    }
}
