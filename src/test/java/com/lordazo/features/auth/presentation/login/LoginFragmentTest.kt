/*
 * Runs MainActivity under Robolectric to the log-in screen, types the credentials into its
 * View-based form and follows navigation on the NavHostFragment. After a successful log-in, it
 * switches to the Compose semantics tree of the home menu to tap, type and read texts. idleUntil
 * polls a condition for up to ten seconds while running the main looper. The Compose helpers read
 * the unmerged semantics tree, so each Text node is seen on its own. The backend's URL must be in
 * the session store, and its Koin module loaded, before the activity is built.
 */
package com.lordazo.features.auth.presentation.login

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import app.attachment.SessionStore
import backend.TenantServer
import com.google.android.material.textfield.TextInputLayout
import com.lordazo.R
import com.lordazo.features.core.presentation.base.MainActivity
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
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
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The log-in, from the start, against the stand-in backend and its seed accounts (RoleMenuStartTest
 * logs in with each): a wrong password shows the log-in error, and a leave that the logged-in staff
 * member applies for is listed.
 */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
    /**
     * The app reads its session from this same preferences file, so values written here are
     * visible when MainActivity starts.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
    private val session = SessionStore(prefs)
    private val backend = TenantServer()

    @Before
    fun session() {
        // commit writes synchronously, so the host is already in the RadarSDK preferences when the
        // activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("RadarSDK", 0).edit()
            .putString("host", "http://127.0.0.1:9").commit()
        session.multiTenantBaseUrl = backend.url
        // Adds the backend's module on top of the app's Koin graph; stopKoin in stop tears it down
        // so the next test starts afresh.
        loadKoinModules(backend.adminHostModule)
    }

    @After
    fun stop() {
        backend.close()
        stopKoin()
    }

    private fun NavHostFragment.idleUntil(what: () -> Boolean) {
        // Polls until what() holds or ten seconds pass. Each round runs everything queued on the
        // main looper and sleeps 20 ms, so work on other threads can post back. The final
        // assertTrue fails the test if the deadline came first.
        val deadline = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what())
    }

    /** Starts the app, types the e-mail and password on the log-in screen and logs in. */
    private fun logIn(email: String, password: String): NavHostFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Setting the main graph here makes the test start from the graph's start destination, and
        // the test then waits for the log-in screen.
        host.navController.setGraph(R.xml.main_nav_graph)
        host.idleUntil { host.navController.currentDestination?.id == R.id.loginFragment }
        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // layout1 takes the e-mail and layout the password, the same ids that
        // SignUpStartTest.logIn fills.
        screen.findViewById<TextInputLayout>(R.id.layout1)!!.editText!!.setText(email)
        screen.findViewById<TextInputLayout>(R.id.layout)!!.editText!!.setText(password)
        screen.findViewById<Button>(R.id.button)!!.performClick()
        return host
    }

    /**
     * Waits until the main NavController reaches the given destination id.
     */
    private fun NavHostFragment.idleUntil(destination: Int) = idleUntil { navController.currentDestination?.id == destination }

    @Test
    fun aWrongPasswordShowsTheLogInError() {
        val host = logIn("staff@example.com", "wrong")
        val error = host.requireActivity().findViewById<View>(R.id.errorLayout)!!
        // errorLayout is looked up through the activity rather than the log-in fragment, and is
        // awaited until it becomes visible.
        host.idleUntil { error.visibility == View.VISIBLE }
        assertEquals("The e-mail or the password is wrong", error.findViewById<TextView>(R.id.message)!!.text.toString())
        // A failed log-in leaves navigation on the log-in screen.
        assertEquals(R.id.loginFragment, host.navController.currentDestination?.id)
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    @Config(qualifiers = "h2000dp") // the leave cards on the screen at once
    fun aLeaveThatTheStaffMemberAppliesForIsListed() {
        val host = logIn("staff@example.com", "Staff-pass-1")
        host.idleUntil(R.id.homeFragment)
        // The staff's container holds the menu.
        val menu = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single()
        // The menu view's first child is the Compose host; ViewRootForTest exposes its semantics
        // owner and measureAndLayoutForTest.
        val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        // Advances the main looper's clock by 50 ms twenty times, one second in all, so Compose
        // frames and delayed work run.
        fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        fun all() = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
        fun texts() = texts(root.semanticsOwner.unmergedRootSemanticsNode)
        // Tries up to 50 times. Each try sleeps 100 ms, settles and forces a layout before testing
        // what(). If no try succeeds, the test fails with the texts on screen as the message.
        fun waitFor(what: () -> Boolean) = (1..50).asSequence()
            .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); what() }
            .firstOrNull { it } ?: error(texts().toString())
        // Finds the first node whose joined text equals text exactly. It then walks up the parents
        // to the nearest node with an OnClick action and invokes it, since the label itself is
        // often not the clickable node.
        fun tap(text: String) = all()
            .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
            .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!()
        // Picks the first editable node whose subtree contains the label's text and sets its value
        // through the SetText action.
        fun type(label: String, text: String) = all()
            .first { it.config.getOrNull(SemanticsProperties.EditableText) != null && label in texts(it) }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        waitFor { "Leave" in texts() }
        // The seed's assignment, its balances and its leaves.
        tap("Leave")
        waitFor { "9.5 Day / 14 Day" in texts() && "Approved" in texts() }
        tap("Apply")
        waitFor { "Submit" in texts() }
        // Ten days ahead keeps the leave in the future, and ending one day later gives the two
        // days that the Annual count below checks.
        val day = LocalDate.now().plusDays(10)
        type("Start date", day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
        type("End date", day.plusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
        type("Remarks", "Family trip")
        settle()
        tap("Submit")
        // Posted, the form goes back to the leave home, which lists the new pending leave (the first commit's
        // leave card), its two days counted, its job's client and role named as the others' are.
        val shown = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        // The card's date line starts with the start date and " (", and contains " - " plus the
        // end date and " (", so one text matches both dates.
        waitFor { "Submit" !in texts() && texts().any { it.startsWith("${day.format(shown)} (") && " - ${day.plusDays(1).format(shown)} (" in it } }
        // After the new two-day leave is added, exactly two texts read "Annual: 2.0 day(s)".
        assertEquals(2, texts().count { it == "Annual: 2.0 day(s)" })
        // texts keeps the tree's order, so the statuses are checked in the order in which the
        // cards are listed.
        assertEquals(listOf("Approved", "Pending", "Pending"), texts().filter { it == "Approved" || it == "Pending" })
        // Three cards each name the client Acme and the role Packer.
        assertEquals(listOf(3, 3), listOf("Acme", "Role: Packer").map { label -> texts().count { it == label } })
    }

    /**
     * Pre-order walk: the node first, then each child's subtree, so results follow tree order.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Collects every Text value in the subtree in the same pre-order; nodes without text add
     * nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
