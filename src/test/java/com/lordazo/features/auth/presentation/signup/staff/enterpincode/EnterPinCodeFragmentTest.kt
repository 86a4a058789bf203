/*
 * Starts MainActivity, moves straight from the log-in screen to the pin code screen and fills the
 * six boxes in two rounds. This checks the screen's own validation before the backend's check.
 * With four digits, the fragment focuses the fifth box and shows the incomplete-pin dialog, and
 * its view model's state stays Default. With all six digits, navigation reaches the staff sign-up,
 * whose back stack entry carries the template id and the backend's url. idleUntil polls the main
 * looper for up to ten seconds.
 */
package com.lordazo.features.auth.presentation.signup.staff.enterpincode

import android.os.Looper
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.attachment.SessionStore
import app.dialog2.MessageDialogFragment
import backend.TenantServer
import com.lordazo.R
import com.lordazo.features.core.domain.model.State
import com.lordazo.features.core.presentation.base.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The staff sign-up's pin code screen (which the sign-up opens once the staff member's details
 * pass): a pin with an empty box is refused on the screen, and a whole one is checked by the
 * backend, whose client template the staff sign-up then opens with.
 */
@RunWith(RobolectricTestRunner::class)
class EnterPinCodeFragmentTest {
    private val backend = TenantServer()
    private var activity: ActivityController<MainActivity>? = null

    @Before
    fun backend() {
        RuntimeEnvironment.getApplication().getSharedPreferences("RadarSDK", 0).edit()
            .putString("host", "http://127.0.0.1:9").commit()
        // The session store is used here only to write the backend's URL before the activity
        // starts.
        SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)).multiTenantBaseUrl = backend.url
        loadKoinModules(backend.adminHostModule)
    }

    @After
    fun stop() {
        activity?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.close()
        stopKoin()
    }

    private fun host() = activity!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun idleUntil(destination: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        // Polls only the destination id, then idles once more before asserting, so the
        // destination's queued work has run.
        while (host().navController.currentDestination?.id != destination && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(destination, host().navController.currentDestination?.id)
    }

    @Test
    fun anIncompletePinIsRefusedAndAWholeOneOpensTheSignUpWithTheBackendsClientTemplate() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil(R.id.loginFragment)
        host().navController.navigate(R.id.enterPinCodeFragment)
        idleUntil(R.id.enterPinCodeFragment)
        val screen = host().childFragmentManager.primaryNavigationFragment as EnterPinCodeFragment
        val boxes = listOf(R.id.pin1, R.id.pin2, R.id.pin3, R.id.pin4, R.id.pin5, R.id.pin6)
            .map { screen.requireView().findViewById<EditText>(it)!! }
        "2468".forEachIndexed { index, digit -> boxes[index].setText(digit.toString()) }
        screen.requireView().findViewById<android.view.View>(R.id.button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The first empty box takes the focus, the error says why, and nothing is sent.
        assertTrue(boxes[4].isFocused)
        val dialog = activity!!.get().supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().single()
        assertEquals(screen.getString(R.string.error_pin_incomplete), dialog.message)
        // A Default state shows that the view model started no request.
        assertTrue(screen.viewModel.uiState.value is State.Default)
        dialog.dismiss()

        "10".forEachIndexed { index, digit -> boxes[4 + index].setText(digit.toString()) }
        screen.requireView().findViewById<android.view.View>(R.id.button)!!.performClick()
        idleUntil(R.id.signUpFragment_staff)
        val arguments = host().navController.currentBackStackEntry!!.arguments!!
        assertEquals("ct1", arguments.getString("clientTemplateId"))
        // The url argument is backend.url with its trailing slash trimmed.
        assertEquals(backend.url.trimEnd('/'), arguments.getString("url"))
    }
}
