package com.lordazo.features.staffcore.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.attachment.SessionStore
import backend.TenantServer
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The staff menu of a signed-in staff member lists the screens of their modules. */
@RunWith(RobolectricTestRunner::class)
class MenuFragmentTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
    private val backend = TenantServer()

    @Before
    fun session() {
        RuntimeEnvironment.getApplication().getSharedPreferences("RadarSDK", 0).edit()
            .putString("host", "http://127.0.0.1:9").commit()
        loadKoinModules(module { single { SessionStore(prefs) } })
        SessionStore(prefs).apply {
            multiTenantBaseUrl = backend.url
            activeRole = "Staff"
            staffProfile = StaffProfile(name = "Ana Staff", modulesActive = listOf("Leave"))
        }
    }

    @After
    fun stop() {
        backend.close()
        stopKoin()
    }

    @Test
    fun aSignedInStaffMemberSeesTheMenuOfTheirModules() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val menu = MenuFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, menu).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val texts = texts(menu.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Ana Staff", "Home", "Profile", "Leave", "Settings")))
        assertFalse(texts.toString(), "Claims" in texts)
    }

    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
