/*
 * Tests ValdaDexViewModel built from wallet and staff core repositories that call a LocalServer.
 * Creating the view model is enough to start the assignment load: the first test only waits for
 * balanceState to fill. The first test then calls loadReports and waits for the balance in
 * walletState. The second test feeds dates through onDateSelected and reads the snapped dates,
 * together with the transaction request that lands in uiState. Each wait pumps the main looper
 * through until.
 */
package app.valdadex.ui

import android.os.Looper
import app.attachment.SessionStore
import app.network.LocalServer
import com.lordazo.features.staffcore.data.StaffCoreRepositoryImpl
import com.lordazo.features.staffcore.data.remote.StaffCoreApi
import com.lordazo.features.staffcore.domain.StaffGetAssignmentsUseCaseImpl
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffmywallet.data.StaffMyWalletRepositoryImpl
import com.lordazo.features.staffmywallet.data.remote.MyWalletApi
import com.lordazo.features.staffmywallet.domain.StaffDownloadInstantPayReportUseCaseImpl
import com.lordazo.features.staffmywallet.domain.StaffGetWalletBalanceUseCaseImpl
import com.lordazo.features.staffmywallet.domain.StaffGetWalletTransactionUseCaseImpl
import com.lordazo.features.staffmywallet.domain.model.WalletBalance
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The wallet screen's view model: it loads the active assignments, then the balance of the first tab. */
@RunWith(RobolectricTestRunner::class)
class ValdaDexViewModelTest {
    private val server = LocalServer()

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    /**
     * Polls done while idling the main looper; it gives up after 10 seconds without failing.
     */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun viewModel(): ValdaDexViewModel {
        // One wallet repository serves the three wallet use cases, and assignments go through the
        // session and the staff core repository.
        val wallet = MyWalletApi::class.java.let { StaffMyWalletRepositoryImpl(server.api(it)) }
        val session = SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0))
        return ValdaDexViewModel(
            StaffGetWalletBalanceUseCaseImpl(wallet),
            StaffGetWalletTransactionUseCaseImpl(wallet),
            StaffDownloadInstantPayReportUseCaseImpl(wallet),
            StaffGetAssignmentsUseCaseImpl(session, StaffCoreRepositoryImpl(server.api(StaffCoreApi::class.java))),
        )
    }

    @Test
    fun theWalletLoadsItsAssignmentsAndTheAllTimeBalance() {
        // Answers are registered before construction, because the assignment request goes out as
        // soon as the view model exists.
        server.answer("GET", "/assignment", """[{"_id":"a1","jobOrderName":"Barista"}]""")
        server.answer("GET", "/ewallet/balance", """{"balance":{"_id":"w1","primaryBalance":{"currency":"SGD","amount":80.0}}}""")
        val viewModel = viewModel()
        // The assignments land in balanceState. Waiting for them before loadReports means the last
        // logged request is the balance call.
        until { viewModel.balanceState.value.data != null }
        viewModel.loadReports()
        until { viewModel.walletState.value.data != null }

        // The list in balanceState holds Assignment items, and the one answered has id a1.
        assertEquals(listOf("a1"), (viewModel.balanceState.value.data as List<*>).map { (it as Assignment).id })
        // The first tab is all time: no month or year goes with the request.
        assertEquals("/ewallet/balance?transaction=true", server.requests.last().uri)
        // A delta of 0.0 requires the parsed amount to be exactly 80.0.
        assertEquals(80.0, (viewModel.walletState.value.data as WalletBalance).balance.primaryBalance.amount, 0.0)
    }

    @Test
    fun aPickedDateSnapsToItsMonthAndTheTransactionsBetweenTheDatesLoad() {
        // An empty assignment list is enough, since this test checks only the transaction dates.
        server.answer("GET", "/assignment", "[]")
        server.answer("GET", "/ewallet/transaction", """{"transactionList":[]}""")
        val viewModel = viewModel()
        val context = RuntimeEnvironment.getApplication()

        // "FromDate" in any case sets the start, at the first of the month; any other field the end,
        // at the month's last day.
        viewModel.onDateSelected("fromdate", LocalDate.of(2024, 2, 14), context)
        until { viewModel.uiState.value.data != null }
        viewModel.onDateSelected("ToDate", LocalDate.of(2024, 2, 14), context)
        until { viewModel.uiState.value.data != null }

        // 14 February 2024 snaps to 1 February for the start and to the 29th for the end, since
        // 2024 is a leap year.
        assertEquals(LocalDate.of(2024, 2, 1), viewModel.startDate.value)
        assertEquals(LocalDate.of(2024, 2, 29), viewModel.endDate.value)
        // Both dates go out as "dd MM yyyy" inside queryString, and each key and value pair ends
        // with a semicolon.
        assertEquals(
            "/ewallet/transaction?queryString=startDate:01 02 2024;endDate:29 02 2024;",
            server.requests.last().uri,
        )
    }
}
