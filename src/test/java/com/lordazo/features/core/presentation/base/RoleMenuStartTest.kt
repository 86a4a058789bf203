package com.lordazo.features.core.presentation.base

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.attachment.SessionStore
import app.network.LocalServer
import com.google.android.material.textfield.TextInputLayout
import com.lordazo.R
import com.lordazo.features.auth.data.remote.AuthApi
import com.lordazo.features.candidatecore.presentation.CandidateMenuContainerFragment
import com.lordazo.features.candidatecore.presentation.CandidateMenuFragment
import com.lordazo.features.managercore.presentation.ManagerMenuContainerFragment
import com.lordazo.features.managercore.presentation.ManagerMenuFragment
import com.lordazo.features.staffcore.presentation.MenuContainerFragment
import com.lordazo.features.staffcore.presentation.MenuFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * From MainActivity's start, a log-in opens the role's container, which shows the role's menu; a
 * candidate guest reaches the candidate's; logging out and a guest's log-in go back to the log-in.
 */
@RunWith(RobolectricTestRunner::class)
class RoleMenuStartTest {
    private val server = LocalServer()
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
    private var activity: ActivityController<MainActivity>? = null

    /** The backend's accounts, each log-in's answer (the tenant is the server itself). */
    private val accounts = mapOf(
        "staff@example.com" to """"associateAuthToken":"st","associateRefreshTokenState":"ss",
            "associateData":{"_id":"a1","name":"Ana Staff","isFirstLogin":false,"isContractSigned":true}""",
        "manager@example.com" to """"clientManagerAuthToken":"mt","clientManagerRefreshTokenState":"ms",
            "clientManagerData":{"_id":"m1","clientManagerName":"Mia Manager","isFirstLogin":false}""",
        "new@example.com" to """"associateAuthToken":"nt","associateRefreshTokenState":"ns",
            "associateData":{"_id":"a2","name":"Ned New","isFirstLogin":true,"isContractSigned":true}""",
        "candidate@example.com" to """"candidateAuthToken":"ct","candidateRefreshTokenState":"cs",
            "candidateData":{"_id":"c1","name":"Cara","isFirstLogin":false}""",
    )

    /** The backend's answers, set up here once: the log-in's host, its tenant and what the menus ask first. */
    @Before
    fun backend() {
        RuntimeEnvironment.getApplication().getSharedPreferences("RadarSDK", 0).edit()
            .putString("host", "http://127.0.0.1:9").commit()
        SessionStore(prefs).multiTenantBaseUrl = "${server.url}/"
        loadKoinModules(module {
            single { SessionStore(prefs) }
            single<AuthApi> { server.redirected(AuthApi::class.java) }
        })
        server.answer("GET", "/maintenanceStatus", """{"underMaintenance":false}""")
        server.answer("GET", "/assignment", "[]")
        server.answer("POST", "/logout", "{}")
    }

    @After
    fun stop() {
        activity?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        server.close()
        stopKoin()
    }

    @Test
    fun staffLogInOpensTheStaffMenuWhoseLogOutGoesBackToTheRoleSwitch() {
        val menu = logIn("staff@example.com", R.id.homeFragment) as MenuFragment
        assertTrue(texts(menu).toString(), texts(menu).containsAll(listOf("Ana Staff", "Home", "Settings")))

        tap(menu, "Settings")
        tap(menu, "Log out")
        idleUntil(R.id.initialFragment)
        assertTrue(server.requests.toString(), server.requests.any { it.method == "POST" && it.uri == "/logout" })
        assertEquals("", SessionStore(prefs).staffProfile.name)
        // The menu left the back stack.
        assertNull(host().navController.previousBackStackEntry)
    }

    @Test
    fun managerLogInOpensTheManagerMenuWhoseLogOutGoesBackToTheRoleSwitch() {
        val menu = logIn("manager@example.com", R.id.managerMenuContainerFragment)
        assertTrue(menu is ManagerMenuFragment)
        assertTrue(texts(menu).toString(), texts(menu).containsAll(listOf("Home", "My staff", "Log out")))

        tap(menu, "Log out")
        idleUntil(R.id.initialFragment)
        assertTrue(server.requests.toString(), server.requests.any { it.method == "POST" && it.uri == "/logout" })
        assertEquals("", SessionStore(prefs).managerProfile.name)
    }

