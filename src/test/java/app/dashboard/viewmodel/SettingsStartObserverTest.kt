/*
 * Registers the settings-start observer through LambdaAction kind 5 on a hand-made lifecycle
 * owner, moves the owner to STARTED, and checks what the dashboard view model loaded from a
 * LocalServer. The language is stored before the start, and SettingsUiState reads the language
 * index and both assignment lists back from the view model afterward.
 */
package app.dashboard.viewmodel

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.network.LocalServer
import app.ui.callbacks.LambdaAction
import com.lordazo.features.staffcore.data.remote.StaffCoreApi
import com.lordazo.features.staffcore.domain.model.Assignment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Each start of the settings screen (the observer that LambdaAction's kind 5 registers) shows the
 * stored language and loads the staff's assignments: all of them, and those whose payslip password
 * the user defines.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsStartObserverTest {
    private val server = LocalServer()

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    @Test
    fun theStartLoadsTheStoredLanguageAndTheAssignments() {
        server.api(StaffCoreApi::class.java)
        server.answer("GET", "/assignment", """[
            {"_id":"a1","jobOrderName":"Packer","payslipPassword":"User Defined"},
            {"_id":"a2","jobOrderName":"Driver","payslipPassword":"Default"}]""")
        val viewModel = GlobalContext.get().get<DashboardViewModel>()
        // This stored value is what turns into language index 1 below.
        viewModel.sharedPrefs.language = "ja"
        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread checks, so the test can move the state directly.
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        // The observer is registered first; the move to STARTED is what runs it.
        LambdaAction(5, owner, ClaimState(viewModel)).invoke(null)
        owner.lifecycle.currentState = Lifecycle.State.STARTED

        // Polls for up to 10 s while either load is running, idling the main looper so posted
        // results land.
        val deadline = System.currentTimeMillis() + 10_000
        while ((viewModel.uiState.value.isLoading || viewModel.contactUiState.value.isLoading) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val state = SettingsUiState(viewModel, viewModel.sharedPrefs, false)
        assertEquals(1, state.languageIndex)
        // Both assignments, in the reverse of the server's order.
        assertEquals(listOf("a2", "a1"), (state.pendingState.data as List<*>).map { (it as Assignment).id })
        // Only a1's payslip password is User Defined.
        assertEquals(listOf("a1"), (state.loadingState.data as List<*>).map { (it as Assignment).id })
    }
}
