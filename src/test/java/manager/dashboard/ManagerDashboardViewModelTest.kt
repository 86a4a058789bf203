/*
 * Checks ManagerDashboardViewModel, built by hand from real repositories and use cases that all
 * point at one local server. Each action is started on the view model, then the test pumps the
 * main looper until the matching state stops loading before it checks the request bodies and that
 * state's data or error. The boolean passed to rejectLeave and rejectClaim chooses between
 * approving and rejecting. Each loaded result goes into its own state, so a failure in one state
 * does not spill into another.
 */
package manager.dashboard

import android.os.Looper
import app.attachment.SessionStore
import app.network.LocalServer
import com.lordazo.features.core.data.CoreRepositoryImpl
import com.lordazo.features.core.data.remote.CoreApi
import com.lordazo.features.core.domain.GetClientUseCaseImpl
import com.lordazo.features.core.domain.GetUnreadItemsUseCase
import com.lordazo.features.core.domain.model.UnreadItem
import com.lordazo.features.managerclaim.data.ManagerClaimRepositoryImpl
import com.lordazo.features.managerclaim.data.remote.ManagerClaimApi
import com.lordazo.features.managerclaim.domain.ManagerApproveRejectClaimUseCaseImpl
import com.lordazo.features.managerclaim.domain.ManagerGetClaimsUseCaseImpl
import com.lordazo.features.managerclaim.domain.ManagerRerouteClaimUseCaseImpl
import com.lordazo.features.managercore.data.remote.ManagerCoreApi
import com.lordazo.features.managercore.data.remote.ManagerCoreRepositoryImpl
import com.lordazo.features.managercore.domain.ManagerGetPeersUseCaseImpl
import com.lordazo.features.managercore.domain.ManagerGetProfileUseCaseImpl
import com.lordazo.features.managercore.domain.ManagerGetStaffEventsUseCaseImpl
import com.lordazo.features.managercore.domain.ManagerUpdateProfileUseCaseImpl
import com.lordazo.features.managerleave.data.ManagerLeaveRepositoryImpl
import com.lordazo.features.managerleave.data.remote.ManagerLeaveApi
import com.lordazo.features.managerleave.domain.ManagerApproveRejectLeaveUseCaseImpl
import com.lordazo.features.managerleave.domain.ManagerGetLeavesUseCaseImpl
import com.lordazo.features.managerleave.domain.ManagerRerouteLeaveUseCaseImpl
import com.lordazo.features.pelvivan.data.PelviVanRepositoryImpl
import com.lordazo.features.pelvivan.data.remote.PelviVanApi
import com.lordazo.features.pelvivan.domain.ManagerApproveRejectTimesheetUseCaseImpl
import com.lordazo.features.pelvivan.domain.ManagerGetStaffTimesheetsByStaffUseCaseImpl
import com.lordazo.features.pelvivan.domain.ManagerRerouteTimesheetUseCaseImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The manager dashboard's decisions, sent to the tenant backend. */
@RunWith(RobolectricTestRunner::class)
class ManagerDashboardViewModelTest {
    /**
     * One server serves every repository the view model is built on.
     */
    private val server = LocalServer()

