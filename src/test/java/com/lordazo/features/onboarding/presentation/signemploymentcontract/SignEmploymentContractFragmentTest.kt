/*
 * Runs the contract-signing step of onboarding end to end in a Robolectric MainActivity. Before
 * the activity starts, a session store is filled with a staff profile whose contract is unsigned,
 * along with the flag that leads to signing. A local server answers the contract download and the
 * sign request. The test finds the fragment through nested fragment managers, clicks through the
 * Compose semantics tree and hands the fragment a small bitmap as the signature. It then checks
 * the POST body, the move to the home screen and the updated session.
 */
package com.lordazo.features.onboarding.presentation.signemploymentcontract

import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.attachment.SessionStore
import app.network.LocalServer
import com.lordazo.R
import com.lordazo.features.auth.data.remote.AuthApi
import com.lordazo.features.core.presentation.base.MainActivity
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A staff member whose employment contract isn't signed goes from the onboarding's picture screen
 * to the contract, signs it and confirms: the signature goes to the contract's id, and the staff's
 * home opens.
 */
@RunWith(RobolectricTestRunner::class)
class SignEmploymentContractFragmentTest {
    private val server = LocalServer()
    /**
     * Backed by the "session" preferences. The test writes the profile here before the activity
     * exists and reads it back at the end.
     */
    private val session = SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0))

    @Before
    fun session() {
        RuntimeEnvironment.getApplication().getSharedPreferences("RadarSDK", 0).edit()
            .putString("host", "http://127.0.0.1:9").commit()
        // The contract's requests go to this server, whatever admin host an earlier test's stand-in
        // left in the app's network module.
        val api = server.api(AuthApi::class.java)
        // The module is loaded after the app's own, so its AuthApi is the one the screen receives.
        loadKoinModules(module { single { api } })
        session.activeRole = "Staff"
        session.staffProfile = StaffProfile(isContractSigned = false, candidateEmploymentContractId = "k1", contractAttachmentId = "a1")
        // The test later expects this flag to be false, so the signing flow must clear it.
        session.setNavigateToSignEmploymentContract(true)
    }

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    @Test
    fun theSignedContractIsSentAndTheHomeOpens() {
        // The answer body becomes the downloaded contract stream.
        server.answer("GET", "/download/attachments/stream", "contract")
        server.answer("POST", "/candidateEmploymentContract/signContract", """{"_id":"k1"}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The sign screen sits inside the onboarding container, so it is found by walking every
        // nested fragment manager.
        host.navController.navigate(R.id.onboardingContainerFragment)
        val fragment = waitFor { all(activity.supportFragmentManager).filterIsInstance<SignEmploymentContractFragment>() }.single()

        // The downloaded contract shows with its one button, which opens the signature pad.
        waitFor { nodes(fragment).filter { it.text() == "SIGN CONTRACT" } }.single().click()
        // The click sets the flag at once. The idle then lets the pad show.
        assertTrue(fragment.showSignatureDialog)
        shadowOf(Looper.getMainLooper()).idle()
        // The pad's submit hands on what was drawn.
        fragment.onSignatureSaved(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888))
        waitFor { nodes(fragment).filter { it.text() == "CONFIRM" } }.single().click()

        val sent = waitFor { server.requests.filter { it.uri == "/candidateEmploymentContract/signContract" } }.single()
        assertEquals("POST", sent.method)
        // Only two fields are checked, by substring, so other body contents and field order don't
        // matter. The body itself is the failure message.
        assertTrue(sent.body, sent.body.contains(""""employmentContractId":"k1"""") && sent.body.contains(""""oldAttachmentId":"a1""""))
        // listOfNotNull turns "not yet at home" into an empty list, which keeps waitFor polling.
        waitFor { listOfNotNull(fragment.findNavController().currentDestination?.takeIf { it.id == R.id.homeFragment }) }
        assertTrue(session.staffProfile.isContractSigned)
        // The default is true, so a key that was never written fails as well as one still set to
        // true.
        assertFalse(session.prefs.getBoolean("navigateToSignEmploymentContract", true))
    }

    /**
     * Depth-first: each fragment comes before its own children.
     */
    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun nodes(fragment: SignEmploymentContractFragment): List<SemanticsNode> {
        // Here the fragment's root view is the ComposeView itself. Its first child is the Compose
        // root, and an empty list is returned until that root is attached.
        val root = (fragment.view as? ComposeView)?.getChildAt(0) as? ViewRootForTest ?: return emptyList()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    private fun SemanticsNode.click() {
        config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun <T> waitFor(found: () -> List<T>): List<T> {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = found()
            if (list.isNotEmpty()) return list
            Thread.sleep(20)
        }
        // After the deadline it returns one last lookup, which may be empty. A following single()
        // then throws.
        return found()
    }
}
