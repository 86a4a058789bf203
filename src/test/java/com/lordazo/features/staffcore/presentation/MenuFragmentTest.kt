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
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The staff menu of a signed-in staff member lists the screens of their modules. */
@RunWith(RobolectricTestRunner::class)
class MenuFragmentTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
    private val backend = TenantServer()

    @Before
    fun session() {
        RuntimeEnvironment.getApplication().getSharedPreferences("RadarSDK", 0).edit()
            .putString("host", "http://127.0.0.1:9").commit()
        // Realm's native store can't run on this machine: the chat store that the unread counts
        // (the home's, the payslips') read holds nothing.
        val store = object : RealmSource {
            override suspend fun <T : RealmObject> save(entity: T): T = entity
            override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = null
        }
        loadKoinModules(module { single { SessionStore(prefs) }; single<RealmSource> { store } })
        SessionStore(prefs).apply {
            multiTenantBaseUrl = backend.url
            activeRole = "Staff"
            staffProfile = StaffProfile(name = "Ana Staff", modulesActive = listOf("Leave"))
        }
    }

    /** The activities that a test starts; each ends with its test, so that no screen keeps drawing into the next. */
    private val activities = mutableListOf<ActivityController<FragmentActivity>>()

    private fun start(): FragmentActivity =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().also { activities += it }.get()

    @After
    fun stop() {
        activities.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        backend.close()
        stopKoin()
    }

    @Test
    fun aSignedInStaffMemberSeesTheMenuOfTheirModules() {
        val activity = start()
        val menu = MenuFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, menu).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val texts = texts(menu.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Ana Staff", "Home", "Profile", "Leave", "Settings")))
        assertFalse(texts.toString(), "Claims" in texts)
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun payslipShowsThePayslipsOfTheActiveAssignment() {
        LocalServer().use { server ->
            // The server answers before the menu opens (the screens' shimmers never let the looper idle).
            server.answer("GET", "/assignment", """[{"_id":"a1","clientName":"Acme","jobOrderName":"Packer","status":"Active","statutoryCountry":"Singapore"}]""")
            server.answer("GET", "/payslip/sg", """{"payslipList":[{"_id":"p1","clientName":"Acme","paymentDate":"30 Jun 2025","month":"June","year":"2025"}]}""")
            SessionStore(prefs).apply {
                multiTenantBaseUrl = "${server.url}/"
                staffProfile = StaffProfile(name = "Ana Staff", modulesActive = listOf("Payslip"))
            }
            val activity = start()
            val menu = MenuFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, menu).commitNow()
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            settle()

            nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Payslip" }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            // The payslips come on an IO thread; Compose lays out the screen that opened when asked.
            val shown = (1..50).asSequence()
                .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); texts(root.semanticsOwner.unmergedRootSemanticsNode) }
                .firstOrNull { "June 2025" in it } ?: error(texts(root.semanticsOwner.unmergedRootSemanticsNode).toString())
            assertTrue(shown.toString(), shown.windowed(3).contains(listOf("Acme", "June 2025", "30 Jun 2025")))
            assertTrue(server.requests.toString(), server.requests.any { it.uri == "/payslip/sg?queryString=assignmentId:a1" })
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun theWalletShowsItsBalanceAndItsTransactionsListTheTransactionsBetweenTheDatesAndOpenTheirDetailsAndContactUs() {
        LocalServer().use { server ->
            server.answer("GET", "/assignment", "[]")
            val transaction = """{"_id":"t1","transactionType":"month-end balance","paymentDetails":{"reconMonth":"June 2025","amountPaid":"120","currency":"SGD","creditDebit":"credit"}}"""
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
            val menu = MenuFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, menu).commitNow()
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
            // transactions, and links to all of them.
            tap("My wallet")
            val wallet = shown("SGD 1,234.50")
            assertTrue(wallet.toString(), wallet.containsAll(listOf("Currency (SGD)", "(June 2025)", "+SGD 120.00")))
            assertTrue(server.requests.toString(), server.requests.any { it.uri == "/ewallet/balance?transaction=true" })
            tap("View all")
            shown("Wallet")
            val shown = shown("(June 2025)")
            assertTrue(shown.toString(), "+SGD 120.00" in shown)
            // The range runs from the first of this month to today.
            val today = LocalDate.now()
            val day = DateTimeFormatter.ofPattern("dd MM yyyy")
            assertTrue(
                server.requests.toString(),
                server.requests.any {
                    it.uri == "/ewallet/transaction?queryString=startDate:${today.withDayOfMonth(1).format(day)};endDate:${today.format(day)};"
                },
            )
            // A transaction opens its details: its short id and signed amount.
            tap("+SGD 120.00")
            assertTrue(shown("#T1").toString(), "+ SGD 120.00" in shown("#T1"))
            // Its link opens contact us, with its feedback categories.
            tap("View details")
            shown("Request to Delete Account")
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun homeListsTheAssignmentsAndTheirAnnouncements() {
        LocalServer().use { server ->
            server.answer("GET", "/assignment", """[{"_id":"a1","clientName":"Acme","jobOrderName":"Packer","status":"Active"}]""")
            server.answer("GET", "/announcement/associate",
                """[{"_id":"n1","title":"Holiday","description":"Closed on Friday","attachments":[{"_id":"f1","attachmentName":"rota.png","attachmentUrl":"f1"}]}]""")
            SessionStore(prefs).multiTenantBaseUrl = "${server.url}/"
            val activity = start()
            val menu = MenuFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, menu).commitNow()
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            // The menu opens on Home, whose lists come on an IO thread.
            val shown = (1..50).asSequence()
                .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); texts(root.semanticsOwner.unmergedRootSemanticsNode) }
                .firstOrNull { "Holiday" in it } ?: error(texts(root.semanticsOwner.unmergedRootSemanticsNode).toString())
            assertTrue(shown.toString(), shown.containsAll(listOf("Acme", "Packer", "Holiday", "Closed on Friday")))
            assertTrue(server.requests.toString(), server.requests.any { it.uri == "/announcement/associate?clientIds=a1" })
            // The announcement's attachment opens in the menu's file viewer, which fetches it.
            nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Holiday" }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            (1..50).asSequence()
                .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); texts(root.semanticsOwner.unmergedRootSemanticsNode) }
                .firstOrNull { "File viewer" in it && server.requests.any { r -> r.uri == "/download/attachments/stream?attachmentId=f1" } }
                ?: error(texts(root.semanticsOwner.unmergedRootSemanticsNode).toString() + server.requests)
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun claimsListsTheServersClaimsAndOneOpensItsDetails() {
        LocalServer().use { server ->
            server.answer("GET", "/claim", """[{"_id":"c1","claimType":"Travel","status":"pending","currency":"SGD","receiptAmount":"12.50"}]""")
            server.answer("GET", "/claim?claimId=c1", """{"_id":"c1","claimType":"Travel","status":"pending","currency":"SGD","receiptAmount":"12.50"}""")
            server.answer("GET", "/claim/approvalDetails", "[]")
            SessionStore(prefs).apply {
                multiTenantBaseUrl = "${server.url}/"
                staffProfile = StaffProfile(name = "Ana Staff", modulesActive = listOf("Claims"))
            }
            val activity = start()
            val menu = MenuFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, menu).commitNow()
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
            assertTrue(server.requests.toString(), server.requests.any { it.uri == "/claim" })
            tap("Travel")
            // The claim's details come on an IO thread too.
            val details = shown("SGD 12.50")
            assertTrue(details.toString(), details.containsAll(listOf("Details", "Approvals", "Travel")))
            assertTrue(server.requests.toString(), server.requests.any { it.uri == "/claim?claimId=c1" })
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun theHomesNotificationsButtonOpensTheNotificationsFromTheServer() {
        LocalServer().use { server ->
            server.answer("GET", "/assignment", "[]")
            server.answer("GET", "/notification",
                """[{"_id":"m1","title":"Shift changed","details":"Your shift starts at 9am","status":"Unread","linkToModule":"Roster","createdTime":"01 Jul 2025"}]""")
            SessionStore(prefs).multiTenantBaseUrl = "${server.url}/"
            val activity = start()
            val menu = MenuFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, menu).commitNow()
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            settle()
            // The home's top bar ends with its notifications and chat buttons, icons with no text.
            nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).isEmpty() }
                .sortedByDescending { it.boundsInRoot.right }[1]
                .config[SemanticsActions.OnClick].action!!()
            // The notifications come on an IO thread.
            val shown = (1..50).asSequence()
                .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); texts(root.semanticsOwner.unmergedRootSemanticsNode) }
                .firstOrNull { "Shift changed" in it } ?: error(texts(root.semanticsOwner.unmergedRootSemanticsNode).toString() + server.requests)
            assertTrue(shown.toString(), shown.containsAll(listOf("Notifications", "Your shift starts at 9am", "01 Jul 2025")))
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aPendingClaimsEditOpensTheFormWithTheClaimsValuesAndSavingSendsTheUpdate() {
        LocalServer().use { server ->
            val claim = """{"_id":"c1","assignmentId":"a1","claimType":"Travel","status":"pending","currency":"SGD",""" +
                """"receiptAmount":"12.50","description":[{"descriptionName":"Purpose","description":"Taxi"}]}"""
            server.answer("GET", "/claim", "[$claim]")
            server.answer("GET", "/claim?claimId=c1", claim)
            server.answer("GET", "/claim/approvalDetails", "[]")
            server.answer("GET", "/assignment", """[{"_id":"a1","clientName":"Acme","status":"Active","modulesActive":["Claims"],"claimEntitlements":[{"claimType":"Travel"}]}]""")
            server.answer("PUT", "/claim", claim)
            SessionStore(prefs).apply {
                multiTenantBaseUrl = "${server.url}/"
                staffProfile = StaffProfile(name = "Ana Staff", modulesActive = listOf("Claims"))
            }
            val activity = start()
            val menu = MenuFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, menu).commitNow()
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
            settle()
            tap("Claims")
            waitFor { "Travel" in texts(root.semanticsOwner.unmergedRootSemanticsNode) }
            tap("Travel")
            waitFor { "SGD 12.50" in texts(root.semanticsOwner.unmergedRootSemanticsNode) }
            // The pending claim's edit button opens the form, filled once the assignments are there.
            tap("VIEW DETAILS")
            waitFor { field("12.50") != null && field("Taxi") != null }
            texts(root.semanticsOwner.unmergedRootSemanticsNode).let { assertTrue(it.toString(), it.containsAll(listOf("Travel", "SGD"))) }
            field("12.50")!!.config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString("20.00"))
            settle()
            tap("Save")
            // Saved, the form goes back to the claims list.
            waitFor { server.requests.any { it.method == "PUT" } && "Save" !in texts(root.semanticsOwner.unmergedRootSemanticsNode) }
            val put = server.requests.single { it.method == "PUT" && it.uri == "/claim" }.body
            listOf(""""claimId":"c1"""", """"claimType":"Travel"""", """"currencyAmount":"20.00"""", """"receiptAmount":"20.00"""", """"description":"Taxi"""")
                .forEach { assertTrue(put, it in put) }
        }
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
