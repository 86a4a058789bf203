package com.lordazo.features.candidatecore.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.MotionEvent
import android.view.View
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
import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.android.material.textfield.TextInputLayout
import com.lordazo.R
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.annotation.Config
import app.types.DeclarationQuestion
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The candidate's jobs from MainActivity's start, logged in as the seed's candidate against the
 * stand-in backend: the search, the job categories, the profile, a bug report.
 */
@RunWith(RobolectricTestRunner::class)
class CandidateJobsStartTest {
    private val backend = TenantServer()
    private val session = SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0))
    private var activity: ActivityController<MainActivity>? = null
    private lateinit var menu: Fragment

    @Before
    fun logIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("RadarSDK", 0).edit().putString("host", "http://127.0.0.1:9").commit()
        session.multiTenantBaseUrl = backend.url
        session.setShowLoginPageAsCandidate(true)
        loadKoinModules(backend.adminHostModule)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil(R.id.loginFragment)
        val screen = activity!!.get()
        screen.findViewById<TextInputLayout>(R.id.layout1)!!.editText!!.setText("candidate@example.com")
        screen.findViewById<TextInputLayout>(R.id.layout)!!.editText!!.setText("Candidate-pass-1")
        screen.findViewById<Button>(R.id.button)!!.performClick()
        idleUntil(R.id.candidateMainFragment)
        menu = host().childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single()
        texts { "Barista" in it }
    }

    @After
    fun stop() {
        activity?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.close()
        stopKoin()
    }

    @Test
    fun aWordTypedInTheSearchListsTheJobsThatMatchOrSaysThatNoneDo() {
        // The home's search field opens the explore on its search page.
        tap("Search for jobs")
        search("coffee")
        // The jobs whose words hold it: the seed's barista makes coffee, its packer doesn't.
        texts { "COFFEE" in it && "Barista" in it && "No results found" !in it }
        assertTrue(texts().none { it == "Warehouse packer" })
        back()
        // The word is kept among the recent searches; a word that no job holds says so.
        texts { "coffee" in it }
        search("plumber")
        texts { "PLUMBER" in it && "No results found" in it }
    }

    @Test
    fun theHomesJobCategoriesOpenOnTheExploreAndOneListsItsJobs() {
        // The home lists the seed's sub categories.
        texts { it.containsAll(listOf("Job categories", "Coffee", "Kitchen", "Warehouse")) }
        tap("View all")
        // Its View all opens the explore on the job categories, each opening on its sub categories.
        texts { it.containsAll(listOf("Food and drink", "Logistics")) }
        tap("Logistics")
        tap("Warehouse")
        texts { "WAREHOUSE" in it && "Warehouse packer" in it }
        assertTrue(texts().none { it == "Barista" })
    }

    @Test
    fun theProfilesSaveSendsItsChangesWhichTheProfileShowsAfterARestartAndAnEmptyNameIsTold() {
        tap("Profile")
        // The form holds the seed's candidate; an emptied name is told, and nothing is sent.
        edit("Cara Tan", "")
        tap("Save")
        assertEquals("This field is required.", ShadowToast.getTextOfLatestToast())
        edit("", "Cara Lim")
        edit("98765432", "91112222")
        tap("Save")
        // The save's answer is the second message told.
        (1..100).firstOrNull { settle(); Thread.sleep(50); ShadowToast.shownToastCount() > 1 }
        assertEquals("Your profile was updated.", ShadowToast.getTextOfLatestToast())
        // After a restart (the session kept), the profile comes from the stand-in with both changes.
        activity?.pause()?.stop()?.destroy()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil(R.id.candidateMainFragment)
        menu = host().childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single()
        tap("Profile")
        node { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Cara Lim" }
        node { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "91112222" }
    }

    @Test
    fun twoPhoneCodesPickedInTurnTheProfileIsSavedWithTheSecond() {
        tap("Profile")
        // The phone number's code opens the picker, whose pick comes back to the field.
        tap("+65")
        tap("Malaysia (+60)")
        texts { "+60" in it && "Malaysia (+60)" !in it }
        tap("+60")
        tap("Indonesia (+62)")
        texts { "+62" in it && "Indonesia (+62)" !in it }
        tap("Save")
        (1..100).firstOrNull { settle(); Thread.sleep(50); ShadowToast.shownToastCount() > 0 }
        assertEquals("Your profile was updated.", ShadowToast.getTextOfLatestToast())
        assertEquals("+62", JSONObject(profile()).getString("phoneNumberPrefix"))
    }

    @Test
    fun theProfileFormTakesTheScreenDownToItsEmail() {
        tap("Profile")
        // The form's scroll shows its fields down to the e-mail (4 rows); the declaration is its second tab.
        val email = node { it.config.getOrNull(SemanticsProperties.Text)?.joinToString()?.startsWith("Email address") == true }
        assertTrue(email.boundsInRoot.toString(), email.boundsInRoot.height > 0f)
    }

    @Test
    fun theDeclarationsSignatureDrawnOnThePadIsStoredWithTheProfile() {
        tap("Profile")
        tap("Declaration")
        sign()
        tap("Save")
        (1..100).firstOrNull { settle(); Thread.sleep(50); ShadowToast.shownToastCount() > 0 }
        assertEquals("Your profile was updated.", ShadowToast.getTextOfLatestToast())
        // The stand-in keeps it as the profile's signature, whose file is the drawn picture (a JPEG).
        val signature = JSONObject(profile()).getJSONArray("attachments").getJSONObject(0)
        assertEquals("Signature", signature.getString("attachmentName"))
        val file = URL(signature.getString("attachmentUrl")).readBytes()
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), file.take(2))
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun twoApplicationsAreSentEachSignedOnThePadAndTheStandInHoldsTheirSignatures() {
        tap("Search for jobs")
        search("roast")
        tap("Roaster")
        applySigned()
        // The second, to the company's other job that the candidate hasn't applied for.
        tap("Company")
        tap("Cashier")
        applySigned()
        // The stand-in holds both, each with its signature's file (a JPEG).
        val body = (URL("${backend.url}jobApplication").openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer ${session.activeToken}")
            inputStream.use { it.readBytes().decodeToString() }
        }
        val list = if (body.startsWith("[")) JSONArray(body) else JSONObject(body).let { it.getJSONArray(it.keys().next()) }
        val sent = (0 until list.length()).map { list.getJSONObject(it) }.filter { it.has("newAttachments") }
        assertEquals(listOf("j3", "j4"), sent.map { it.getString("jobPostingId") }.sorted())
        sent.forEach { application ->
            val files = application.getJSONArray("newAttachments")
            assertTrue(application.toString(), (0 until files.length()).any { files.getJSONObject(it).getString("file").startsWith("/9j/") })
        }
    }

    @Test
    fun theApplicationFormsDialogsShowTheirMessageAndAnOkThatClosesThem() {
        tap("Search for jobs")
        search("roast")
        tap("Roaster")
        tap("Apply now")
        closeWithOk("Tell us about you")
        // The compulsory question unanswered, each Next says so, one pressed again before the message shows too.
        repeat(3) {
            tap("NEXT")
            texts { "Please complete all required fields." in it }
        }
        closeWithOk("Please complete all required fields.")
    }

    @Test
    fun anAppliedJobsPageReadsAppliedAndTakesNoSecondApplication() {
        tap("Search for jobs")
        search("coffee")
        tap("Barista")
        // The seed's application for it: its button reads Applied and is off.
        val applied = node { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Applied" }
        assertTrue(generateSequence(applied) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config.getOrNull(SemanticsProperties.Disabled) != null)
        tap("My applications")
        assertEquals(1, texts { "Shortlisted" in it }.count { it == "Barista" })
    }

    /** A dialog that shows [message] and OK alone, the OK enabled, which closes it. */
    private fun closeWithOk(message: String) {
        texts { message in it }
        val dialog = roots().drop(1).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        assertEquals(listOf(message, "OK"), dialog)
        val ok = node { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "OK" }
        assertTrue(generateSequence(ok) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config.getOrNull(SemanticsProperties.Disabled) == null)
        tap("OK")
        texts { message !in it }
    }

    /** From a job's details: Apply now, its question answered, each declaration answered No, signed on the pad, then Apply; the thanks' OK goes back to the job, which reads Applied. */
    private fun applySigned() {
        tap("Apply now")
        closeWithOk("Tell us about you")
        edit("", "I like coffee")
        // The declaration is unanswered: Next turns the form to it.
        tap("NEXT")
        closeWithOk("Please complete all required fields.")
        texts { "Tap to sign" in it }
        repeat(DeclarationQuestion.values().size) { i ->
            val no = allNodes().filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "No" }[i]
            generateSequence(no) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
            settle()
        }
        sign()
        tap("APPLY")
        closeWithOk("Thank you")
        texts { "Applied" in it }
    }

    /** Tap to sign opens the signature pad, where a line is drawn and saved. */
    private fun sign() {
        tap("Tap to sign")
        val pad = ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<SignaturePad>(R.id.pad)!!
        (1..100).firstOrNull { settle(); pad.width > 0 }
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 160f)
            .forEachIndexed { i, (action, x) -> pad.dispatchTouchEvent(MotionEvent.obtain(0, i * 20L, action, x, 40f + x / 4, 0)) }
        (pad.parent as View).findViewById<View>(R.id.btnCreate)!!.performClick()
        settle()
    }

    @Test
    fun aJobsCompanyTabShowsItsCompanyAndItsOtherJobs() {
        tap("Search for jobs")
        search("coffee")
        tap("Barista")
        tap("Company")
        texts { it.containsAll(listOf("Bean Co", "A roastery with three cafes", "11-50 staff", "Roaster")) }
        // The other job opens on its details, whose company lists the first.
        tap("Roaster")
        tap("Company")
        texts { it.containsAll(listOf("Bean Co", "11-50 staff", "Barista")) && "Roaster" !in it }
    }

    @Test
    fun aBugReportNeedsAnAttachmentAndIsSentWithIt() {
        tap("Settings")
        tap("Contact us")
        tap("Bug")
        edit("", "The app stops on start")
        tap("Submit")
        texts { "This field is required." in it }
        // The field opens the sheet of sources; a document picked becomes the attachment.
        tap("Attach")
        tap("Document")
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "log.pdf").apply { writeText("what the app logged") }
        val shadow = shadowOf(activity!!.get())
        (1..50).firstOrNull { settle(); shadow.peekNextStartedActivityForResult() != null }
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        node { it.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString() == "Delete" }
        tap("Submit")
        texts { "Request sent" in it }
        // The stand-in holds the report with its file.
        val reports = (URL("${backend.url}contactus").openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer ${session.activeToken}")
            inputStream.use { it.readBytes().decodeToString() }
        }
        assertTrue(reports, "\"feedbackType\":\"Bug\"" in reports && Base64.encodeToString(file.readBytes(), Base64.NO_WRAP) in reports)
    }

    /** The text field that holds [from] is given [to]. */
    private fun edit(from: String, to: String) {
        node { it.config.getOrNull(SemanticsProperties.EditableText)?.text == from && it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(to))
        settle()
    }

    private fun search(word: String) {
        val field = node { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(word))
        settle()
        node { it.config.getOrNull(SemanticsActions.OnImeAction) != null }.config[SemanticsActions.OnImeAction].action!!()
        settle()
    }

    private fun back() {
        activity!!.get().onBackPressedDispatcher.onBackPressed()
        settle()
    }

    private fun host() = activity!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun idleUntil(destination: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        while ((host().navController.currentDestination?.id != destination ||
                host().childFragmentManager.primaryNavigationFragment?.isResumed != true) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(destination, host().navController.currentDestination?.id)
    }

    /** The menu's texts, once they are what is awaited (within a deadline). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun texts(awaited: (List<String>) -> Boolean = { true }): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        var texts = emptyList<String>()
        while (System.currentTimeMillis() < deadline) {
            settle()
            roots().forEach { it.measureAndLayoutForTest() }
            texts = allNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
            if (awaited(texts)) return texts
            Thread.sleep(50)
        }
        throw AssertionError(texts.toString())
    }

    private fun node(matches: (SemanticsNode) -> Boolean): SemanticsNode {
        texts { _ -> allNodes().any(matches) }
        return allNodes().first(matches)
    }

    private fun tap(text: String) {
        val node = node { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
        settle()
    }

    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    private fun root() = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest

    /** The menu's root and those of the dialogs that show over it (the phone code picker). */
    private fun roots(): List<ViewRootForTest> = listOf(root()) + ShadowDialog.getShownDialogs().filter { it.isShowing }
        .mapNotNull { dialog -> views(dialog.window!!.decorView).firstOrNull { it is ViewRootForTest } as ViewRootForTest? }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun allNodes() = roots().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    /** The candidate's profile as the stand-in holds it. */
    private fun profile() = (URL("${backend.url}candidate").openConnection() as HttpURLConnection).run {
        setRequestProperty("Authorization", "Bearer ${session.activeToken}")
        inputStream.use { it.readBytes().decodeToString() }
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
