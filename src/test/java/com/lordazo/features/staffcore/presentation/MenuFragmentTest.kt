/*
 * Drives the staff menu in Robolectric through its Compose semantics trees. Each test writes a
 * session into shared prefs (tenant base URL, role, staff profile with its active modules), starts
 * a FragmentActivity and opens a MenuFragment in a MenuContainerFragment. It then finds nodes by
 * their text, walks up to the nearest node with an OnClick action and invokes it. Loads on IO
 * threads are awaited by polling loops that sleep, advance the main looper and force a layout
 * until an expected text appears. A TenantServer with seeded data backs the session by default;
 * tests that need set answers point the base URL at a LocalServer instead.
 */
package com.lordazo.features.staffcore.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.attachment.RealmSource
import app.attachment.SessionStore
import app.network.LocalServer
import backend.TenantServer
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import io.realm.kotlin.types.RealmObject
import kotlin.reflect.KClass
import com.lordazo.openMenu
import com.lordazo.titlesInTheTopBars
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals

/** The staff menu of a signed-in staff member lists the screens of their modules. */
@RunWith(RobolectricTestRunner::class)
class MenuFragmentTest {
    /**
     * These are the same prefs that the SessionStore registered in Koin wraps, so a SessionStore
     * made over them here writes what the screens read.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
    /**
     * Its url ends with a slash, since stored() and claims() append paths to it directly. Tests
     * without a LocalServer read its seeded data: the Travel claim cl-1, the Payday announcement,
     * the payslips and payroll forms.
     */
    private val backend = TenantServer()

    @Before
    fun session() {
        // The host is written with commit(), which is synchronous, before Koin's modules load and
        // any activity starts. Whatever reads this prefs file therefore finds it from the first
        // read.
        RuntimeEnvironment.getApplication().getSharedPreferences("RadarSDK", 0).edit()
            .putString("host", "http://127.0.0.1:9").commit()
        // Realm's native store can't run on this machine: the chat store that the unread counts
        // (the home's, the payslips') read holds nothing.
        val store = object : RealmSource {
            // save hands back the entity it was given and findFirst finds nothing for any query,
            // so no call reaches a native store.
            override suspend fun <T : RealmObject> save(entity: T): T = entity
            override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = null
        }
        // Registers the session store over this test's prefs and the empty Realm source, so
        // screens that resolve either from Koin get these.
        loadKoinModules(module { single { SessionStore(prefs) }; single<RealmSource> { store } })
        // Every test starts as a signed-in Staff user with only the Leave module and the tenant
        // server as base. Tests that need other modules or a LocalServer overwrite staffProfile or
        // multiTenantBaseUrl before start().
        SessionStore(prefs).apply {
            multiTenantBaseUrl = backend.url
            activeRole = "Staff"
            staffProfile = StaffProfile(name = "Ana Staff", modulesActive = listOf("Leave"))
        }
    }

    /** The activities that a test starts; each ends with its test, so that no screen keeps drawing into the next. */
    private val activities = mutableListOf<ActivityController<out FragmentActivity>>()

    /** The dark pixels that the file viewer's page list draws: the lines of a PDF's page, none while it has no page. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun pageInk(root: ViewRootForTest): Int {
        // Returns 0 until the screen shows a File viewer text, so callers can poll it while the
        // viewer is still opening.
        if ("File viewer" !in texts(root.semanticsOwner.unmergedRootSemanticsNode)) return 0
        // The page list is the first node with a vertical scroll range whose left edge is on
        // screen. A scrollable in the closed drawer, at a negative left, is skipped.
        val list = nodes(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null && it.boundsInRoot.left >= 0 } ?: return 0
        val view = root as View
        // The root is drawn into a bitmap of its own size. This gives real pixels only in NATIVE
        // graphics mode, which the test that calls it sets.
        val screen = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(screen))
        val bounds = list.boundsInRoot
        // Counts the pixels inside the list's bounds, clipped to the view, whose lowest byte (the
        // blue channel) is below 64: 0xFF000000 counts, 0xFFFFFFFF does not. Bounds with top -10
        // and bottom 3000 in a 1000-high view scan rows 0 to 999.
        return (maxOf(0, bounds.top.toInt()) until minOf(view.height, bounds.bottom.toInt())).sumOf { y ->
            (maxOf(0, bounds.left.toInt()) until minOf(view.width, bounds.right.toInt())).count { x -> (screen.getPixel(x, y) and 0xff) < 64 }
        }
    }

    /** The file that the menu's file viewer shows, once it shows one. */
    private fun shownFile(menu: androidx.fragment.app.Fragment) =
        androidx.lifecycle.ViewModelProvider(menu)[app.attachment2.AttachmentViewModel::class.java].uiState.value.data?.file?.file?.takeIf { it.isNotEmpty() }

    private fun start(): FragmentActivity =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().also { activities += it }.get()

    @After
    fun stop() {
        // Each activity is paused, stopped and destroyed in lifecycle order, then the looper is
        // drained so that teardown work runs while Koin is still up. The backend and Koin stop
        // last.
        activities.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        backend.close()
        stopKoin()
    }