    @Test
    fun candidateLogInOpensTheCandidateMenu() {
        SessionStore(prefs).setShowLoginPageAsCandidate(true)
        val menu = logIn("candidate@example.com", R.id.candidateMainFragment)
        assertTrue(menu is CandidateMenuFragment)
        assertTrue(texts(menu).toString(), texts(menu).containsAll(listOf("Explore", "My applications", "Log out")))
    }

    @Test
    fun aFirstLogInOpensTheOnboardingWhichAsksForANewPassword() {
        val container = logIn("new@example.com", R.id.onboardingContainerFragment)
        val onboarding = container.childFragmentManager.findFragmentById(R.id.onboarding_nav_host) as NavHostFragment
        val deadline = System.currentTimeMillis() + 10_000
        while (onboarding.navController.currentDestination?.id != R.id.resetPasswordFragment && System.currentTimeMillis() < deadline) settle()
        assertEquals(R.id.resetPasswordFragment, onboarding.navController.currentDestination?.id)
    }

    @Test
    fun aJobsLinkOpensTheCandidateMenuToAGuestWhoseLogInGoesToTheLogIn() {
        start(Intent(Intent.ACTION_VIEW, Uri.parse("https://lordazo.example/jobs")))
        val menu = idleUntil(R.id.candidateMainFragment)
        assertTrue(menu is CandidateMenuFragment)
        assertEquals("Candidate", SessionStore(prefs).activeRole)

        tap(menu, "Log in")
        // The role switch screen goes on to the candidate's log-in page.
        idleUntil(R.id.loginFragment)
        assertTrue(SessionStore(prefs).isShowLoginPageAsCandidate())
    }

    private fun start(intent: Intent? = null) {
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    private fun host() = activity!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** Logs in from the start with the account's email, until its container shows; the menu that it holds. */
    private fun logIn(email: String, container: Int): Fragment {
        server.answer("POST", "/api/login/email", """[{${accounts.getValue(email)},"tenantInfo":{"tenantUrl":"${server.url}"}}]""")
        start()
        idleUntil(R.id.loginFragment)
        val screen = host().childFragmentManager.primaryNavigationFragment!!.requireView()
        screen.findViewById<TextInputLayout>(R.id.layout1)!!.editText!!.setText(email)
        screen.findViewById<TextInputLayout>(R.id.layout)!!.editText!!.setText("secret")
        screen.findViewById<Button>(R.id.button)!!.performClick()
        return idleUntil(container)
    }

    /** Idles until the main graph shows the destination; its container's fragment, the role's menu for a role container. */
    private fun idleUntil(destination: Int): Fragment {
        val deadline = System.currentTimeMillis() + 10_000
        fun shown() = host().navController.currentDestination?.id == destination &&
            host().childFragmentManager.primaryNavigationFragment?.isResumed == true
        while (!shown() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(destination, host().navController.currentDestination?.id)
        val shownFragment = host().childFragmentManager.primaryNavigationFragment!!
        return when (shownFragment) {
            is MenuContainerFragment, is ManagerMenuContainerFragment, is CandidateMenuContainerFragment ->
                shownFragment.childFragmentManager.fragments.single()
            else -> shownFragment
        }
    }

    /** The menu's texts, once it has drawn (within a deadline). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun texts(menu: Fragment): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        var texts = emptyList<String>()
        while (System.currentTimeMillis() < deadline) {
            settle()
            root(menu).measureAndLayoutForTest()
            texts = nodes(root(menu).semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
            if (texts.isNotEmpty()) return texts
            Thread.sleep(50)
        }
        return texts
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun tap(menu: Fragment, text: String) {
        texts(menu)
        val deadline = System.currentTimeMillis() + 10_000
        var node: SemanticsNode? = null
        while (node == null && System.currentTimeMillis() < deadline) {
            node = nodes(root(menu).semanticsOwner.unmergedRootSemanticsNode).lastOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
            if (node == null) { settle(); root(menu).measureAndLayoutForTest(); Thread.sleep(50) }
        }
        generateSequence(node ?: error(texts(menu).toString())) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
        settle()
    }

    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    private fun root(menu: Fragment) = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
