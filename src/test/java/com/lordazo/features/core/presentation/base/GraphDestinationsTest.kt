package com.lordazo.features.core.presentation.base

import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.attachment.SessionStore
import backend.TenantServer
import com.google.android.material.textfield.TextInputLayout
import com.lordazo.R
import com.lordazo.awaitFileViewerPage
import com.lordazo.features.candidatecore.presentation.CandidateMenuContainerFragment
import com.lordazo.features.managercore.presentation.ManagerMenuContainerFragment
import com.lordazo.features.staffcore.presentation.MenuContainerFragment
import java.time.Duration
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The destinations that the first commit's graph builders name, each opened from MainActivity's
 * start as a user reaches it, logged in with a seed account against the stand-in backend.
 */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class GraphDestinationsTest {
    private val backend = TenantServer()
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
    private val session = SessionStore(prefs)
    private var activity: ActivityController<MainActivity>? = null
    private lateinit var menu: Fragment

    @Before
    fun backend() {
        RuntimeEnvironment.getApplication().getSharedPreferences("RadarSDK", 0).edit()
            .putString("host", "http://127.0.0.1:9").commit()
        session.multiTenantBaseUrl = backend.url
        loadKoinModules(backend.adminHostModule)
    }

    @After
    fun stop() {
        activity?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.close()
        stopKoin()
    }

    @Test
    fun aCarouselOfTheCandidatesHomeOpensItsOverviewWhoseButtonOpensItsJob() {
        session.setShowLoginPageAsCandidate(true)
        logIn("candidate@example.com", "Candidate-pass-1", R.id.candidateMainFragment)
        tap("Summer hiring")
        texts { "Cafes need you" in it && "VIEW JOB" in it }
        tap("VIEW JOB")
        texts { "Barista" in it && "VIEW JOB" !in it }
    }

    @Test
    fun anAssociatesLeaveBalanceOpensFromMyStaffWithTheEntitlementsOfItsAssignment() {
        logIn("manager@example.com", "Manager-pass-1", R.id.managerMenuContainerFragment)
        tap("My staff")
        texts { "Sam Tan" in it }
        // Ana Staff's card comes first; her seed assignment holds two entitlements.
        tap("Leave balance", last = false)
        texts { it.containsAll(listOf("Ana Staff", "Annual", "9.5 Day / 14 Day", "Sick", "12 Day / 14 Day")) && "Sam Tan" !in it }
    }

    @Test
    fun overtimeListsTheFormsOfTheFormsApiAndAFormOpens() {
        logIn("manager@example.com", "Manager-pass-1", R.id.managerMenuContainerFragment)
        tap("Overtime")
        tap("Submitted", last = false)
        tap("Uniform request")
        // The pending form's own screen, with the manager's decisions.
        texts { "Resubmit" in it && "Uniform request" !in it }
    }

    @Test
    fun aClaimsReceiptCurrencyIsPickedAndItsAmountConvertedAtTheDaysRate() {
        logIn("staff@example.com", "Staff-pass-1", R.id.homeFragment)
        tap("Claims")
        tap("ADD")
        texts { "Receipt currency" in it }
        type("33")
        tap("Receipt currency")
        tap("Malaysia")
        // The stand-in's rate: 3.30 ringgit to the dollar.
        texts { it.windowed(2).contains(listOf("Receipt currency", "MYR")) && it.windowed(2).contains(listOf("SGD", "10.00")) }
    }

    @Test
    fun aNewClaimIsReviewedBeforeItIsSentAndTheListShowsEachOfTwoSentInARow() {
        logIn("staff@example.com", "Staff-pass-1", R.id.homeFragment)
        fun sent(amount: String) = org.json.JSONArray(java.net.URL(backend.url + "claim").readText()).let { list ->
            (0 until list.length()).any { list.getJSONObject(it).optString("currencyAmount").ifEmpty { list.getJSONObject(it).optString("receiptAmount") } == amount }
        }
        tap("Claims")
        // The All tab lists the seed's two claims on its first open.
        texts { list -> listOf("SGD 12.50", "SGD 8.00").all { amount -> list.any { it.endsWith(amount) } } }
        // Travel (Meals sorts first) paid by [payment]: the first commit's review shows the claim's entitlement and amount,
        // and nothing is sent before its CONTINUE; the list's claims load again once it is sent: as soon as the list lists any, it lists it, newest first on a phone's screen.
        fun send(amount: String, currency: String?, payment: String, shown: String) {
            tap("ADD")
            texts { "Receipt currency" in it && "Meals" in it }
            type(amount)
            tap("Meals")
            val picker = shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())
            picker.clickOnItem(picker.items.indexOf("Travel"))
            tap(payment)
            // The currency last: its rate's answer reloads the assignments, and a type picked meanwhile loads the first commit's
            // configuration of no type (no payment box).
            if (currency != null) { tap("Receipt currency"); tap(currency); texts { "MYR" in it } }
            tap("SUBMIT")
            texts { it.containsAll(listOf("Entitlement", "Receipt total", "CONTINUE")) }
            assertEquals(false, sent(amount))
            tap("CONTINUE")
            val listed = texts { list -> "ADD" in list && list.any { " · " in it } }
            assertTrue(listed.toString(), listed.any { it.endsWith(shown) })
            assertEquals(true, sent(amount))
        }
        send("23.40", null, "Card", "SGD 23.40")
        send("40.00", "Malaysia", "Cash", "MYR 40.00")
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun aShiftOfTheRosterOpensItsDetailsWhoseRemarksAreSaved() {
        logIn("staff@example.com", "Staff-pass-1", R.id.homeFragment)
        tap("Roster")
        // Today's shift, the selected day's: its date as the day's heading, its pattern's times in this zone, its site.
        val today = java.time.LocalDate.now()
        fun at(day: java.time.LocalDate, hour: Int, pattern: String) = day.atTime(hour, 0).atOffset(java.time.ZoneOffset.UTC)
            .atZoneSameInstant(java.time.ZoneId.systemDefault()).format(java.time.format.DateTimeFormatter.ofPattern(pattern, java.util.Locale.ENGLISH))
        fun details(day: java.time.LocalDate) = listOf("Shift details", at(day, 9, "EEE, dd MMM yyyy"), at(day, 8, "HH:mm") + " - " + at(day, 16, "HH:mm"),
            "Depot", "1 Harbour Road", "Confirmed", "Remarks")
        tap("Acme")
        texts { it.containsAll(details(today)) }
        type("Bring boots")
        tap("Save")
        texts { "Remarks submitted." in it }
        val days = org.json.JSONArray(java.net.URL(backend.url + "rostering/calendar/associate").readText())
        val shift = (0 until days.length()).flatMap { d -> days.getJSONObject(d).getJSONArray("confirmedShifts").let { s -> (0 until s.length()).map(s::getJSONObject) } }
            .single { it.getString("_id") == "sh1" }
        assertEquals("Bring boots", shift.getString("shiftRemarks"))
        // Tomorrow's shift, its day picked in the month (the next one's, after the month's last day), shows its own date.
        activity!!.get().onBackPressedDispatcher.onBackPressed()
        val tomorrow = today.plusDays(1)
        if (tomorrow.month != today.month) nodes().let { all -> all.drop(all.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString() ==
            today.format(java.time.format.DateTimeFormatter.ofPattern("MMMM yyyy", java.util.Locale.ENGLISH)) }).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!() }
        tap(tomorrow.dayOfMonth.toString())
        tap("Acme")
        texts { it.containsAll(details(tomorrow)) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theWalletsTopUpOpensTheDashboardWhoseMonthOpensItsPayReport() {
        logIn("staff@example.com", "Staff-pass-1", R.id.homeFragment)
        tap("My wallet")
        tap("TOP UP")
        val month = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("MMMM yyyy"))
        // The staff member's bank and the last four of the account.
        texts { it.containsAll(listOf("Bank details", "DBS Bank", "Account ending 6655", "Report", month)) }
        tap(month)
        texts { "File viewer" in it && "Bank details" !in it }
        // The viewer shows the month's report, the PDF that the stand-in serves.
        texts { androidx.lifecycle.ViewModelProvider(menu)[app.attachment2.AttachmentViewModel::class.java].uiState.value.data?.file?.file.orEmpty().endsWith(".pdf") }
        val report = androidx.lifecycle.ViewModelProvider(menu)[app.attachment2.AttachmentViewModel::class.java].uiState.value.data!!.file.file
        assertEquals("%PDF", java.io.File(report).readBytes().decodeToString(0, 4))
        menu.awaitFileViewerPage("PayReport-")
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun aNewStaffMemberIsCreatedFromMyStaffAndListed() {
        logIn("manager@example.com", "Manager-pass-1", R.id.managerMenuContainerFragment)
        tap("My staff")
        texts { "Sam Tan" in it }
        tap("New staff member")
        texts { it.containsAll(listOf("Name", "Email", "Phone number")) }
        type("Dee Lim")
        type("dee@example.com", field = 1)
        tap("Save")
        texts { it.containsAll(listOf("Dee Lim", "Sam Tan")) && "Save" !in it }
    }

    /** Starts MainActivity and logs in on its log-in screen, until the role's container shows; [menu] is the role's menu. */
    private fun logIn(email: String, password: String, container: Int) {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil(R.id.loginFragment)
        settle()
        val screen = activity!!.get()
        screen.findViewById<TextInputLayout>(R.id.layout1)!!.editText!!.setText(email)
        screen.findViewById<TextInputLayout>(R.id.layout)!!.editText!!.setText(password)
        screen.findViewById<Button>(R.id.button)!!.performClick()
        idleUntil(container)
        val shown = host().childFragmentManager.primaryNavigationFragment!!
        assert(shown is MenuContainerFragment || shown is ManagerMenuContainerFragment || shown is CandidateMenuContainerFragment)
        menu = shown.childFragmentManager.fragments.single()
    }

    private fun host() = activity!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun idleUntil(destination: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        fun shown() = host().navController.currentDestination?.id == destination &&
            host().childFragmentManager.primaryNavigationFragment?.isResumed == true
        while (!shown() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(destination, host().navController.currentDestination?.id)
    }

    /** The menu's texts, once they are what is awaited (within a deadline). */
    private fun texts(awaited: (List<String>) -> Boolean = { it.isNotEmpty() }): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        var texts = emptyList<String>()
        while (System.currentTimeMillis() < deadline) {
            settle()
            root().measureAndLayoutForTest()
            texts = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
            if (awaited(texts)) return texts
            Thread.sleep(50)
        }
        throw AssertionError(texts.toString())
    }

    /** Taps the last node that shows or describes [text] (the drawer's, after the open screen's), or the first, through its clickable parent. */
    private fun tap(text: String, last: Boolean = true) {
        fun shows(node: SemanticsNode) = text == node.config.getOrNull(SemanticsProperties.Text)?.joinToString() ||
            text == node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()
        texts { nodes().any(::shows) }
        val shown = nodes().filter(::shows)
        generateSequence(if (last) shown.last() else shown.first()) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
        settle()
    }

    /** Types [text] into the open screen's text field of that index. */
    private fun type(text: String, field: Int = 0) {
        nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[field].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle()
    }

    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    private fun root() = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest

    private fun nodes(node: SemanticsNode = root().semanticsOwner.unmergedRootSemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { nodes(it) }
}