    @Test
    fun aSignedInStaffMemberSeesTheMenuOfTheirModules() {
        val activity = start()
        // openMenu returns the MenuFragment it shows in the container. Idling the looper lets its
        // first composition run before the texts are read.
        val menu = activity.openMenu<MenuFragment>(MenuContainerFragment())
        shadowOf(Looper.getMainLooper()).idle()

        // texts(View) walks the view tree down to each Compose root and collects the texts of its
        // semantics nodes.
        val texts = texts(menu.requireView())
        // The name, the fixed entries and Leave (the profile's one module) all show. Claims, a
        // module the profile lacks, does not.
        assertTrue(texts.toString(), texts.containsAll(listOf("Ana Staff", "Home", "Profile", "Leave", "Settings")))
        assertFalse(texts.toString(), "Claims" in texts)
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun eachEntryShowsOneTopBarWhoseMenuButtonOpensTheDrawer() {
        // These are the drawer's titles, in order. The profile below switches on every module they
        // need, under module keys that differ from some titles, such as MyWallet for My wallet.
        val entries = listOf("Home", "Profile", "Assignments", "Roster", "Timesheet", "Leave", "Claims", "Payslip", "My wallet", "Forms",
            "Appraisal forms", "Training", "Settings")
        SessionStore(prefs).staffProfile = StaffProfile(name = "Ana Staff",
            modulesActive = listOf("Roster", "Timesheet", "Leave", "Claims", "Payslip", "MyWallet", "Forms", "AppraisalForms", "Training"))
        val menu = start().openMenu<MenuFragment>(MenuContainerFragment())
        // Each entry maps to 1: once opened, its screen shows its title in exactly one top bar.
        assertEquals(entries.associateWith { 1 }, menu.titlesInTheTopBars(entries))

        // Home draws its own bar: its menu button, the screen's first control, opens the menu's drawer.
        val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        // The tree is rebuilt on each call, since the screen changes between taps.
        fun all() = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
        // The home also shows an Assignments section, so the drawer's row is taken as the last
        // node with that text in tree order.
        fun drawerRow() = all().last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Assignments" }
        // Walks up from the last Home text to its nearest clickable ancestor and clicks it. After
        // this, the drawer's rows sit left of the screen, as the next assertion checks.
        generateSequence(all().last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Home" }) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        // Thirty steps of 50 ms give the main looper 1.5 s, enough for the drawer's animation. The
        // layout after it brings boundsInRoot up to date.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        root.measureAndLayoutForTest()
        assertTrue(drawerRow().boundsInRoot.left < 0)
        // Among clickable nodes with non-empty bounds on screen, the one with the least top plus
        // left is nearest the top-left corner. A node at left 16, top 8 scores 24 and beats one at
        // left 300, top 8; that node is the menu button.
        all().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && !it.boundsInRoot.isEmpty && it.boundsInRoot.left >= 0 }
            .minBy { it.boundsInRoot.top + it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!()
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        root.measureAndLayoutForTest()
        // With the drawer open, its row is back on screen.
        assertTrue(drawerRow().boundsInRoot.toString(), drawerRow().boundsInRoot.left >= 0)
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun payslipShowsThePayslipsOfTheActiveAssignment() {
        // use closes the LocalServer when the test ends, even on failure.
        LocalServer().use { server ->
            // The server answers before the menu opens (the screens' shimmers never let the looper idle).
            server.answer("GET", "/assignment", """[{"_id":"a1","clientName":"Acme","jobOrderName":"Packer","status":"Active","statutoryCountry":"Singapore"}]""")
            // The payslip list is answered on /payslip/sg; the active assignment above has
            // Singapore as its statutory country.
            server.answer("GET", "/payslip/sg", """{"payslipList":[{"_id":"p1","clientName":"Acme","paymentDate":"30 Jun 2025","month":"June","year":"2025"}]}""")
            SessionStore(prefs).apply {
                // The base URL gets a trailing slash here, as the tenant server's url already has
                // one.
                multiTenantBaseUrl = "${server.url}/"
                staffProfile = StaffProfile(name = "Ana Staff", modulesActive = listOf("Payslip"))
            }
            val activity = start()
            val menu = activity.openMenu<MenuFragment>(MenuContainerFragment())
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            // Each call advances the main looper by one second of scheduled time, in twenty steps
            // of 50 ms.
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            settle()

            // Clicks the Payslip entry: the first node with that text, then its nearest ancestor
            // with a click action.
            nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Payslip" }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            // The payslips come on an IO thread; Compose lays out the screen that opened when asked.
            val shown = (1..50).asSequence()
                .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); texts(root.semanticsOwner.unmergedRootSemanticsNode) }
                .firstOrNull { "June 2025" in it } ?: error(texts(root.semanticsOwner.unmergedRootSemanticsNode).toString())
            // windowed(3) checks that client, month with year, and payment date come as three
            // adjacent texts in that order, as one row's texts do.
            assertTrue(shown.toString(), shown.windowed(3).contains(listOf("Acme", "June 2025", "30 Jun 2025")))
            // The payslips are queried by the active assignment's id, a1.
            assertTrue(server.requests.toString(), server.requests.any { it.uri == "/payslip/sg?queryString=assignmentId:a1" })
        }
    }

    /**
     * NATIVE graphics mode makes view.draw paint real pixels, which pageInk counts to tell that a
     * PDF page was rendered.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun payslipsDownloadAllHandsOnTheirPdfsAndAPayslipAndThePayrollFormsOpenTheirPdfsInTheFileViewer() {
        // No LocalServer is used: the payslips, the payroll forms and their PDFs come from the
        // tenant server's seed.
        SessionStore(prefs).staffProfile = StaffProfile(name = "Ana Staff", modulesActive = listOf("Payslip"))
        val activity = start()
        val menu = activity.openMenu<MenuFragment>(MenuContainerFragment())
        val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        fun all() = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
        fun texts() = texts(root.semanticsOwner.unmergedRootSemanticsNode)
        // Polls up to 50 times. Each round sleeps 100 ms for the IO threads, advances the looper a
        // second, lays out and tests the condition. The first true ends the wait; if none comes,
        // the test fails with the screen's texts.
        fun waitFor(what: () -> Boolean) = (1..50).asSequence()
            .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); what() }
            .firstOrNull { it } ?: error(texts().toString())
        // Clicks the nearest ancestor with a click action, the node itself included, since a text
        // node is seldom clickable itself.
        fun click(node: SemanticsNode) = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
        // Takes the first node in tree order whose texts, joined, equal the given text.
        fun tap(text: String) = click(all().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text })
        // The seed's payslip, paid 16 days ago.
        val paid = LocalDate.now().minusDays(16)
        // This is the full month name in the default locale, which the row title shows with the
        // year.
        val month = paid.format(DateTimeFormatter.ofPattern("MMMM"))
        settle()
        tap("Payslip")
        waitFor { "$month ${paid.year}" in texts() }
        // Ticked, DOWNLOAD ALL downloads it (EMAIL sends it by e-mail) and hands its PDF on in the share sheet.
        // The year's select-all box comes first, then the rows', this one's first; the older payslip is under a password.
        fun box() = all().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }[1]
        // The row's box must be ticked, and its On state seen, before DOWNLOAD ALL, which acts on
        // the ticked payslips.
        click(box())
        waitFor { box().config[SemanticsProperties.ToggleableState] == androidx.compose.ui.state.ToggleableState.On }
        // FileProvider keeps its roots in a static cache, which an earlier test's data directory may hold: each test has its own.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        tap("DOWNLOAD ALL")
        // Polls for the next activity that Robolectric recorded as started. The chooser intent
        // carries the share intent in EXTRA_INTENT.
        val shared = (1..50).firstNotNullOfOrNull { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            ?.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT) ?: error(texts().toString())
        assertEquals("application/pdf", shared.type)
        val pdf = shared.getParcelableExtra<android.net.Uri>(android.content.Intent.EXTRA_STREAM)!!
        // The shared URI opens through the content resolver and starts with the four bytes of a
        // PDF header.
        assertEquals("%PDF", activity.contentResolver.openInputStream(pdf)!!.use { String(it.readNBytes(4)) })
        // A payslip tapped downloads and opens its PDF in the file viewer, as does each payroll form of Tax filing.
        fun opened(before: String?): String {
            waitFor { shownFile(menu).let { it != null && it != before } && pageInk(root) > 0 }
            return shownFile(menu)!!.also { activity.onBackPressedDispatcher.onBackPressed() }
        }
        tap("$month ${paid.year}")
        // Passing null as before means any file that shows counts.
        val payslip = opened(null)
        assertTrue(payslip, payslip.endsWith("Payslip-Acme-$month.pdf"))
        // Back from the viewer, the payslip screen shows again, with its Tax filing entry.
        waitFor { "Tax filing" in texts() && "File viewer" !in texts() }
        tap("Tax filing")
        waitFor { "Benefits statement" in texts() }
        tap("Annual income form")
        // The form's file must differ from the payslip's, so a viewer still on the payslip does
        // not count.
        val form = opened(payslip)
        waitFor { "Benefits statement" in texts() && "File viewer" !in texts() }
        tap("Benefits statement")
        // The second form's file must differ from the first form's.
        opened(form)
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun emailSendsTheTickedPayslipsAndSaysSo() {
        // The payslips come from the tenant server's seed.
        SessionStore(prefs).staffProfile = StaffProfile(name = "Ana Staff", modulesActive = listOf("Payslip"))
        val menu = start().openMenu<MenuFragment>(MenuContainerFragment())
        val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        fun all() = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
        fun click(node: SemanticsNode) = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
        // Reads the latest toast's text from the toast_text view of its own layout; it is null
        // until a toast has been shown.
        fun toast() = org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(com.lordazo.R.id.toast_text)?.text?.toString()
        settle()
        click(all().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Payslip" })
        (1..50).firstOrNull { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); all().count { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } > 1 }
        // The year's select-all box comes first, then the rows', the newest payslip's first.
        click(all().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }[1])
        settle()
        click(all().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "EMAIL" })
        (1..50).firstOrNull { Thread.sleep(100); settle(); toast() != null }
        assertEquals("The payslip was sent to your email.", toast())
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun formsListsTheStaffMembersSubmittedFormsByStatusAndAFormOpensItsScreen() {
        LocalServer().use { server ->
            server.answer("GET", "/form/submission", """[{"_id":"f1","title":"Uniform request","status":"Pending","createdTime":"02 Jun 2025","userName":"Ana Staff"},""" +
                """{"_id":"f2","title":"Shoe request","status":"approved","createdTime":"03 Jun 2025","userName":"Ana Staff","approved":[{"approverId":"m1","approveTime":"04 Jun 2025"}]}]""")
            SessionStore(prefs).apply {
                multiTenantBaseUrl = "${server.url}/"
                staffProfile = StaffProfile(name = "Ana Staff", modulesActive = listOf("Forms"))
            }
            val activity = start()
            val menu = activity.openMenu<MenuFragment>(MenuContainerFragment())
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            fun click(text: String) = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            // Passes each round's texts to the condition and returns the texts that met it, so the
            // caller can assert on them.
            fun waitFor(done: (List<String>) -> Boolean) = (1..50).asSequence()
                .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); texts(root.semanticsOwner.unmergedRootSemanticsNode) }
                .firstOrNull(done) ?: error(texts(root.semanticsOwner.unmergedRootSemanticsNode).toString())
            settle()

            click("Forms")
            val shown = waitFor { "Uniform request" in it && "Shoe request" in it }
            // windowed(4) checks that title, submitter, status and creation date are four adjacent
            // texts, as one card's are.
            assertTrue(shown.toString(), shown.windowed(4).contains(listOf("Uniform request", "Ana Staff", "Pending", "02 Jun 2025")))
            // A status page holds the forms of that status, whatever its letter case.
            click("Approved")
            // Uniform request, which is Pending, leaves the list on the Approved page.
            waitFor { "Shoe request" in it && "Uniform request" !in it }
            // A form opens its own screen, on its id.
            click("Shoe request")
            waitFor { "Shoe request" !in it && "Forms" in it }
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun theWalletShowsItsBalanceAndItsTransactionsListTheTransactionsBetweenTheDatesAndOpenTheirDetailsAndContactUs() {
        LocalServer().use { server ->
            server.answer("GET", "/assignment", "[]")
            val transaction = """{"_id":"t1","transactionType":"month-end balance","paymentDetails":{"reconMonth":"June 2025","amountPaid":"120","currency":"SGD","creditDebit":"credit"}}"""
            // One transaction serves both the balance's recent list and the transactions page. The
            // amount 1234.5 shows with grouping and two decimals, and the credit of 120 with a
            // plus sign.
            server.answer(
                "GET", "/ewallet/balance",
                """{"balance":{"_id":"b1","primaryBalance":{"currency":"SGD","amount":1234.5}},"payWithHolding":0,"transactions":[$transaction]}""",
            )
            server.answer("GET", "/ewallet/transaction", """{"transactionList":[$transaction]}""")
            SessionStore(prefs).apply {
                multiTenantBaseUrl = "${server.url}/"
                staffProfile = StaffProfile(name = "Ana Staff", modulesActive = listOf("MyWallet"))
            }
            val activity = start()
            val menu = activity.openMenu<MenuFragment>(MenuContainerFragment())
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            // The screens come on later frames, the transactions on an IO thread: wait for a text.
            fun shown(text: String) = (1..50).asSequence()
                .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); texts(root.semanticsOwner.unmergedRootSemanticsNode) }
                .firstOrNull { text in it } ?: error(texts(root.semanticsOwner.unmergedRootSemanticsNode).toString())
            fun tap(text: String) = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            settle()

            // The wallet's start shows the balance of the whole wallet, its currency and its recent
            // transactions, and links to all of them; its host's link below them reads as what it opens.
            tap("My wallet")
            val wallet = shown("SGD 1,234.50")
            assertTrue(wallet.toString(), wallet.containsAll(listOf("Currency (SGD)", "(June 2025)", "+SGD 120.00", "Contact us")))
            // The balance is fetched together with its transactions, through transaction=true.
            assertTrue(server.requests.toString(), server.requests.any { it.uri == "/ewallet/balance?transaction=true" })
            tap("View all")
            // Waits for the transactions screen's title first, then for its row.
            shown("Wallet")
            val shown = shown("(June 2025)")
            assertTrue(shown.toString(), "+SGD 120.00" in shown)
            // The range runs from the first of this month to today.
            val today = LocalDate.now()
            // Days are sent as dd MM yyyy with spaces. The query below ends with a semicolon after
            // the end date.
            val day = DateTimeFormatter.ofPattern("dd MM yyyy")
            assertTrue(
                server.requests.toString(),
                server.requests.any {
                    it.uri == "/ewallet/transaction?queryString=startDate:${today.withDayOfMonth(1).format(day)};endDate:${today.format(day)};"
                },
            )
            // A transaction opens its details: its short id and signed amount.
            tap("+SGD 120.00")
            // The details show the id upper-cased after a hash, and the amount with a space after
            // the sign, unlike the list's +SGD 120.00.
            assertTrue(shown("#T1").toString(), "+ SGD 120.00" in shown("#T1"))
            // Its link opens contact us, with its feedback categories.
            tap("Contact us")
            shown("Request to Delete Account")
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun homeListsTheAssignmentsAndTheirAnnouncementsAndAnAnnouncementOpensItsDetail() {
        LocalServer().use { server ->
            server.answer("GET", "/assignment", """[{"_id":"a1","clientName":"Acme","jobOrderName":"Packer","status":"Active"}]""")
            // The list answer holds one announcement with one attachment. The announcements are
            // requested by the assignment's _id, a1.
            server.answer("GET", "/announcement/associate",
                """[{"_id":"n1","category":"HR","publishedBy":"Admin","title":"Holiday","description":"Closed on Friday","attachments":[{"_id":"f1","attachmentName":"rota.png","attachmentUrl":"f1"}]}]""")
            SessionStore(prefs).multiTenantBaseUrl = "${server.url}/"
            val activity = start()
            val menu = activity.openMenu<MenuFragment>(MenuContainerFragment())
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            // The menu opens on Home, whose lists come on an IO thread.
            val shown = (1..50).asSequence()
                .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); texts(root.semanticsOwner.unmergedRootSemanticsNode) }
                .firstOrNull { "Holiday" in it } ?: error(texts(root.semanticsOwner.unmergedRootSemanticsNode).toString())
            assertTrue(shown.toString(), shown.containsAll(listOf("Acme", "Packer", "Holiday", "Closed on Friday")))
            // clientIds carries the assignment's _id.
            assertTrue(server.requests.toString(), server.requests.any { it.uri == "/announcement/associate?clientIds=a1" })
            fun click(text: String) = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            // The announcement opens its detail, fetched by its id, under its author.
            click("Holiday")
            val detail = (1..50).asSequence()
                .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); texts(root.semanticsOwner.unmergedRootSemanticsNode) }
                .firstOrNull { "rota.png" in it && "Admin" in it } ?: error(texts(root.semanticsOwner.unmergedRootSemanticsNode).toString())
            // The detail shows its category after a Category: prefix.
            assertTrue(detail.toString(), detail.containsAll(listOf("Admin", "Category: HR", "Holiday", "Attachment")))
            assertTrue(server.requests.toString(), server.requests.any { it.uri == "/announcement/associate?announcementId=n1" })
            // Its page goes in with the assets (and their font) as its base, so a '%' or '#' in it stays text.
            fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
            // Robolectric's WebView shadow keeps the last loadDataWithBaseURL call. The call whose
            // data holds the description is the announcement's page.
            val page = views(menu.requireView()).filterIsInstance<android.webkit.WebView>().mapNotNull { shadowOf(it).lastLoadDataWithBaseURL }
            assertEquals(listOf("file:///android_asset/"), page.filter { "Closed on Friday" in it.data }.map { it.baseUrl })
            // Its attachment opens in the menu's file viewer, which fetches it.
            click("rota.png")
            (1..50).asSequence()
                .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); texts(root.semanticsOwner.unmergedRootSemanticsNode) }
                .firstOrNull { "File viewer" in it && server.requests.any { r -> r.uri == "/download/attachments/stream?attachmentId=f1" } }
                ?: error(texts(root.semanticsOwner.unmergedRootSemanticsNode).toString() + server.requests)
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun anAnnouncementThatFailsToLoadShowsItsErrorAndItsRetryLoadsItAgain() {
        LocalServer().use { server ->
            server.answer("GET", "/assignment", """[{"_id":"a1","clientName":"Acme","jobOrderName":"Packer","status":"Active"}]""")
            val announcement = """[{"_id":"n1","category":"HR","publishedBy":"Admin","title":"Holiday","description":"Closed on Friday"}]"""
            // These answers include a query, so each serves only the request with that exact
            // query. The retry below replaces the detail's answer.
            server.answer("GET", "/announcement/associate?clientIds=a1", announcement)
            // The announcement is gone by the time it is opened: the detail comes back empty.
            server.answer("GET", "/announcement/associate?announcementId=n1", "[]")
            SessionStore(prefs).multiTenantBaseUrl = "${server.url}/"
            val activity = start()
            val menu = activity.openMenu<MenuFragment>(MenuContainerFragment())
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            fun waitFor(done: (List<String>) -> Boolean) = (1..50).asSequence()
                .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); texts(root.semanticsOwner.unmergedRootSemanticsNode) }
                .firstOrNull(done) ?: error(texts(root.semanticsOwner.unmergedRootSemanticsNode).toString() + server.requests)
            fun click(text: String) = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            // The home's list shows the announcement before it is opened.
            waitFor { "Holiday" in it }
            click("Holiday")
            // The frame shows the load's error with its retry, and an error dialog in a window of its own.
            waitFor { "We are unable to find the requested announcement" in it && "Retry" in it }
            // Lists a view and every view below it, depth first.
            fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
            // Collects the texts of the Compose roots in every dialog still showing, laying out
            // each root first.
            fun dialog() = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
                .flatMap { d -> views(d.window!!.decorView).filterIsInstance<ViewRootForTest>() }
                .flatMap { it.measureAndLayoutForTest(); texts(it.semanticsOwner.unmergedRootSemanticsNode) }
            // Polls up to 20 settles for a dialog with texts; the error dialog holds exactly Error
            // and OK.
            assertEquals(listOf("Error", "OK"), (1..20).asSequence().map { settle(); dialog() }.firstOrNull { it.isNotEmpty() })
            // The same key, answered again, now returns the announcement.
            server.answer("GET", "/announcement/associate?announcementId=n1", announcement)
            click("Retry")
            val detail = waitFor { "Category: HR" in it }
            // Once the announcement loads, the retry is gone.
            assertFalse(detail.toString(), "Retry" in detail)
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun anAnnouncementIsMarkedReadWhenOpenedAndTheTickRecordsTheAcknowledgement() {
        // No LocalServer is used: the Payday announcement, an1, and its stored state come from the
        // tenant server.
        val activity = start()
        val menu = activity.openMenu<MenuFragment>(MenuContainerFragment())
        val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        fun waitFor(done: (List<String>) -> Boolean) = (1..50).asSequence()
            .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); texts(root.semanticsOwner.unmergedRootSemanticsNode) }
            .firstOrNull(done) ?: error(texts(root.semanticsOwner.unmergedRootSemanticsNode).toString())
        // Reads the announcement's stored state straight from the tenant server (the first element
        // of its array), so the assertions see what the app wrote.
        fun stored() = org.json.JSONArray(java.net.URL(backend.url + "announcement/associate?announcementId=an1").readText()).getJSONObject(0)
        waitFor { "Payday" in it }
        nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Payday" }
            .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!()
        // The seed's announcement asks for an acknowledgement, which it hasn't had.
        waitFor { "Category: HR" in it && "Acknowledged" in it }
        // Opening the announcement marked it read on the server, but not acknowledged.
        assertEquals("read", stored().getString("status"))
        assertFalse(stored().getBoolean("userAcknowledgement"))
        // The tick is the screen's single toggleable node; single fails the test if there are none
        // or several.
        val tick = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        // Invokes the tick's own click action, not an ancestor's.
        tick.config[SemanticsActions.OnClick].action!!()
        val shown = waitFor { texts -> texts.any { it.startsWith("Acknowledged on ") } }
        assertTrue(stored().getBoolean("userAcknowledgement"))
        // dd MMMM yyyy gives a two-digit day, the full month name and a four-digit year; the shown
        // text goes on after a comma.
        val on = DateTimeFormatter.ofPattern("dd MMMM yyyy").format(LocalDate.now())
        assertTrue(shown.toString(), shown.any { it.startsWith("Acknowledged on $on, ") })
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun assignmentsListsTheStaffMembersAssignmentsFromTheServer() {
        LocalServer().use { server ->
            server.answer("GET", "/assignment",
                """[{"_id":"a1","clientName":"Acme","jobOrderName":"Packer","status":"Active","startDate":"2025-06-01T12:00:00.000Z","endDate":"2025-12-31T12:00:00.000Z"}]""")
            SessionStore(prefs).multiTenantBaseUrl = "${server.url}/"
            val activity = start()
            val menu = activity.openMenu<MenuFragment>(MenuContainerFragment())
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            // Lets the menu compose before its Assignments nodes are searched.
            settle()
            // The drawer's entry (the home's section has the same title, and no click).
            nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Assignments" }
                .firstNotNullOf { generateSequence(it) { node -> node.parent }.firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            // The assignments come on an IO thread; the home shows none of their dates formatted, nor their status.
            val shown = (1..50).asSequence()
                .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); texts(root.semanticsOwner.unmergedRootSemanticsNode) }
                .firstOrNull { "01 Jun 2025 - 31 Dec 2025" in it } ?: error(texts(root.semanticsOwner.unmergedRootSemanticsNode).toString())
            // windowed(4) checks that client, job order, formatted date range and status are
            // adjacent texts. The dates were given at noon UTC, so the formatted day is the same
            // in any zone less than twelve hours from UTC.
            assertTrue(shown.toString(), shown.windowed(4).contains(listOf("Acme", "Packer", "01 Jun 2025 - 31 Dec 2025", "Active")))
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun claimsListsTheServersClaimsAndOneOpensItsDetails() {
        LocalServer().use { server ->
            server.answer("GET", "/claim", """[{"_id":"c1","claimType":"Travel","status":"pending","currency":"SGD","receiptAmount":"12.50"}]""")
            // The detail's answer is keyed on its claimId query, separate from the list's plain
            // /claim.
            server.answer("GET", "/claim?claimId=c1", """{"_id":"c1","claimType":"Travel","status":"pending","currency":"SGD","receiptAmount":"12.50"}""")
            // Approvals come back empty.
            server.answer("GET", "/claim/approvalDetails", "[]")
            SessionStore(prefs).apply {
                multiTenantBaseUrl = "${server.url}/"
                staffProfile = StaffProfile(name = "Ana Staff", modulesActive = listOf("Claims"))
            }
            val activity = start()
            val menu = activity.openMenu<MenuFragment>(MenuContainerFragment())
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            fun shown(text: String) = (1..50).asSequence()
                .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); texts(root.semanticsOwner.unmergedRootSemanticsNode) }
                .firstOrNull { text in it } ?: error(texts(root.semanticsOwner.unmergedRootSemanticsNode).toString())
            fun tap(text: String) = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            settle()
            tap("Claims")
            // The list's claims come on an IO thread.
            shown("Travel")
            // The list is fetched on /claim with no query.
            assertTrue(server.requests.toString(), server.requests.any { it.uri == "/claim" })
            tap("Travel")
            // The claim's details come on an IO thread too.
            val details = shown("SGD 12.50")
            // The details screen shows its Details and Approvals sections along with the claim
            // type.
            assertTrue(details.toString(), details.containsAll(listOf("Details", "Approvals", "Travel")))
            assertTrue(server.requests.toString(), server.requests.any { it.uri == "/claim?claimId=c1" })
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun appraisalFormsListsTheServersAppraisalsByPageAndOneOpens() {
        LocalServer().use { server ->
            server.answer("GET", "/appraisal?clientManagerQueryType=all", """{"appraisalList":[""" +
                """{"_id":"ap1","name":"Mid-year review","type":"Performance Management","status":"Pending Staff"},""" +
                """{"_id":"ap2","name":"Team 360","type":"360 Review","status":"Pending Staff"},""" +
                """{"_id":"ap3","name":"Year-end review","type":"360 Review","status":"Draft"}]}""")
            // The list is answered only on clientManagerQueryType=all, with three appraisals: a
            // pending performance review, a pending 360 review and a draft 360 review. The 360
            // review's detail is keyed on its appraisalId and holds one questionnaire, whose title
            // shows on the review's screen.
            server.answer("GET", "/appraisal?appraisalId=ap2", """{"_id":"ap2","name":"Team 360","type":"360 Review","status":"Pending Staff",""" +
                """"formReviewSetup":{"questionnaires":[{"compulsory":true,"title":"Teamwork","addHoverText":false,"hoverText":"","inputs":[]}]}}""")
            SessionStore(prefs).apply {
                multiTenantBaseUrl = "${server.url}/"
                staffProfile = StaffProfile(name = "Ana Staff", modulesActive = listOf("AppraisalForms"))
            }
            val activity = start()
            val menu = activity.openMenu<MenuFragment>(MenuContainerFragment())
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            fun shown(text: String) = (1..50).asSequence()
                .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); texts(root.semanticsOwner.unmergedRootSemanticsNode) }
                .firstOrNull { text in it } ?: error(texts(root.semanticsOwner.unmergedRootSemanticsNode).toString())
            fun tap(text: String) = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            settle()
            tap("Appraisal forms")
            // The first page holds the performance reviews and the drafts, whatever their type.
            val appraisals = shown("Mid-year review")
            // Year-end review is a 360 review but a draft, so it sits on the first page; Team 360,
            // a pending 360 review, does not.
            assertTrue(appraisals.toString(), "Year-end review" in appraisals && "Team 360" !in appraisals)
            tap("Perform 360 review")
            val reviews = shown("Team 360")
            // The 360 page holds only the pending 360 review.
            assertTrue(reviews.toString(), "Mid-year review" !in reviews && "Year-end review" !in reviews)
            // A review opens on its id: the appraisal from the server, its questionnaires' titles.
            tap("Team 360")
            shown("Teamwork")
            assertTrue(server.requests.toString(), server.requests.any { it.uri == "/appraisal?appraisalId=ap2" })
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun theHomesNotificationsRetryAFailedLoadAndATapMarksOneReadAndOpensWhatItLinksTo() {
        LocalServer().use { server ->
            server.answer("GET", "/assignment", "[]")
            // The first load gets status 500 with a message body, and that message is what the
            // screen shows.
            server.answer("GET", "/notification", """{"message":"Server down"}""", 500)
            // The PUT answer is the notification marked read.
            server.answer("PUT", "/notification",
                """{"_id":"m1","title":"Shift changed","details":"Your shift starts at 9am","status":"Read","linkToModule":"Roster","createdTime":"01 Jul 2025"}""")
            SessionStore(prefs).apply {
                multiTenantBaseUrl = "${server.url}/"
                // The Roster module lets the notification's Roster link open the roster; no chat
                // module is active.
                staffProfile = StaffProfile(name = "Ana Staff", modulesActive = listOf("Roster"))
            }
            val activity = start()
            val menu = activity.openMenu<MenuFragment>(MenuContainerFragment())
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            // The notifications come on an IO thread.
            fun waitFor(done: (List<String>) -> Boolean) = (1..50).asSequence()
                .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); texts(root.semanticsOwner.unmergedRootSemanticsNode) }
                .firstOrNull(done) ?: error(texts(root.semanticsOwner.unmergedRootSemanticsNode).toString() + server.requests)
            fun tap(text: String) = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            settle()
            // The home's top bar ends with its notifications and chat buttons, icons with no text (its chat bot
            // button aside).
            nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).isEmpty() &&
                    nodes(it).none { n -> "Chat bot" in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
                .sortedByDescending { it.boundsInRoot.right }[1]
                .config[SemanticsActions.OnClick].action!!()
            // A failed load shows the server's message and a retry, which loads them again.
            waitFor { "Server down" in it }
            // Replaces the GET answer before the retry with an unread Roster notification and a
            // read Chat one.
            server.answer("GET", "/notification",
                """[{"_id":"m1","title":"Shift changed","details":"Your shift starts at 9am","status":"Unread","linkToModule":"Roster","createdTime":"01 Jul 2025"},""" +
                """{"_id":"m2","title":"New message","details":"Hi","status":"Read","linkToModule":"Chat","linkToModuleId":"r1","createdTime":"02 Jul 2025"}]""")
            tap("Retry")
            val shown = waitFor { "Shift changed" in it }
            // The notification's title, details and creation date show under the Notifications
            // title.
            assertTrue(shown.toString(), shown.containsAll(listOf("Notifications", "Your shift starts at 9am", "01 Jul 2025")))
            // A chat one, for staff without the chat module, tells why in the screen's message dialog, a window of its own.
            tap("New message")
            fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
            // Finds the Compose roots in each dialog still showing.
            fun dialog() = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
                .flatMap { d -> views(d.window!!.decorView).filterIsInstance<ViewRootForTest>() }
            // Polls up to 20 rounds for a showing dialog; single fails unless exactly one Compose
            // root is found.
            val box = (1..20).asSequence().map { Thread.sleep(50); settle(); dialog() }.firstOrNull { it.isNotEmpty() }.orEmpty().single()
            box.measureAndLayoutForTest()
            // The dialog holds exactly the message and its button.
            assertEquals(listOf("Chat is not available right now.", "OK"), texts(box.semanticsOwner.unmergedRootSemanticsNode))
            nodes(box.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "OK" }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            settle()
            // Tapping OK dismissed the dialog.
            assertTrue(dialog().isEmpty())
            // A tap marks it read on the server and opens what it links to, the roster, in place of the list.
            tap("Shift changed")
            // The list's title is gone and the roster's calendar has been requested, which shows
            // that the link opened the roster.
            waitFor { "Shift changed" !in it && server.requests.any { r -> r.uri.startsWith("/rostering/calendar/associate") } }
            // Exactly one PUT was sent, with the notification's id and the status in lowercase.
            assertEquals("""{"_id":"m1","status":"read"}""", server.requests.single { it.method == "PUT" }.body)
        }
    }

    // A screen tall enough for the list's three claims: the list composes only the rows that show.
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    @Config(qualifiers = "h2000dp")
    fun aPendingClaimIsEditedAndAnotherDeletedFromItsDetails() {
        // A second pending claim beside the seed's (cl-1, Travel, SGD 12.50, "Pending").
        val day = LocalDate.now().toString() + "T09:00:00.000+00:00"
        (java.net.URL(backend.url + "claim").openConnection() as java.net.HttpURLConnection).run {
            // Posts the second claim straight to the tenant server before the menu opens, so the
            // list shows both claims.
            requestMethod = "POST"
            doOutput = true
            // The receipt date is today at 09:00 UTC.
            outputStream.use { it.write("""{"assignmentId":"a1","claims":[{"claimType":"Meals","currency":"SGD","receiptAmount":"4.20","receiptDate":"$day"}]}""".toByteArray()) }
            // A 200 shows that the server took the claim.
            assertEquals(200, responseCode)
        }
        SessionStore(prefs).staffProfile = StaffProfile(name = "Ana Staff", modulesActive = listOf("Claims"))
        val activity = start()
        val menu = activity.openMenu<MenuFragment>(MenuContainerFragment())
        val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        fun all() = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
        fun texts() = texts(root.semanticsOwner.unmergedRootSemanticsNode)
        // A field is found by its current text, so after a change it must be looked up by the new
        // text.
        fun field(text: String) = all().firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text }
        fun waitFor(what: () -> Boolean) = (1..50).asSequence()
            .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); what() }
            .firstOrNull { it } ?: error(texts().toString())
        fun click(node: SemanticsNode) = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
        // Matches on the end of the text, since the list's amount texts carry more before the
        // amount.
        fun tap(text: String) = click(all().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString()?.endsWith(text) == true })
        // Returns the claims as the tenant server now holds them.
        fun claims() = org.json.JSONArray(java.net.URL(backend.url + "claim").readText()).let { list -> (0 until list.length()).map(list::getJSONObject) }
        settle()
        tap("Claims")
        // Both pending claims, the seeded one and the posted one, are listed.
        waitFor { texts().any { it.endsWith("SGD 12.50") } && texts().any { it.endsWith("SGD 4.20") } }
        // The seed's pending claim offers its edit and delete buttons; the edit opens the form with its values.
        tap("SGD 12.50")
        // Tapping the seed's pending claim shows its DELETE and VIEW DETAILS buttons.
        waitFor { texts().containsAll(listOf("DELETE", "VIEW DETAILS")) }
        tap("VIEW DETAILS")
        // Its type's payment box, once its configuration has come, takes Cash.
        waitFor { field("12.50") != null && "Cash" in texts() }
        tap("Cash")
        // SetText replaces the amount field's whole text.
        field("12.50")!!.config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString("20.00"))
        settle()
        tap("SAVE")
        // Saved, the form goes back to the claims list, which lists it, as soon as it lists it, as the stand-in now holds it: paid in cash.
        waitFor { "SAVE" !in texts() && texts().any { it.endsWith("SGD 20.00") || it.endsWith("SGD 12.50") } }
        assertTrue(texts().toString(), texts().any { it.endsWith("SGD 20.00") })
        // Both amounts of the seed's claim cl-1 read 20.00, and its first description entry is
        // Cash.
        assertEquals(listOf("20.00", "20.00", "Cash"), claims().single { it["_id"] == "cl-1" }.let { c ->
            listOf(c["receiptAmount"], c["currencyAmount"], (c["description"] as org.json.JSONArray).getJSONObject(0)["description"]) })
        // The other pending claim is deleted from its details, once confirmed.
        tap("SGD 4.20")
        waitFor { "DELETE" in texts() }
        // DELETE asks for confirmation in a dialog, whose Compose roots are then searched for Yes.
        tap("DELETE")
        settle()
        // Takes the latest dialog's decor view; roots below finds the Compose roots inside it.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView as ViewGroup
        // A view that is a Compose root stands for itself, a view group yields its children's
        // roots, and any other view yields none.
        fun roots(view: View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let { listOf(it) }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        click(roots(dialog).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Yes" })
        // Back on the list, ADD shows and the 4.20 claim is gone.
        waitFor { "ADD" in texts() && texts().none { it.endsWith("SGD 4.20") } }
        // The server no longer holds a claim of 4.20.
        assertTrue(claims().toString(), claims().none { it.optString("receiptAmount") == "4.20" })
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun leaveListsTheStaffMembersLeavesFromTheServer() {
        LocalServer().use { server ->
            server.answer("GET", "/assignment", """[{"_id":"a1","clientName":"Acme","jobOrderName":"Packer","status":"Active","modulesActive":["Leave"],""" +
                """"leaveEntitlements":[{"leaveType":"Annual","entitledAmount":"14","balance":"9.5"}]}]""")
            // The assignment entitles 14 days of annual leave, with 9.5 left. Leave l1 belongs to
            // assignment a1, and l2 to a2, which the server did not list.
            server.answer("GET", "/leave", """[{"_id":"l1","assignmentId":"a1","leaveType":"Annual","status":"Pending","durationInDays":2.0,"clientName":"Acme",""" +
                """"associateJobOrderName":"Packer","startDate":"2031-03-03T00:00:00.000Z","endDate":"2031-03-04T00:00:00.000Z","startAmPm":"am","endAmPm":"pm"},{"_id":"l2","assignmentId":"a2","leaveType":"Sick","status":"Approved","durationInDays":1.0}]""")
            SessionStore(prefs).multiTenantBaseUrl = "${server.url}/"
            val activity = start()
            val menu = activity.openMenu<MenuFragment>(MenuContainerFragment())
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            settle()
            nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Leave" }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            // The assignments, then the leaves, come on an IO thread; only the selected assignment's leaves show.
            val shown = (1..50).asSequence()
                .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); texts(root.semanticsOwner.unmergedRootSemanticsNode) }
                .firstOrNull { "Pending" in it } ?: error(texts(root.semanticsOwner.unmergedRootSemanticsNode).toString() + server.requests)
            // The balance reads as what is left, then what is entitled, each with its unit.
            assertTrue(shown.toString(), shown.containsAll(listOf("Leave balance", "Annual", "9.5 Day / 14 Day")))
            // The leave shows as the first commit's card (LeaveSwipeItem): its client, role and duration, and a day leave's
            // dates in Singapore time, each with its half of the day.
            assertTrue(shown.toString(), shown.containsAll(listOf("Acme", "Role: Packer", "Annual: 2.0 day(s)", "03/03/2031 (AM) - 04/03/2031 (PM)")))
            // The Sick leave belongs to a2, not the selected assignment, so it stays out.
            assertFalse(shown.toString(), "Sick" in shown)
            // Leaves are fetched on /leave with no query.
            assertTrue(server.requests.toString(), server.requests.any { it.uri == "/leave" })
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aLeaveOpensItsDetailsFromTheServerAndAPendingOneIsWithdrawn() {
        LocalServer().use { server ->
            server.answer("GET", "/assignment", """[{"_id":"a1","clientName":"Acme","jobOrderName":"Packer","status":"Active","modulesActive":["Leave"],""" +
                """"leaveEntitlements":[{"leaveType":"Annual","entitledAmount":"14","balance":"9.5"}]}]""")
            server.answer("GET", "/leave", """[{"_id":"l1","assignmentId":"a1","leaveType":"Annual","status":"Pending","durationInDays":2.0}]""")
            // The detail is keyed on leaveId; its start half is Am.
            server.answer("GET", "/leave?leaveId=l1", """{"_id":"l1","assignmentId":"a1","leaveType":"Annual","status":"Pending","durationInDays":2.0,""" +
                """"leaveUnits":"Days","remarks":"Family trip","startAmPm":"Am","startDate":"2031-03-03T00:00:00.000Z","endDate":"2031-03-04T00:00:00.000Z"}""")
            server.answer("GET", "/leave/approvalDetails?leaveId=l1", """[{"approverRequired":1,"level":"1","status":"Pending","managers":[{"clientManagerName":"Ben Boss","action":"Pending"}]}]""")
            // Withdrawing is answered with the leave canceled.
            server.answer("PUT", "/leave/cancel/associate", """{"_id":"l1","assignmentId":"a1","leaveType":"Annual","status":"Canceled"}""")
            SessionStore(prefs).multiTenantBaseUrl = "${server.url}/"
            val activity = start()
            val menu = activity.openMenu<MenuFragment>(MenuContainerFragment())
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            fun shown() = texts(root.semanticsOwner.unmergedRootSemanticsNode)
            fun waitFor(what: () -> Boolean) = (1..50).asSequence()
                .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); what() }
                .firstOrNull { it } ?: error(shown().toString() + server.requests)
            fun tap(text: String) = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            settle()
            tap("Leave")
            waitFor { "Pending" in shown() }
            // Pending is the status on the leave's card; the tap finds its clickable ancestor.
            tap("Pending")
            // The leave, then its approvals, come from the server on its id, in the first commit's leave details.
            waitFor { "Ben Boss" in shown() }
            // The details show type, remarks, duration, start date with its half, and the Withdraw
            // button.
            assertTrue(shown().toString(), shown().containsAll(listOf("Annual", "Family trip", "2.0 day", "03/03/2031 AM", "Withdraw")))
            tap("Withdraw")
            // Withdrawn, the details go back to the leave home.
            waitFor { server.requests.any { it.method == "PUT" } && "Withdraw" !in shown() && "Leave balance" in shown() }
            val put = server.requests.single { it.method == "PUT" && it.uri == "/leave/cancel/associate" }.body
            // The PUT body names the leave by its id.
            assertTrue(put, """"leaveId":"l1"""" in put)
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun applyingForLeavePostsTheLeaveOfTheSelectedAssignment() {
        LocalServer().use { server ->
            server.answer("GET", "/assignment", """[{"_id":"a1","clientName":"Acme","jobOrderName":"Packer","status":"Active","modulesActive":["Leave"],""" +
                """"leaveEntitlements":[{"leaveType":"Annual","entitledAmount":"14","balance":"9.5"}]}]""")
            server.answer("GET", "/leave", "[]")
            // The POST answer is the new pending leave.
            server.answer("POST", "/leave", """{"_id":"l1","assignmentId":"a1","leaveType":"Annual","status":"Pending"}""")
            SessionStore(prefs).multiTenantBaseUrl = "${server.url}/"
            val activity = start()
            val menu = activity.openMenu<MenuFragment>(MenuContainerFragment())
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            fun all() = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            fun waitFor(what: () -> Boolean) = (1..50).asSequence()
                .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); what() }
                .firstOrNull { it } ?: error(texts(root.semanticsOwner.unmergedRootSemanticsNode).toString() + server.requests)
            fun tap(text: String) = all()
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            // Finds the first editable node whose own texts include the label, since a text
            // field's label sits in its semantics, and sets its text.
            fun type(label: String, text: String) = all()
                .first { it.config.getOrNull(SemanticsProperties.EditableText) != null && label in texts(it) }
                .config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text))
            settle()
            tap("Leave")
            // The balance shows once the assignment has loaded and is selected.
            waitFor { "9.5 Day / 14 Day" in texts(root.semanticsOwner.unmergedRootSemanticsNode) }
            tap("Apply")
            waitFor { "Submit" in texts(root.semanticsOwner.unmergedRootSemanticsNode) }
            // Dates are typed as dd/MM/yyyy.
            type("Start date", "03/03/2031")
            type("End date", "04/03/2031")
            type("Remarks", "Family trip")
            settle()
            tap("Submit")
            // Posted, the form goes back to the leave home.
            waitFor { server.requests.any { it.method == "POST" } && "Submit" !in texts(root.semanticsOwner.unmergedRootSemanticsNode) }
            val post = server.requests.single { it.method == "POST" && it.uri == "/leave" }.body
            // The typed dates go out as ISO date-times from midnight. The halves, which the test
            // does not set, go as Am and Pm.
            listOf(""""assignmentId":"a1"""", """"leaveType":"Annual"""", """"startDate":"2031-03-03T00:00""", """"endDate":"2031-03-04T00:00""",
                """"startAmPm":"Am"""", """"endAmPm":"Pm"""", """"remarks":"Family trip"""").forEach { assertTrue(post, it in post) }
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun settingsShowsItsRowsAndContactUsOpensItsForm() {
        LocalServer().use { server ->
            server.answer("GET", "/assignment", "[]")
            SessionStore(prefs).multiTenantBaseUrl = "${server.url}/"
            val activity = start()
            val menu = activity.openMenu<MenuFragment>(MenuContainerFragment())
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            fun shown(text: String) = (1..50).asSequence()
                .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); texts(root.semanticsOwner.unmergedRootSemanticsNode) }
                .firstOrNull { text in it } ?: error(texts(root.semanticsOwner.unmergedRootSemanticsNode).toString())
            fun tap(text: String) = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            settle()
            tap("Settings")
            val rows = shown("Change password")
            // The rows show with their values: English for Language and Small for Text size.
            assertTrue(rows.toString(), rows.containsAll(listOf("Fingerprint login", "Notifications", "Language", "English", "Text size", "Small", "FAQ", "Contact us")))
            tap("Contact us")
            shown("Request to Delete Account")
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun settingsFaqListsTheServersFaqsOfTheActiveModulesAndAQuestionOpensItsAnswer() {
        LocalServer().use { server ->
            server.answer("GET", "/assignment", "[]")
            // There are two categories: General, with a summary and one step, and Claims.
            server.answer("GET", "/faqs", """[{"category":"General","faqs":[{"_id":"f1","category":"General","question":"How do I log in?",""" +
                """"answer":{"summary":"Use your email.","stepByStep":[{"description":"Open the app","image":""}]}}]},""" +
                """{"category":"Claims","faqs":[{"_id":"f2","category":"Claims","question":"How do I claim?"}]}]""")
            SessionStore(prefs).multiTenantBaseUrl = "${server.url}/"
            val activity = start()
            val menu = activity.openMenu<MenuFragment>(MenuContainerFragment())
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            fun shown(text: String) = (1..50).asSequence()
                .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); texts(root.semanticsOwner.unmergedRootSemanticsNode) }
                .firstOrNull { text in it } ?: error(texts(root.semanticsOwner.unmergedRootSemanticsNode).toString() + server.requests)
            fun tap(text: String) = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            settle()
            tap("Settings")
            shown("FAQ")
            tap("FAQ")
            // The staff member has the leave module only: the claims category stays out.
            val faqs = shown("How do I log in?")
            assertTrue(faqs.toString(), "General" in faqs)
            assertFalse(faqs.toString(), "Claims" in faqs || "How do I claim?" in faqs)
            tap("How do I log in?")
            // The answer shows its summary and numbers its steps from 1.
            assertTrue("1. Open the app" in shown("Use your email."))
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun settingsChangePasswordChecksTheFieldsAndSendsTheChange() {
        LocalServer().use { server ->
            server.answer("GET", "/assignment", "[]")
            // The change is answered with a message.
            server.answer("PUT", "/user/changePassword/associate", """{"message":"Password updated"}""")
            SessionStore(prefs).multiTenantBaseUrl = "${server.url}/"
            val activity = start()
            val menu = activity.openMenu<MenuFragment>(MenuContainerFragment())
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            fun all() = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            fun waitFor(what: () -> Boolean) = (1..50).asSequence()
                .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); what() }
                .firstOrNull { it } ?: error(texts(root.semanticsOwner.unmergedRootSemanticsNode).toString() + server.requests)
            fun tap(text: String) = all()
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            fun type(label: String, text: String) = all()
                .first { it.config.getOrNull(SemanticsProperties.EditableText) != null && label in texts(it) }
                .config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text))
            fun screen() = texts(root.semanticsOwner.unmergedRootSemanticsNode)
            // The form's result dialog: its texts, and a tap on its button.
            fun dialog() = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            fun roots(view: View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let { listOf(it) }
                ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
            // Clicks the named text in the latest showing dialog; it fails if none is showing.
            fun dialogTap(text: String) = roots(dialog()!!).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            settle()
            tap("Settings")
            waitFor { "Change password" in screen() }
            tap("Change password")
            waitFor { "CHANGE PASSWORD" in screen() }
            // Each field is found by the label in its semantics.
            type("Current password", "old-secret")
            type("New password", "new-secret")
            type("Confirm new password", "other-secret")
            settle()
            tap("CHANGE PASSWORD")
            // A confirmation that differs from the new password is refused in the result dialog, and nothing is sent.
            waitFor { dialog()?.let { "The passwords do not match." in texts(it) } == true }
            // The mismatch is caught on the device: no PUT reached the server.
            assertFalse(server.requests.toString(), server.requests.any { it.method == "PUT" })
            dialogTap("OK")
            // Once OK closes the dialog, the form is still open with its fields.
            waitFor { dialog() == null && "CHANGE PASSWORD" in screen() }
            // Only the confirmation is retyped; the current and new passwords keep their text.
            type("Confirm new password", "new-secret")
            settle()
            tap("CHANGE PASSWORD")
            // Sent, the dialog tells so, and its button goes back to the settings.
            waitFor { server.requests.any { it.method == "PUT" } && dialog()?.let { "Your password was changed." in texts(it) } == true }
            dialogTap("Done")
            waitFor { "CHANGE PASSWORD" !in screen() && "FAQ" in screen() }
            val put = server.requests.single { it.method == "PUT" && it.uri == "/user/changePassword/associate" }.body
            // The body carries the current and new passwords; only these two fields are checked.
            listOf(""""oldPassword":"old-secret"""", """"newPassword":"new-secret"""").forEach { assertTrue(put, it in put) }
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun timesheetListsTheStaffMembersTimesheetsFromTheServer() {
        LocalServer().use { server ->
            server.answer("GET", "/assignment", "[]")
            // There are two work days, each at noon UTC, and the second has no timesheets.
            server.answer("GET", "/timesheet/getworkdayinfo", """[{"date":"2025-06-02T12:00:00.000Z","timesheets":[{"_id":"t1","role":"Packer",""" +
                """"clientName":"Acme","status":"Submitted","allowUserEdit":true}]},{"date":"2025-06-03T12:00:00.000Z","timesheets":[]}]""")
            SessionStore(prefs).apply {
                multiTenantBaseUrl = "${server.url}/"
                staffProfile = StaffProfile(name = "Ana Staff", modulesActive = listOf("Timesheet"))
            }
            val activity = start()
            val menu = activity.openMenu<MenuFragment>(MenuContainerFragment())
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            settle()
            nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Timesheet" }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            // The month's work days come on an IO thread; a day without timesheets shows none.
            val shown = (1..50).asSequence()
                .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); texts(root.semanticsOwner.unmergedRootSemanticsNode) }
                .firstOrNull { "Packer - Acme" in it } ?: error(texts(root.semanticsOwner.unmergedRootSemanticsNode).toString() + server.requests)
            // The day header reads as weekday, day, month and year. Submitted and an Edit button
            // show for the editable timesheet.
            assertTrue(shown.toString(), shown.containsAll(listOf("Mon, 02 Jun 2025", "Submitted", "Edit")))
            // The empty day gets no header.
            assertFalse(shown.toString(), "Tue, 03 Jun 2025" in shown)
            val month = LocalDate.now()
            assertTrue(server.requests.toString(), server.requests.any {
                // With no assignments the assignmentId is empty. Year and month are the current
                // ones, the month as a plain number (6, not 06), and a timezone follows.
                it.uri.startsWith("/timesheet/getworkdayinfo?assignmentId=&year=${month.year}&month=${month.monthValue}&timezone=")
            })
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aTimesheetsEditOpensTheFormWithItsTimesAndSavingSendsTheChange() {
        LocalServer().use { server ->
            val timesheet = """{"_id":"t1","timesheetId":"t1","role":"Packer","clientName":"Acme","status":"Submitted","allowUserEdit":true,""" +
                """"clockInTime":"2025-06-02T09:00:00.000Z","clockOutTime":"2025-06-02T17:00:00.000Z","remarks":"Late bus"}"""
            server.answer("GET", "/assignment", "[]")
            server.answer("GET", "/timesheet/getworkdayinfo", """[{"date":"2025-06-02T12:00:00.000Z","timesheets":[$timesheet]}]""")
            server.answer("PUT", "/timesheet", timesheet)
            server.answer("GET", "/timesheet/approvalDetails", "[]")
            SessionStore(prefs).apply {
                multiTenantBaseUrl = "${server.url}/"
                staffProfile = StaffProfile(name = "Ana Staff", modulesActive = listOf("Timesheet"))
            }
            val activity = start()
            val menu = activity.openMenu<MenuFragment>(MenuContainerFragment())
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            fun all() = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            fun field(text: String) = all().firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text }
            fun waitFor(what: () -> Boolean) = (1..50).asSequence()
                .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); what() }
                .firstOrNull { it } ?: error(texts(root.semanticsOwner.unmergedRootSemanticsNode).toString() + server.requests)
            fun tap(text: String) = all()
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            // The form shows the times in this machine's zone, as the app reads them.
            fun local(iso: String) = java.time.OffsetDateTime.parse(iso).atZoneSameInstant(java.time.ZoneId.systemDefault())
            settle()
            tap("Timesheet")
            waitFor { "Packer - Acme" in texts(root.semanticsOwner.unmergedRootSemanticsNode) }
            tap("Edit")
            val hhmm = DateTimeFormatter.ofPattern("HH:mm")
            // The form shows the clock-in time in local HH:mm and the remarks in a field.
            waitFor { local("2025-06-02T09:00:00Z").format(hhmm) in texts(root.semanticsOwner.unmergedRootSemanticsNode) && field("Late bus") != null }
            // The end time's row opens the time picker, where 18:30 is set.
            tap(local("2025-06-02T17:00:00Z").format(hhmm))
            settle()
            // The time picker is the last TimePickerDialog shown; updateTime sets 18:30, and its
            // positive button confirms.
            org.robolectric.shadows.ShadowDialog.getShownDialogs().filterIsInstance<android.app.TimePickerDialog>().last().run {
                updateTime(18, 30)
                getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            }
            settle()
            // The times read as their fields; the form's bar (a timesheet of its own id): Submit sends it.
            assertTrue(texts(root.semanticsOwner.unmergedRootSemanticsNode).containsAll(listOf("Start time", "End time")))
            tap("SUBMIT")
            // Sent, the form goes back to the list.
            waitFor { server.requests.any { it.method == "PUT" } && "SUBMIT" !in texts(root.semanticsOwner.unmergedRootSemanticsNode) }
            val put = server.requests.single { it.method == "PUT" && it.uri == "/timesheet" }.body
            // This is the work day's local date; the clock-out keeps the day and takes the picked
            // time.
            val day = local("2025-06-02T12:00:00Z").toLocalDate()
            // The times go out as local date-times with no zone. In a UTC+8 zone, 09:00Z reads as
            // 17:00, so clockInTime must hold T17:00:00.000.
            listOf(""""timesheetId":"t1"""", """"clockOutTime":"${day}T18:30:00.000""", """"clockInTime":"${day}T${local("2025-06-02T09:00:00Z").format(hhmm)}:00.000""",
                """"remarks":"Late bus"""").forEach { assertTrue(put, it in put) }
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun profileShowsTheStaffMembersOwnProfileFromTheServer() {
        LocalServer().use { server ->
            server.answer("GET", "/assignment", "[]")
            // The profile's values show in the form's editable fields.
            server.answer("GET", "/associate", """{"_id":"s1","name":"Ana Staff","email":"ana@example.com","phoneNumberPrefix":"+65","phoneNumber":"91234567","nationality":"Singaporean","gender":"Female"}""")
            SessionStore(prefs).multiTenantBaseUrl = "${server.url}/"
            val activity = start()
            val menu = activity.openMenu<MenuFragment>(MenuContainerFragment())
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            settle()
            nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Profile" }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            // The profile comes on an IO thread, fetched with no id: the signed-in staff member's own, shown in the form's fields.
            val shown = (1..50).asSequence()
                .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); nodes(root.semanticsOwner.unmergedRootSemanticsNode) }
                .map { all -> all.mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text } }
                .firstOrNull { "ana@example.com" in it } ?: error(texts(root.semanticsOwner.unmergedRootSemanticsNode).toString() + server.requests)
            // Name, phone number without its prefix, nationality and gender are among the fields'
            // texts.
            assertTrue(shown.toString(), shown.containsAll(listOf("Ana Staff", "91234567", "Singaporean", "Female")))
            // The profile is fetched on /associate with no id.
            assertTrue(server.requests.toString(), server.requests.any { it.uri == "/associate" })
        }
    }

    // A screen tall enough for the list's four claims: the list composes only the rows that show.
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    @Config(qualifiers = "h2000dp")
    fun twoNewClaimsInTwoCurrenciesAreEachCheckedSubmittedAndListedWithTheirAmounts() {
        // The tenant server holds the seed's SGD 12.50 claim, and the new claims are posted to it.
        SessionStore(prefs).staffProfile = StaffProfile(name = "Ana Staff", modulesActive = listOf("Claims"))
        val activity = start()
        val menu = activity.openMenu<MenuFragment>(MenuContainerFragment())
        val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        fun all() = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
        fun texts() = texts(root.semanticsOwner.unmergedRootSemanticsNode)
        // A field is found by its current text: the amount field starts as 0 and is empty once
        // cleared.
        fun field(text: String) = all().firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text }
        fun type(into: String, text: String) = field(into)!!.config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text))
        fun waitFor(what: () -> Boolean) = (1..50).asSequence()
            .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); what() }
            .firstOrNull { it } ?: error(texts().toString())
        fun click(node: SemanticsNode) = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
        fun tap(text: String) = click(all().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text })
        // The form's message dialog and its Compose roots.
        fun dialog() = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        fun roots(view: View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let { listOf(it) }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        fun claims() = org.json.JSONArray(java.net.URL(backend.url + "claim").readText()).let { list -> (0 until list.length()).map(list::getJSONObject) }
        // Each label that the screen shows followed by its value.
        fun shows(vararg rows: Pair<String, String>) = texts().let { t -> rows.all { (label, value) -> t.getOrNull(t.indexOf(label) + 1) == value && label in t } }
        // Today in dd/MM/yyyy is the receipt date the review shows, as the form leaves it.
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        // Travel, picked in the claim type's menu (Meals sorts first), takes, with its payment box; the form and the review
        // show the claim's and the final amount in the assignment's currency, and the review sends the claim.
        fun travelPaidInCashIsSent(amount: String) {
            waitFor { "Meals" in texts() }
            // Tapping Meals, the current type, opens the type menu as an alert dialog.
            tap("Meals")
            settle()
            val picker = shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())
            // Chooses Travel by its index among the dialog's items.
            picker.clickOnItem(picker.items.indexOf("Travel"))
            // The form shows the receipt total and the final amount as equal, both in the
            // assignment's currency.
            waitFor { "Cash" in texts() && shows("Receipt total" to amount, "Final amount" to amount) }
            tap("Cash")
            settle()
            tap("SUBMIT")
            waitFor { "CONTINUE" in texts() }
            // The review shows the receipt date and both totals, the final one under a label with
            // a colon.
            assertTrue(texts().toString(), shows("Receipt date" to today, "Receipt total" to amount, "Final amount:" to amount))
            tap("CONTINUE")
        }
        settle()
        tap("Claims")
        // The list's first frame, before its claims have come, doesn't say that there are none; then the All tab lists the seed's.
        settle()
        root.measureAndLayoutForTest()
        // Checked right after the first layout, before any wait, while no claims have come yet.
        assertFalse(texts().toString(), "No data" in texts())
        waitFor { texts().any { it.endsWith("SGD 12.50") } }
        // The count before the new claims, used to show that the empty submit posted nothing.
        val seeded = claims().size
        tap("ADD")
        // The new form's amount field starts at 0.
        waitFor { "SUBMIT" in texts() && field("0") != null }
        // With the amount left empty the form's check asks for one, and nothing is sent.
        type("0", "")
        settle()
        tap("SUBMIT")
        // Submitting with no amount opens the message dialog.
        waitFor { dialog()?.let { "Please enter an amount." in texts(it) } == true }
        click(roots(dialog()!!).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "OK" })
        // The server holds as many claims as before.
        assertEquals(seeded, claims().size)
        // A receipt of MYR 23.40 is SGD 7.09 at the stand-in's rate (3.30 ringgit a dollar): the form and the review say so.
        type("", "23.40")
        tap("Receipt currency")
        waitFor { "Malaysia" in texts() }
        tap("Malaysia")
        // Choosing Malaysia switches the receipt currency to MYR, and the converted 7.09 shows.
        waitFor { "MYR" in texts() && "7.09" in texts() }
        travelPaidInCashIsSent("SGD 7.09")
        // Back on the list, the new MYR claim shows beside the seed's claim.
        waitFor { "ADD" in texts() && texts().any { it.endsWith("MYR 23.40") } && texts().any { it.endsWith("SGD 12.50") } }
        // The second claim's form opens empty, in the assignment's currency.
        tap("ADD")
        waitFor { "SUBMIT" in texts() && field("0") != null && "Meals" in texts() }
        // The new form does not keep the previous claim's currency.
        assertFalse(texts().toString(), "MYR" in texts())
        type("0", "30.00")
        travelPaidInCashIsSent("SGD 30.00")
        // Each is listed, not kept as a draft, in its own currency.
        waitFor { "ADD" in texts() && listOf("SGD 30.00", "MYR 23.40", "SGD 12.50").all { amount -> texts().any { it.endsWith(amount) } } }
        val ringgit = claims().single { it.optString("currency") == "MYR" }
        // currencyAmount holds the receipt's amount in ringgit, and receiptAmount the converted
        // amount, in the assignment's currency.
        assertEquals(listOf("23.40", "7.09", "SGD"), listOf("currencyAmount", "receiptAmount", "assignmentCurrency").map(ringgit::getString))
        // finalReceiptAmount is a number: 23.40 / 3.30 = 7.0909, rounded to 7.09.
        assertEquals(7.09, ringgit.getDouble("finalReceiptAmount"), 0.0)
        val dollars = claims().single { it.optString("receiptAmount") == "30.00" }
        assertEquals(listOf("Travel", "SGD", "30.00"), listOf("claimType", "currency", "currencyAmount").map(dollars::getString))
        assertEquals(30.0, dollars.getDouble("finalReceiptAmount"), 0.0)
        // isDraft is false because the review submitted the claim.
        assertFalse(dollars.toString(), dollars.getBoolean("isDraft"))
        // The details show the receipt's amount in its currency and the claim's in the assignment's.
        click(all().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString()?.endsWith("MYR 23.40") == true })
        // The details show the receipt amount in MYR and the claim amount in SGD.
        waitFor { shows("Receipt amount" to "MYR 23.40", "Claim amount" to "SGD 7.09") }
    }

    /**
     * Flattens the tree parent first, then each child's subtree in order, so first and last follow
     * the screen's tree order.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * ViewRootForTest is checked before ViewGroup, since a Compose root is a view group too; it
     * yields its semantics texts. Other views add nothing, so classic text views are not read.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads the unmerged tree: each node's own texts (a node may hold several) come before its
     * children's.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