    /**
     * The server is closed and Koin is stopped after every test, so nothing carries over into the
     * next test.
     */
    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    /**
     * Polls the condition, running the tasks queued on the main looper each turn so that work
     * posted there can finish. It sleeps 20 ms between turns. After 10 seconds it simply returns,
     * so the assertions that follow report whatever did not finish.
     */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The default unread use case throws if it is ever called, so a test that does not pass its
     * own also checks that the badge counts are never asked for.
     */
    private fun viewModel(
        // The decisions never ask for the badge counts.
        unread: GetUnreadItemsUseCase = object : GetUnreadItemsUseCase { override suspend fun invoke(): UnreadItem = error("not asked") },
    ): ManagerDashboardViewModel {
        // All four repositories share the one server, and their APIs are built from it.
        val core = ManagerCoreRepositoryImpl(server.api(ManagerCoreApi::class.java))
        val claims = ManagerClaimRepositoryImpl(server.api(ManagerClaimApi::class.java))
        val leaves = ManagerLeaveRepositoryImpl(server.api(ManagerLeaveApi::class.java))
        val timesheets = PelviVanRepositoryImpl(server.api(PelviVanApi::class.java))
        // The arguments are passed by position, so their order must match the view model's
        // constructor. The session store uses a shared-preferences file named session.
        return ManagerDashboardViewModel(
            SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)),
            ManagerGetProfileUseCaseImpl(core), ManagerUpdateProfileUseCaseImpl(core),
            ManagerGetClaimsUseCaseImpl(claims), ManagerApproveRejectClaimUseCaseImpl(claims), ManagerRerouteClaimUseCaseImpl(claims),
            ManagerGetLeavesUseCaseImpl(leaves), ManagerApproveRejectLeaveUseCaseImpl(leaves), ManagerRerouteLeaveUseCaseImpl(leaves),
            ManagerGetStaffEventsUseCaseImpl(core), ManagerGetPeersUseCaseImpl(core),
            ManagerGetStaffTimesheetsByStaffUseCaseImpl(timesheets), ManagerApproveRejectTimesheetUseCaseImpl(timesheets),
            ManagerRerouteTimesheetUseCaseImpl(timesheets),
            unread,
            GetClientUseCaseImpl(CoreRepositoryImpl(server.api(CoreApi::class.java))),
        )
    }

    @Test
    fun aRejectedLeaveSendsItsIdTheActionAndTheRemarksAndShowsTheAnswer() {
        server.answer("POST", "/leave/approve", """{"_id":"l1","status":"rejected"}""")
        val viewModel = viewModel()

        // false makes this a rejection, so the action and the remarks go out together.
        viewModel.rejectLeave("l1", "Short staffed", false)
        // Waits until the leave decision has stopped loading, whether it ended in success or in
        // error.
        until { !viewModel.leaveApprovalState.isLoading }

        assertEquals("""{"leaveId":"l1","action":"reject","rejectionRemarks":"Short staffed"}""", server.request.body)
        assertNotNull(viewModel.leaveApprovalState.data)
    }

    @Test
    fun aFailedDecisionLeavesItsErrorInTheState() {
        // No answer is registered here, and the test expects the call to end with an error message
        // and no data.
        val viewModel = viewModel()

        // true approves, so this goes to the claim approval path, which has no answer.
        viewModel.rejectClaim("c1", "", true)
        until { !viewModel.claimApprovalState.isLoading }

        assertNotNull(viewModel.claimApprovalState.errorMessage)
        assertEquals(null, viewModel.claimApprovalState.data)
    }

    @Test
    fun theDashboardPutsEachAnswerInItsOwnStateAndMarksTheClaimsPending() {
        // The claim has no status field, which the view model then fills in.
        server.answer("GET", "/claim", """[{"_id":"c1","associateName":"Sam Tan","claimType":"Travel","currency":"SGD","receiptAmount":"12.50"}]""")
        // The first UnreadItem value is read back below as totalUnreadNotifications.
        val viewModel = viewModel(object : GetUnreadItemsUseCase { override suspend fun invoke() = UnreadItem(3, 1) })

        // Loading the dashboard fills seven states, so the wait lasts until none of them is
        // loading.
        viewModel.loadDashboard()
        until {
            listOf(viewModel.claimsState, viewModel.unreadItemsState, viewModel.profileState, viewModel.staffEventsState,
                viewModel.peersState, viewModel.leavesState, viewModel.timesheetsState).none { it.isLoading }
        }

        // The claim is marked Pending even though the answer sent no status.
        assertEquals("Pending", viewModel.claimsState.data!!.single().managerStatus)
        assertEquals(3, viewModel.unreadItemsState.data!!.totalUnreadNotifications)
        // The profile has no answer here: its own state holds the error, not the badge counts.
        assertNotNull(viewModel.profileState.errorMessage)
    }

    @Test
    fun anApprovalSendsNoRemarks() {
        server.answer("POST", "/claim/approve", """{"_id":"c1","status":"approved"}""")
        val viewModel = viewModel()

        // true approves the claim, so the remarks typed are not sent.
        viewModel.rejectClaim("c1", "typed before approving", true)
        until { !viewModel.claimApprovalState.isLoading }

        // The body holds only the claim id and the approve action.
        assertEquals("""{"claimId":"c1","action":"approve"}""", server.request.body)
        assertNotNull(viewModel.claimApprovalState.data)
    }

    @Test
    fun aPickedPictureIsSentAsTheManagersProfilePicture() {
        server.answer("PUT", "/clientmanager", """{"_id":"m1","name":"Max Manager"}""")
        val context = RuntimeEnvironment.getApplication()
        // Writes a 4×4 PNG into the app's cache directory so there is a real file for the Uri to
        // point at.
        val file = java.io.File(context.cacheDir, "picked.png")
        file.outputStream().use { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val viewModel = viewModel()

        // The upload's result lands in claimsActionState, so that is the state the test waits on.
        viewModel.uploadImage(context, android.net.Uri.fromFile(file), false)
        until { !viewModel.claimsActionState.isLoading }

        // The first recorded PUT is the profile update that carries the picture.
        val body = server.requests.first { it.method == "PUT" }.body
        // The picture goes out as a profilePic object named profilePic with a jpg extension, even
        // though the file written was a PNG.
        assertTrue(body, body.contains("\"profilePic\":{") && body.contains("\"extension\":\"jpg\"") && body.contains("\"name\":\"profilePic\""))
        assertNotNull(viewModel.claimsActionState.data)
    }
}
