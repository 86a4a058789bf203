package com.lordazo.features.core.presentation.base

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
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
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.attachment.SessionStore
import backend.TenantServer
import com.google.android.material.textfield.TextInputLayout
import com.lordazo.R
import com.lordazo.awaitFileViewerPage
import com.lordazo.features.candidatecore.presentation.CandidateMenuContainerFragment
import com.lordazo.features.candidatecore.presentation.CandidateMenuFragment
import com.lordazo.features.managercore.presentation.ManagerMenuContainerFragment
import com.lordazo.features.managercore.presentation.ManagerMenuFragment
import com.lordazo.features.staffcore.presentation.MenuContainerFragment
import com.lordazo.features.staffcore.presentation.MenuFragment
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import androidx.compose.ui.text.AnnotatedString
import org.json.JSONArray
import android.graphics.Color
import org.json.JSONObject

/**
 * From MainActivity's start, against the stand-in backend and its seed accounts: a log-in with an
 * account's e-mail and password opens the role's container, which shows the role's menu over the
 * seed's data; a candidate guest reaches the candidate's; logging out and a guest's log-in go back
 * through the role switch screen to the log-in, whose next log-in reaches the stand-in too.
 */
@RunWith(RobolectricTestRunner::class)
class RoleMenuStartTest {
    private val backend = TenantServer()
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
    private val session = SessionStore(prefs)
    private var activity: ActivityController<MainActivity>? = null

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
    fun staffLogInOpensTheStaffMenuOnTheSeedsAssignmentWhoseLogOutGoesBackToTheRoleSwitch() {
        start()
        val menu = logIn("staff@example.com", "Staff-pass-1", R.id.homeFragment) as MenuFragment
        // The profile of the log-in's answer, and the home's assignment and its announcements, their dates as the screens format them.
        val home = texts(menu) { it.containsAll(listOf("Ana Staff", "Acme", "Packer", "Payday")) }
        assertTrue(home.toString(), home.any { it.startsWith("Admin ") && it.endsWith(day(-2)) } && home.none { "T09:00" in it })
        assertEquals("Staff", session.activeRole)

        tap(menu, "Settings")
        tap(menu, "Log out")
        idleUntil(R.id.initialFragment)
        assertEquals(home.toString(), "", session.staffProfile.name)
        // The menu left the back stack.
        assertNull(host().navController.previousBackStackEntry)
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun aStaffsAvailabilityOfTwoPickedDaysIsStored() {
        start()
        val menu = logIn("staff@example.com", "Staff-pass-1", R.id.homeFragment)
        tap(menu, "Roster")
        // Multiple, then today and the next day of the shown month (the one before, on a month's last day).
        val days = LocalDate.now().let { listOf(it, it.plusDays(1).takeIf { next -> next.month == it.month } ?: it.minusDays(1)) }
        tap(menu, "Multiple")
        days.forEach { tap(menu, "${it.dayOfMonth}") }
        tap(menu, "Availability")
        // I am available lists each day's request.
        texts(menu) { "I am available" in it }
        nodes(root(menu).semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!()
        val shown = days.map { it.format(DateTimeFormatter.ofPattern("dd/MMM/yyyy", Locale.ENGLISH)) }
        texts(menu) { it.containsAll(shown) }
        tap(menu, "Submit")
        texts(menu) { "Your availability was submitted." in it }
        val stored = JSONArray(URL(backend.url + "rostering/shiftAvailability").readText())
        assertEquals(shown.toSet(), (0 until stored.length()).map { stored.getJSONObject(it)["date"] }.toSet())
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun aStaffTimesheetsEditChangesItWhereItStands() {
        // A second manual timesheet of the same job, three days back, edited after the seed's t1 (a tall screen lays its card out).
        val earlier = LocalDate.now().minusDays(3)
        (URL(backend.url + "timesheets").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(("""{"timesheets":[{"assignmentId":"a1","associateId":"s1","associateName":"Ana Staff","clientName":"Acme","role":"Packer",""" +
                """"status":"Submitted","allowUserEdit":true,"date":"${earlier}T09:00:00.000Z","clockInTime":"${earlier}T09:00:00.000Z",""" +
                """"clockInTimeRounded":"${earlier}T09:00:00.000Z","clockOutTime":"${earlier}T17:00:00.000Z","clockOutTimeRounded":"${earlier}T17:00:00.000Z",""" +
                """"totalWorkHours":{"hours":7,"minutes":0},"breakHours":{"hours":1,"minutes":0},"remarks":"Night count"}]}""").toByteArray()) }
            assertEquals(200, responseCode)
        }
        start()
        val menu = logIn("staff@example.com", "Staff-pass-1", R.id.homeFragment)
        tap(menu, "Timesheet")
        // Each edit's times are picked with the time pickers, as the list and the stand-in then read them.
        val picked = mapOf("Stock take" to listOf(8 to 30, 17 to 45), "Night count" to listOf(7 to 15, 16 to 40))
        for (first in listOf(true, false)) {
            tap(menu, "Edit", first)
            // The form knows the timesheet by its id: it offers Delete and Edit, and Edit changes it.
            texts(menu) { "DELETE" in it }
            // The remarks field holds the opened timesheet's remarks.
            val times = picked.entries.first { (remarks) -> runCatching { type(menu, remarks, "$remarks, checked") }.isSuccess }.value
            for ((field, time) in listOf("Start time", "End time").zip(times)) {
                tap(menu, field)
                (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.TimePickerDialog).apply { updateTime(time.first, time.second) }
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
                settle()
            }
            tap(menu, "SUBMIT")
            texts(menu) { "Packer - Acme" in it && "DELETE" !in it }
        }
        texts(menu) { texts -> texts.any { "08H 15M (08:30 AM to 05:45 PM)" in it } && texts.any { "08H 25M (07:15 AM to 04:40 PM)" in it } }
        val timesheets = JSONArray(URL(backend.url + "timesheets").readText()).let { list -> (0 until list.length()).map { list.getJSONObject(it) } }
        assertEquals(listOf("t1", "t3", "t2"), timesheets.take(3).map { it.getString("_id") })
        for ((edited, times) in listOf(timesheets[0] to ("T08:30" to "T17:45"), timesheets[3] to ("T07:15" to "T16:40"))) {
            assertEquals("a1", edited.getString("assignmentId"))
            assertTrue(edited.toString(), edited.getString("remarks").endsWith(", checked") &&
                times.first in edited.getString("clockInTime") && times.second in edited.getString("clockOutTime"))
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aStaffsTimesheetCardsShowTheirStatusAndTheirBadge() {
        start()
        val menu = logIn("staff@example.com", "Staff-pass-1", R.id.homeFragment)
        tap(menu, "Timesheet")
        // The status column takes the details column's measured height on a frame after the first layout.
        var shown = emptyList<SemanticsNode>()
        runCatching {
            texts(menu) {
                shown = nodes(root(menu).semanticsOwner.unmergedRootSemanticsNode)
                    .filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() in setOf("Submitted", "Approved", "Edit", "View") }
                shown.size == 4 && shown.all { it.boundsInRoot.width > 0 && it.boundsInRoot.height > 0 }
            }
        }
        assertEquals(shown.toString(), listOf("Submitted", "Edit", "Approved", "View"), shown.map { it.config[SemanticsProperties.Text].joinToString() })
        assertTrue(shown.map { it.boundsInRoot }.toString(), shown.all { it.boundsInRoot.width > 0 && it.boundsInRoot.height > 0 })
        // Each text is readable on its colour: its strokes stand apart from the colour that fills most of its bounds.
        val screen = (root(menu) as android.view.View).let { view -> Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) } }
        fun luminance(pixel: Int) = listOf(Color.red(pixel), Color.green(pixel), Color.blue(pixel)).map { (it / 255.0).let { c -> if (c <= 0.03928) c / 12.92 else Math.pow((c + 0.055) / 1.055, 2.4) } }
            .let { (r, g, b) -> 0.2126 * r + 0.7152 * g + 0.0722 * b }
        val contrasts = shown.map { node ->
            val bounds = node.boundsInRoot
            val pixels = (bounds.top.toInt() until bounds.bottom.toInt()).flatMap { y -> (bounds.left.toInt() until bounds.right.toInt()).map { x -> screen.getPixel(x, y) } }
            val fill = luminance(pixels.groupingBy { it }.eachCount().maxBy { it.value }.key)
            pixels.maxOf { luminance(it).let { l -> (maxOf(l, fill) + 0.05) / (minOf(l, fill) + 0.05) } }
        }
        assertTrue(contrasts.toString(), contrasts.all { it >= 3 })
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun aStaffsClockOutCardShowsTheHoursSinceItsClockIn() {
        fun post(method: String, body: String) = (URL(backend.url + "timesheets").openConnection() as HttpURLConnection).run {
            requestMethod = method; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(body.toByteArray()) }
            assertEquals(200, responseCode)
            inputStream.bufferedReader().readText()
        }
        // A clock-in at the site, then (its time set an hour and a half back) the clock-out, as the clock button sends them.
        val clockIn = JSONArray(post("POST", """{"timesheets":[{"assignmentId":"a1","associateId":"s1","clockInLat":1.2966,"clockInLng":103.7764,"clockInTimeFromBackend":true}]}""")).getJSONObject(0)
        val earlier = java.time.OffsetDateTime.parse(clockIn.getString("clockInTime")).minusMinutes(90)
        post("PUT", """{"_id":"${clockIn.getString("_id")}","clockInTime":"$earlier"}""")
        post("POST", """{"timesheets":[{"assignmentId":"a1","associateId":"s1","clockOutLat":1.2966,"clockOutLng":103.7764,"clockOutTimeFromBackend":true}]}""")
        val clockOut = JSONArray(URL(backend.url + "timesheets").readText()).let { list -> (0 until list.length()).map { list.getJSONObject(it) } }
            .first { it["_id"] == clockIn["_id"] }.getString("clockOutTime")
        start()
        val menu = logIn("staff@example.com", "Staff-pass-1", R.id.homeFragment)
        tap(menu, "Timesheet")
        val time = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH).withZone(java.time.ZoneId.systemDefault())
        val hours = "01H 30M (${time.format(earlier)} to ${time.format(java.time.OffsetDateTime.parse(clockOut))})"
        val shown = texts(menu) { texts -> texts.any { hours in it } }
        assertTrue(shown.toString(), shown.any { hours in it })
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun aStaffsClockInCardOpensItsLocationWithItsTimeAndPosition() {
        // Today's clock-in at the site, as the clock button sends it; its card comes after the seed's (a tall screen lays it out).
        (URL(backend.url + "timesheets").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"timesheets":[{"assignmentId":"a1","associateId":"s1","clockInLat":1.2966,"clockInLng":103.7764,"clockInTimeFromBackend":true}]}""".toByteArray()) }
            assertEquals(200, responseCode)
        }
        start()
        val menu = logIn("staff@example.com", "Staff-pass-1", R.id.homeFragment)
        tap(menu, "Timesheet")
        tap(menu, "GPS")
        val shown = texts(menu) { texts -> "Timesheet map" in texts && texts.any { it.startsWith("Clock in (${day(0)}, ") } }
        assertTrue(shown.toString(), "1.2966, 103.7764" in shown && "Clock in: 1.2966, 103.7764" in shown && shown.none { it.startsWith("Clock out (") })
    }

    @Test
    fun aStaffsAppraisalFormsListTheirAppraisalsOfEachType() {
        start()
        val menu = logIn("staff@example.com", "Staff-pass-1", R.id.homeFragment)
        tap(menu, "Appraisal forms")
        texts(menu) { "Mid-year review" in it && "Team 360" !in it }
        tap(menu, "Perform 360 review")
        texts(menu) { "Team 360" in it && "Mid-year review" !in it }
    }

    @Test
    fun aStaffsWalletListsTheTransactionsBetweenThePickedMonthsAndOneShowsItsDetails() {
        start()
        val menu = logIn("staff@example.com", "Staff-pass-1", R.id.homeFragment)
        tap(menu, "My wallet")
        tap(menu, "View all")
        // This month's: the payment for work done; the month-end balance was paid last month.
        texts(menu) { "Wallet" in it && "+SGD 96.00" in it && "+SGD 120.00" !in it }
        // A picked day stands for its month: From in last month takes in both, then To in last month the balance alone.
        pickInLastMonth(menu, day(1L - LocalDate.now().dayOfMonth))
        texts(menu) { "+SGD 96.00" in it && "+SGD 120.00" in it }
        pickInLastMonth(menu, day(0))
        texts(menu) { "+SGD 96.00" !in it && "+SGD 120.00" in it }
        tap(menu, "+SGD 120.00")
        val details = texts(menu) { "#TR1" in it }
        assertTrue(details.toString(), details.windowed(6).contains(listOf("Date", day(-32), "Status", "Completed", "Payment details", "120")))
    }

    /**
     * Each screen that takes its bar's colour from the app's theme shows the app's primary colour there (its pixel under the
     * bar's top edge), reached as a user reaches it; a leave's details go back to the leave list by their bar's arrow.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theStaffsScreensShowTheAppsColoursAndALeavesDetailsGoBackToTheList() {
        start()
        val menu = logIn("staff@example.com", "Staff-pass-1", R.id.homeFragment)
        val primary = app.ui.theme.AppColors.Primary.toArgb()
        fun bar() = menu.requireView().let { v -> Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }.getPixel(v.width / 2, 2) }
        fun shows(text: String) = texts(menu) { text in it && bar() == primary }
        fun icons() = nodes(root(menu).semanticsOwner.unmergedRootSemanticsNode).filter { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.boundsInRoot.left >= 0 && nodes(node).none { it.config.getOrNull(SemanticsProperties.Text) != null } }
        fun click(node: SemanticsNode) { node.config[SemanticsActions.OnClick].action!!(); settle() }
        for ((entry, text) in listOf("Roster" to "Monday", "Payslip" to "DOWNLOAD ALL", "My wallet" to "View all", "Appraisal forms" to "Perform 360 review")) {
            tap(menu, entry)
            shows(text)
        }
        tap(menu, "Leave")
        shows("Leave balance")
        tap(menu, "Annual: 2.0 day(s)")
        shows("Family visit")
        // The bar's first button, its arrow, goes back to the list.
        click(icons().minBy { it.boundsInRoot.left + it.boundsInRoot.top })
        texts(menu) { "Leave balance" in it && "Family visit" !in it }
        // The quiz, from Training; the swap requests, from the Forms frame's quick menu (its bottom button).
        for (step in listOf("Training", "Fire Safety", "START QUIZ")) tap(menu, step)
        // Its start is confirmed in a dialog.
        (1..100).firstNotNullOfOrNull { settle(); org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
            .flatMap { d -> generateSequence(d.window!!.decorView) { (it as? ViewGroup)?.getChildAt(0) }.filterIsInstance<ViewRootForTest>() }
            .firstNotNullOfOrNull { r -> r.measureAndLayoutForTest(); nodes(r.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Yes" } }
        }.let { yes -> generateSequence(yes ?: error(texts(menu).toString())) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.let(::click) }
        shows("What puts out an oil fire?")
        tap(menu, "Forms")
        texts(menu) { "Submit form" in it }
        click(icons().filter { it.config.getOrNull(SemanticsProperties.Role) == androidx.compose.ui.semantics.Role.Button }.maxBy { it.boundsInRoot.bottom })
        tap(menu, "Swap shift requests")
        shows("Cai Staff")
        // The pin-location screen, from the home's clock button; the chat list, from its bar's last button, and a group's profile, from its room's title.
        tap(menu, "Home")
        tap(menu, "Clocked in")
        shows("Current location")
        tap(menu, "Home")
        texts(menu) { "Payday" in it }
        click(icons().filter { it.boundsInRoot.bottom < 60 * menu.resources.displayMetrics.density }.maxBy { it.boundsInRoot.right })
        shows("Night shift")
        tap(menu, "Night shift")
        texts(menu) { "Type a message…" in it }
        tap(menu, "Night shift")
        shows("Leave group")
    }

    /** Opens the date picker of the field that shows [field], steps back a month (the header's first arrow) and confirms its 15th. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun pickInLastMonth(menu: Fragment, field: String) {
        tap(menu, field)
        fun views(v: android.view.View): List<android.view.View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val dialog = views(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView).first { it is ViewRootForTest } as ViewRootForTest
        fun click(pick: (SemanticsNode) -> Boolean) = settle().let { dialog.measureAndLayoutForTest(); nodes(dialog.semanticsOwner.unmergedRootSemanticsNode) }
            .first(pick).let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!()
        click { it.config.getOrNull(SemanticsActions.OnClick) != null }
        click { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "15" }
        click { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Confirm" }
        settle()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aStaffsPayslipUnderAPasswordAsksForItRefusesAWrongOneAndOpensWithTheLogInPassword() {
        start()
        val menu = logIn("staff@example.com", "Staff-pass-1", R.id.homeFragment)
        tap(menu, "Payslip")
        // The seed's older payslip, paid 47 days ago, is under a password.
        val paid = LocalDate.now().minusDays(47)
        tap(menu, "${paid.format(DateTimeFormatter.ofPattern("MMMM"))} ${paid.year}")
        fun prompt(): ViewRootForTest? = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
            .mapNotNull { (it.window!!.decorView as ViewGroup).let { d -> generateSequence(d.getChildAt(0)) { v -> (v as? ViewGroup)?.getChildAt(0) } }
                .filterIsInstance<ViewRootForTest>().firstOrNull() }.lastOrNull { r -> r.measureAndLayoutForTest(); "Download" in texts(r) }
        fun enter(password: String) {
            val root = (1..100).firstNotNullOfOrNull { settle(); prompt() } ?: error(texts(menu).toString())
            nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action!!(AnnotatedString(password))
            settle()
            generateSequence(nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Download" }) { it.parent }
                .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        }
        enter("Manager-pass-1")
        // Refused, the prompt asks again, under the refusal's dialog, whose OK closes it and leaves the prompt and the drawer as they were.
        (1..100).firstOrNull { settle(); Thread.sleep(50); prompt()?.let { "The password is wrong. Please try again." in texts(it) } == true } ?: error(texts(menu).toString())
        fun refusal() = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { d -> generateSequence(d.window!!.decorView) { (it as? ViewGroup)?.getChildAt(0) }
            .filterIsInstance<ViewRootForTest>() }.firstOrNull { r -> r.measureAndLayoutForTest(); texts(r) == listOf("Error", "OK") }
        val ok = nodes(((1..100).firstNotNullOfOrNull { settle(); refusal() } ?: error(texts(menu).toString())).semanticsOwner.unmergedRootSemanticsNode)
        generateSequence(ok.first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "OK" }) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
        (1..100).firstOrNull { settle(); refusal() == null && prompt() != null } ?: error(texts(menu).toString())
        assertTrue(nodes(root(menu).semanticsOwner.unmergedRootSemanticsNode).filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Training" }.all { it.boundsInRoot.right <= 0f })
        enter("Staff-pass-1")
        // The payslip opens in place of the list, the prompt gone, and shows its page.
        texts(menu) { "DOWNLOAD ALL" !in it && prompt() == null }
        menu.awaitFileViewerPage("Payslip-Acme-${paid.format(DateTimeFormatter.ofPattern("MMMM"))}")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aStaffsPayslipAndPayrollFormShowTheirPdfsPagesInTheFileViewer() {
        start()
        val menu = logIn("staff@example.com", "Staff-pass-1", R.id.homeFragment)
        tap(menu, "Payslip")
        // The seed's newer payslip, paid 16 days ago.
        val month = LocalDate.now().minusDays(16).format(DateTimeFormatter.ofPattern("MMMM"))
        tap(menu, "$month ${LocalDate.now().minusDays(16).year}")
        menu.awaitFileViewerPage("Payslip-Acme-$month")
        activity!!.get().onBackPressedDispatcher.onBackPressed()
        tap(menu, "Tax filing")
        tap(menu, "Annual income form")
        menu.awaitFileViewerPage("Payroll-Acme-")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aStaffsAnnouncementShowsItsPdfsPageInTheFileViewer() {
        start()
        val menu = logIn("staff@example.com", "Staff-pass-1", R.id.homeFragment)
        tap(menu, "Training day")
        tap(menu, "Training plan.pdf")
        menu.awaitFileViewerPage("training1")
    }

    @Test
    fun aCandidatesApplicationsNameTheirJobs() {
        session.setShowLoginPageAsCandidate(true)
        start()
        val menu = logIn("candidate@example.com", "Candidate-pass-1", R.id.candidateMainFragment)
        tap(menu, "My applications")
        val applications = texts(menu) { "Shortlisted" in it }
        assertTrue(applications.toString(), applications.windowed(4).containsAll(listOf(
            listOf("Bean Co", "Barista", day(-3), "Applied"), listOf("Acme", "Warehouse packer", day(-9), "Shortlisted"))))
    }

    @Test
    fun aCandidatesApplicationFormAsksThePostingsQuestions() {
        session.setShowLoginPageAsCandidate(true)
        start()
        val menu = logIn("candidate@example.com", "Candidate-pass-1", R.id.candidateMainFragment)
        // The second posting's form, through its job category (the seed's other warehouse job is applied for already):
        // the categories' View all, above the job lists' ones.
        texts(menu) { "Warehouse" in it }
        tap(menu, "View all", first = true)
        tap(menu, "Logistics")
        tap(menu, "Warehouse")
        tap(menu, "Forklift driver")
        tap(menu, "Apply now")
        texts(menu) { it.containsAll(listOf("Experience", "Years in a warehouse *", "Shift")) }
    }

    @Test
    fun managerLogInOpensTheManagerMenuOnTheSeedsCountsWhoseLogOutSwitchesToTheCandidatesLogIn() {
        start()
        val menu = logIn("manager@example.com", "Manager-pass-1", R.id.managerMenuContainerFragment)
        assertTrue(menu is ManagerMenuFragment)
        // The home's count of the seed's notifications, its My staff tile and its work anniversary.
        texts(menu) { it.containsAll(listOf("Notifications (1)", "My staff", "Ana Staff")) }

        tap(menu, "Log out")
        idleUntil(R.id.initialFragment)
        assertEquals("", session.managerProfile.name)
        // The role switch screen's candidate button goes to the candidates' log-in, whose log-in
        // (Koin restarted by the first) reaches the stand-in too.
        host().childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<Button>(R.id.button1)!!.performClick()
        assertTrue(logIn("candidate@example.com", "Candidate-pass-1", R.id.candidateMainFragment) is CandidateMenuFragment)
    }

    @Test
    fun candidateLogInOpensTheCandidateMenuOnTheSeedsJobs() {
        session.setShowLoginPageAsCandidate(true)
        start()
        val menu = logIn("candidate@example.com", "Candidate-pass-1", R.id.candidateMainFragment)
        assertTrue(menu is CandidateMenuFragment)
        texts(menu) { it.containsAll(listOf("Summer hiring", "Barista", "My applications")) }
        assertEquals("Cara Tan", session.candidateProfile.name)
    }

    @Test
    fun aCandidatesRefusedPromoCodeShowsTheAnswersMessage() {
        session.setShowLoginPageAsCandidate(true)
        start()
        val menu = logIn("candidate@example.com", "Candidate-pass-1", R.id.candidateMainFragment)
        tap(menu, "Vouchers")
        tap(menu, "Enter a promo code")
        type(menu, "Promo code", "NOPE99")
        tap(menu, "Submit")
        // The stand-in refuses a code that no voucher holds: a 404 and its message.
        texts(menu) { "The promo code is not valid" in it }
    }

    @Test
    fun aFirstLogInOpensTheOnboardingWhichAsksForANewPassword() {
        // A staff member signed up on the stand-in logs in first with its temporary password.
        (URL("${backend.url}api/signUp").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("""{"email":"new@example.com","name":"Ned New"}""".toByteArray()) }
            assertEquals(200, responseCode)
        }
        start()
        val container = logIn("new@example.com", "Welcome-1", R.id.onboardingContainerFragment)
        val onboarding = container.childFragmentManager.findFragmentById(R.id.onboarding_nav_host) as NavHostFragment
        val deadline = System.currentTimeMillis() + 10_000
        while (onboarding.navController.currentDestination?.id != R.id.resetPasswordFragment && System.currentTimeMillis() < deadline) settle()
        assertEquals(R.id.resetPasswordFragment, onboarding.navController.currentDestination?.id)
    }

    @Test
    fun aJobsLinkOpensTheCandidateMenuToAGuestWhoseLogInGoesToTheLogIn() {
        // A new user: the link clears the session, whose tenant is then the app's own host (the
        // setting tenant.url points it at the stand-in); its home shows the stand-in's carousels.
        start(Intent(Intent.ACTION_VIEW, Uri.parse("https://lordazo.example/jobs")))
        val menu = idleUntil(R.id.candidateMainFragment)
        assertTrue(menu is CandidateMenuFragment)
        texts(menu) { it.containsAll(listOf("Summer hiring", "Warehouse roles")) }

        tap(menu, "Log in")
        // The role switch screen goes on to the candidate's log-in page.
        idleUntil(R.id.loginFragment)
        assertTrue(session.isShowLoginPageAsCandidate())
    }

    @Test
    @Config(qualifiers = "h900dp")
    fun aManagersFormIsReroutedToAPickedPeerAndASecondOneApproved() {
        (URL(backend.url + "form").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"associateId":"s1","title":"Badge request","status":"Pending","userName":"Ana Staff","formMasterId":"f1","nextApprovers":["m1"],"answers":{"size":"S","colour":"Blue"}}""".toByteArray()) }
            assertEquals(200, responseCode)
        }
        start()
        val menu = logIn("manager@example.com", "Manager-pass-1", R.id.managerMenuContainerFragment)
        fun form(title: String) = JSONObject(URL(backend.url + "form").readText()).getJSONArray("formResponseList").let { list ->
            (0 until list.length()).map { list.getJSONObject(it) }.single { it.getString("title") == title } }
        tap(menu, "Forms")
        tap(menu, "Submitted")
        tap(menu, "Uniform request")
        // Reroute asks for the peer (the stand-in's other manager) and the remarks; the form then waits on the peer.
        tap(menu, "REROUTE")
        inDialog("Pat Peer", "On leave next week", "Reroute")
        texts(menu) { form("Uniform request").getJSONArray("nextApprovers").toString() == """["m2"]""" }
        assertEquals("On leave next week", form("Uniform request").getString("reRouteReason"))
        tap(menu, "Forms")
        tap(menu, "Submitted")
        tap(menu, "Badge request")
        tap(menu, "APPROVE")
        texts(menu) { form("Badge request").getString("status") == "Approved" }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "h900dp")
    fun aManagersTimesheetApprovalShowsTheAssociateAndRowsWholeAndItsThirdButtonReroutes() {
        start()
        val menu = logIn("manager@example.com", "Manager-pass-1", R.id.managerMenuContainerFragment)
        tap(menu, "Timesheet")
        tap(menu, "Sam Tan")
        texts(menu) { "REROUTE " in it }
        // The header's texts stand after the associate's picture (15 + 50 dp); the row's after its tick box.
        fun node(text: String) = nodes(root(menu).semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
        for (text in listOf("Sam Tan", "Role: Driver"))
            assertTrue(text + node(text).boundsInRoot, node(text).boundsInRoot.left >= 65f)
        val box = nodes(root(menu).semanticsOwner.unmergedRootSemanticsNode).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.last()
        for (text in listOf("Time:", "Break time:")) assertTrue(text + node(text).boundsInRoot, node(text).boundsInRoot.left >= box.boundsInRoot.right)
        // The ticked timesheet goes to the picked peer.
        box.config[SemanticsActions.OnClick].action!!()
        tap(menu, "REROUTE (1)")
        inDialog("Pat Peer", "Ask Pat", "Reroute")
        texts(menu) { JSONArray(URL(backend.url + "timesheet").readText()).toString().contains(""""nextApprovers":["m2"]""") }
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun aManagersHomeTimesheetCardSelectShowsItsTimesheetsAsPending() {
        start()
        val menu = logIn("manager@example.com", "Manager-pass-1", R.id.managerMenuContainerFragment)
        texts(menu) { it.count { text -> text == "Select" } == 4 }
        // The last Select is the timesheet card's: its associate's pending timesheets, each badged Pending.
        tap(menu, "Select")
        val shown = texts(menu) { "REROUTE " in it && "Time:" in it }
        assertTrue(shown.toString(), "Pending" in shown && "Rejected" !in shown)
    }

    @Test
    fun aManagersLeaveAttachmentOpensInAnAppThatViewsIt() {
        // FileProvider keeps its roots in a static cache, which an earlier test's data directory may hold.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        start()
        val menu = logIn("manager@example.com", "Manager-pass-1", R.id.managerMenuContainerFragment)
        tap(menu, "Leave")
        tap(menu, "Ana Staff")
        tap(menu, "Attachment")
        tap(menu, "mc1")
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals("image/png", opened.type)
        assertTrue(opened.data.toString(), activity!!.get().contentResolver.openInputStream(opened.data!!)!!.use { it.readBytes() }.size > 8)
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun aManagersLeaveTileAfterTheHomesDecisionsListsOnlyWhatIsStillPending() {
        start()
        val menu = logIn("manager@example.com", "Manager-pass-1", R.id.managerMenuContainerFragment)
        // The seed's two pending leaves are decided on their home cards (the claim's card comes first): Sam Tan's approved, Ana Staff's rejected.
        fun decide(button: String) = nodes(root(menu).semanticsOwner.unmergedRootSemanticsNode).filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == button }[1]
            .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }.config[SemanticsActions.OnClick].action!!().also { settle() }
        texts(menu) { "Leave · Pending (2)" in it }
        decide("Approve")
        texts(menu) { "Leave · Pending (1)" in it }
        decide("Reject")
        inDialog(null, "Short of staff", "Reject")
        texts(menu) { "Leave · Pending (0)" in it }
        tap(menu, "Leave · Pending (0)")
        // The seed holds no other pending leave.
        val pending = texts(menu) { "No data" in it }
        assertTrue(pending.toString(), "Sam Tan" !in pending && "Ana Staff" !in pending && "Approve" !in pending)
    }

    /** In the shown dialog: picks [option], types [remarks] in its field and taps [button]. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun inDialog(option: String?, remarks: String, button: String) {
        fun views(v: android.view.View): List<android.view.View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val dialog = views(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView).first { it is ViewRootForTest } as ViewRootForTest
        fun all() = settle().let { dialog.measureAndLayoutForTest(); nodes(dialog.semanticsOwner.unmergedRootSemanticsNode) }
        fun click(text: String) = all().filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
            .firstNotNullOf { generateSequence(it) { node -> node.parent }.firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }.config[SemanticsActions.OnClick].action!!()
        option?.let(::click)
        all().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(remarks))
        click(button)
        settle()
    }

    private fun start(intent: Intent? = null) {
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    private fun host() = activity!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** Logs in on the log-in screen with the e-mail and password, until its container shows; the menu that it holds. */
    private fun logIn(email: String, password: String, container: Int): Fragment {
        idleUntil(R.id.loginFragment)
        settle()
        val screen = activity!!.get()
        (screen.findViewById<TextInputLayout>(R.id.layout1) ?: error(host().childFragmentManager.fragments.toString())).editText!!.setText(email)
        screen.findViewById<TextInputLayout>(R.id.layout)!!.editText!!.setText(password)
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

    /** The menu's texts, once they are what is awaited (within a deadline). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun texts(menu: Fragment, awaited: (List<String>) -> Boolean = { it.isNotEmpty() }): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        var texts = emptyList<String>()
        while (System.currentTimeMillis() < deadline) {
            settle()
            root(menu).measureAndLayoutForTest()
            texts = nodes(root(menu).semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
            if (awaited(texts)) return texts
            Thread.sleep(50)
        }
        throw AssertionError(texts.toString())
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun tap(menu: Fragment, text: String, first: Boolean = false) {
        texts(menu)
        val deadline = System.currentTimeMillis() + 10_000
        var node: SemanticsNode? = null
        while (node == null && System.currentTimeMillis() < deadline) {
            node = nodes(root(menu).semanticsOwner.unmergedRootSemanticsNode).filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .let { if (first) it.firstOrNull() else it.lastOrNull() }
            if (node == null) { settle(); root(menu).measureAndLayoutForTest(); Thread.sleep(50) }
        }
        generateSequence(node ?: error(texts(menu).toString())) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
        settle()
    }

    /** Types into the menu's field that holds the text or is labelled with it. */
    private fun type(menu: Fragment, field: String, text: String) {
        texts(menu)
        nodes(root(menu).semanticsOwner.unmergedRootSemanticsNode).first { node -> node.config.getOrNull(SemanticsActions.SetText) != null &&
            (node.config.getOrNull(SemanticsProperties.EditableText)?.text == field || nodes(node).any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == field }) }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle()
    }

    /** Today and [days] more, as the screens show a day. */
    private fun day(days: Long) = LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))

    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    private fun root(menu: Fragment) = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun texts(root: ViewRootForTest) = nodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
}
