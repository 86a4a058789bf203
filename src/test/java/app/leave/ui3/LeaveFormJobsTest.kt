/*
 * Runs the staff leave form under Robolectric against a LocalServer that form() primes with an
 * assignment, an empty leave list, the type's configuration, a duration check and the leave POST.
 * form() writes the session, opens the menu and goes through Leave and Apply; only then does it
 * hand a Form and the server to the test body. Form reads and clicks Compose semantics nodes of
 * the screen and of any dialog showing. It also feeds activity results back as a picker or cropper
 * would. Its waitFor polls in real time while advancing the main looper, so server replies arrive
 * between checks.
 */
package app.leave.ui3

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import app.attachment.RealmSource
import app.attachment.SessionStore
import app.network.LocalServer
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.lordazo.features.staffcore.presentation.MenuContainerFragment
import com.lordazo.features.staffcore.presentation.MenuFragment
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.lordazo.openMenu
import io.realm.kotlin.types.RealmObject
import java.io.File
import java.time.Duration
import kotlin.reflect.KClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The staff leave form's jobs, from the menu: the type's configuration sets the sessions, the dates ask for the duration. */
@RunWith(RobolectricTestRunner::class)
class LeaveFormJobsTest {
    /**
     * Preferences that every session store built in form() shares.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
    /**
     * Held so stop() can take the activity down after each test.
     */
    private var activity: ActivityController<FragmentActivity>? = null

    @After
    fun stop() {
        // Pauses, stops and destroys the activity in lifecycle order, then runs what that queued
        // before Koin stops.
        activity?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    @Test
    fun aMorningHalfDayTypeAsksTheDurationAndPostsMorningSessions() = form(halfDay = """"allowHalfDay":true,"halfDayUnit":"Am"""",
        post = """{"_id":"l1","assignmentId":"a1","leaveType":"Annual","status":"Pending"}""") { form, server ->
        // A half day that the configuration gives as a morning: both sessions are the morning's.
        form.waitFor { "Am" in form.texts() }
        // The dates are typed into fields found by their labels, with start and end on the same
        // day.
        form.type("Start date", "03/03/2031")
        form.type("End date", "03/03/2031")
        // The duration shown comes from the check endpoint, which form() primes to answer 0.5
        // days.
        form.waitFor { "Duration: 0.5" in form.texts() }
        // The check must carry the assignment, the type, the start date as an ISO date-time at
        // midnight, and the morning unit on both ends.
        val check = server.requests.last { it.uri == "/leave/checkValidLeaveDuration" }.body
        listOf(""""assignmentId":"a1"""", """"leaveType":"Annual"""", """"startDate":"2031-03-03T00:00""", """"startAmPm":"Am"""",
            """"endAmPm":"Am"""").forEach { assertTrue(check, it in check) }
        form.tap("Submit")
        form.waitFor { server.requests.any { it.method == "POST" && it.uri == "/leave" } }
        // single requires exactly one POST, and it must carry morning sessions at both ends.
        val post = server.requests.single { it.method == "POST" && it.uri == "/leave" }.body
        assertTrue(post, """"startAmPm":"Am"""" in post && """"endAmPm":"Am"""" in post)
    }

    /** A leave that the server refuses (it overlaps one already taken) keeps the form open with the server's reason. */
    @Test
    fun anOverlappingLeaveKeepsTheFormWithTheServersReason() = form(halfDay = """"allowHalfDay":false""",
        post = """{"message":"The dates overlap an existing leave"}""", postCode = 400) { form, server ->
        form.type("Start date", "03/03/2031")
        // A two-day range still shows 0.5, because the check endpoint's answer is fixed.
        form.type("End date", "04/03/2031")
        form.waitFor { "Duration: 0.5" in form.texts() }
        form.tap("Submit")
        form.waitFor { "The dates overlap an existing leave" in form.texts() }
        // Submit still showing and the list's Leave balance absent mean the form did not close.
        assertTrue(form.texts().toString(), "Submit" in form.texts() && "Leave balance" !in form.texts())
        // The refused leave was posted exactly once, with the typed start date.
        assertTrue(server.requests.single { it.method == "POST" && it.uri == "/leave" }.body.contains(""""startDate":"2031-03-03T00:00"""))
    }

    /** A supporting document that the type asks for takes a picked file, which the leave carries to the server. */
    @Test
    fun aPickedFileGoesWithTheLeaveAsItsSupportingDocument() = form(halfDay = """"allowHalfDay":false""",
        post = """{"_id":"l1","assignmentId":"a1","leaveType":"Annual","status":"Pending"}""",
        docs = """[{"docName":"Medical certificate","isRequired":true}]""") { form, server ->
        form.waitFor { "Medical certificate *" in form.texts() }
        // A real file in the cache directory, so the URI handed to the form can be read.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "note.pdf").apply { writeText("signed by the doctor") }
        // attach answers the file picker with this file's URI.
        form.attach(Uri.fromFile(file))
        form.waitFor { "Attached" in form.texts() }
        form.type("Start date", "03/03/2031")
        form.type("End date", "04/03/2031")
        form.waitFor { "Duration: 0.5" in form.texts() }
        form.tap("Submit")
        form.waitFor { server.requests.any { it.method == "POST" && it.uri == "/leave" } }
        val post = server.requests.single { it.method == "POST" && it.uri == "/leave" }.body
        // The post must name the document after the configuration's docName and carry the file's
        // bytes in base64 without line breaks.
        assertTrue(post, """"name":"Medical certificate"""" in post && Base64.encodeToString(file.readBytes(), Base64.NO_WRAP) in post)
    }

    /** A picked image opens the cropper first; the cropped image is the one that goes with the leave. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPickedImageIsCroppedBeforeItGoesWithTheLeave() = form(halfDay = """"allowHalfDay":false""",
        post = """{"_id":"l1","assignmentId":"a1","leaveType":"Annual","status":"Pending"}""",
        docs = """[{"docName":"Medical certificate","isRequired":true}]""") { form, server ->
        form.waitFor { "Medical certificate *" in form.texts() }
        val dir = RuntimeEnvironment.getApplication().cacheDir
        // Writes a solid blue PNG of the given size; native graphics mode makes the bitmap encode
        // here and decode later for real.
        fun png(name: String, width: Int, height: Int) = File(dir, name).apply {
            outputStream().use { Bitmap.createBitmap(IntArray(width * height) { Color.BLUE }, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The picked image and the crop result differ in size, 8 by 6 against 4 by 4, so the size
        // of the sent image shows which one went out.
        val picked = png("photo.png", 8, 6)
        val cropped = png("cropped.png", 4, 4)
        form.attach(Uri.fromFile(picked))
        // Picking an image starts the cropper for a result instead of attaching the image straight
        // away.
        val crop = form.waitForActivity()
        assertEquals(CropImageActivity::class.java.name, crop.intent.component?.className)
        assertTrue(form.texts().toString(), "Attached" !in form.texts())
        // Hands the cropper's OK back under its result extra, carrying both the picked and the
        // cropped URI, so the form reads the cropped file.
        form.deliver(crop.intent, Intent().putExtra("CROP_IMAGE_EXTRA_RESULT",
            CropImage.ActivityResult(Uri.fromFile(picked), Uri.fromFile(cropped), null, FloatArray(8), Rect(0, 0, 4, 4), 0, Rect(0, 0, 8, 6), 1)))
        form.waitFor { "Attached" in form.texts() }
        form.type("Start date", "03/03/2031")
        form.type("End date", "04/03/2031")
        form.waitFor { "Duration: 0.5" in form.texts() }
        form.tap("Submit")
        form.waitFor { server.requests.any { it.method == "POST" && it.uri == "/leave" } }
        val post = server.requests.single { it.method == "POST" && it.uri == "/leave" }.body
        // The image goes as a JPEG, in base64.
        val jpeg = Regex(""""(/9j/[^"]*)"""").find(post)?.groupValues?.get(1) ?: error(post.take(2000))
        // Line breaks from the encoding appear in the JSON as backslash-n escapes, so they are
        // removed before decoding.
        val sent = Base64.decode(jpeg.replace("\\n", ""), Base64.DEFAULT)
        val image = BitmapFactory.decodeByteArray(sent, 0, sent.size)
        // A 4 by 4 image proves the cropped file was sent, not the 8 by 6 original.
        assertEquals(4 to 4, image.width to image.height)
    }

    /** A picked file that can't be read shows the form's message dialog, whose OK closes it; the document stays unattached. */
    @Test
    fun aFileThatCantBeReadShowsTheFormsMessage() = form(halfDay = """"allowHalfDay":false""", post = "{}",
        docs = """[{"docName":"Medical certificate","isRequired":true}]""") { form, _ ->
        form.waitFor { "Medical certificate *" in form.texts() }
        // This file is never written, so reading it fails.
        form.attach(Uri.fromFile(File(RuntimeEnvironment.getApplication().cacheDir, "missing.pdf")))
        form.waitFor { "The attachment could not be loaded." in form.dialogTexts() }
        form.dialogTap("OK")
        // An empty list of dialog texts means the dialog has closed.
        form.waitFor { form.dialogTexts().isEmpty() }
        assertTrue(form.texts().toString(), "Attached" !in form.texts())
    }

    /** A type's configuration that fails to load shows the frame's error dialog; its OK loads it again. */
    @Test
    fun aConfigurationThatFailsToLoadIsRetriedFromTheErrorDialog() = form(halfDay = """"allowHalfDay":true,"halfDayUnit":"Am"""",
        post = "{}", configCode = 500) { form, server ->
        form.waitFor { form.dialogTexts().isNotEmpty() }
        // The endpoint now answers successfully, so the retry from OK can load the configuration.
        server.answer("GET", "/configuration/leave/attachments", """{"allowHalfDay":true,"halfDayUnit":"Am","supportingDocNames":[],"descriptionBox":[]}""")
        form.dialogTap("OK")
        form.waitFor { "Am" in form.texts() && form.dialogTexts().isEmpty() }
        // At least two configuration requests means the failed load and the retry; startsWith also
        // counts URIs that go on past the path.
        assertTrue(server.requests.count { it.uri.startsWith("/configuration/leave/attachments") } >= 2)
    }

    /** An assignment with no entitlements, picked in the form, shows no leave type and keeps the form open. */
    @Test
    fun anAssignmentWithNoEntitlementsCanBePickedInTheForm() = form(halfDay = """"allowHalfDay":false""", post = "{}",
        other = """,{"_id":"a2","clientName":"Acme","jobOrderName":"Picker","status":"Active","modulesActive":["Leave"],"leaveEntitlements":[]}""") { form, _ ->
        form.tap(form.texts().first { it.startsWith("Packer") })
        // Tapping the current assignment opens a picker dialog that lists the second assignment.
        form.waitFor { form.dialogTexts().any { it.startsWith("Picker") } }
        // Picks the assignment with no entitlements, then confirms with OK.
        form.dialogTap(form.dialogTexts().first { it.startsWith("Picker") })
        form.dialogTap("OK")
        // The form now shows the picked assignment and no Annual type, since that assignment has
        // no entitlements.
        form.waitFor { form.texts().any { it.startsWith("Picker") } && "Annual" !in form.texts() }
        assertTrue(form.texts().toString(), "Submit" in form.texts())
    }

    /**
     * Form wraps one Compose root and the server; every read walks the root's unmerged semantics
     * tree, and dialogs are found through Robolectric's list of shown dialogs.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private class Form(val root: ViewRootForTest, val server: LocalServer) {
        /**
         * Advances the main looper's clock twenty times by 50 ms, one second in all.
         */
        fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        fun all() = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
        /**
         * Only static text counts here, not the contents of fields.
         */
        fun texts() = all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        /**
         * Tries up to 50 times; each try sleeps 100 ms of real time, settles the looper and lays
         * out the root before checking. On failure, the error lists the screen's texts and the
         * server's requests.
         */
        fun waitFor(what: () -> Boolean) = (1..50).asSequence()
            .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); what() }
            .firstOrNull { it } ?: error(texts().toString() + server.requests)
        /**
         * Clicks the first node with exactly this text, or its nearest clickable ancestor.
         */
        fun tap(text: String) = all()
            .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
            .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!()
        /**
         * Picks the first editable field whose own subtree holds a text node equal to the label,
         * then sets the whole text in one step.
         */
        fun type(label: String, text: String) = all()
            .first { node -> node.config.getOrNull(SemanticsProperties.EditableText) != null && nodes(node).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString() == label } }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        /** The file picker that Attach opens gets [uri]. */
        fun attach(uri: Uri) {
            tap("Attach")
            settle()
            // The picker's intent is taken off Robolectric's queue of activities started for a
            // result and answered OK, with the URI as its data.
            val shadow = shadowOf(activityOf(root))
            shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        }
        /** The next activity that the form starts for a result, once it has started one. */
        fun waitForActivity(): org.robolectric.shadows.ShadowActivity.IntentForResult {
            val shadow = shadowOf(activityOf(root))
            var next: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
            // nextStartedActivityForResult takes the entry off the queue, so the first one found
            // is kept in next rather than read again.
            waitFor { next = shadow.nextStartedActivityForResult; next != null }
            return next!!
        }
        /** Hands [data] back as the OK result of the activity that [request] started. */
        fun deliver(request: Intent, data: Intent) = shadowOf(activityOf(root)).receiveResult(request, Activity.RESULT_OK, data)
        /**
         * Unwraps context wrappers until it reaches the Activity, whose result queue the form
         * uses.
         */
        private fun activityOf(root: ViewRootForTest) = root.view.context.let { generateSequence(it) { c -> (c as? android.content.ContextWrapper)?.baseContext } }
            .filterIsInstance<Activity>().first()
        // The dialogs, each in a window of its own.
        private fun dialogRoots(): List<ViewRootForTest> = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
            .flatMap { roots(it.window!!.decorView) }
        /**
         * Collects the first ViewRootForTest down each branch without looking inside it.
         */
        private fun roots(view: android.view.View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let { listOf(it) }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        /**
         * Texts of showing dialogs only, empty once every dialog has closed.
         */
        fun dialogTexts() = dialogRoots().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        /**
         * Works as tap does, but over dialog nodes only.
         */
        fun dialogTap(text: String) = dialogRoots().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
            .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!()
    }

    /** The staff member's leave form of the Annual type, opened from the menu's Leave and its Apply. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun form(halfDay: String, post: String, postCode: Int = 200, docs: String = "[]", configCode: Int = 200, other: String = "", check: (Form, LocalServer) -> Unit) {
        // other is spliced into the assignment array as given, so it must start with a comma; the
        // server is closed when the body returns or throws.
        LocalServer().use { server ->
            server.answer("GET", "/assignment", """[{"_id":"a1","clientName":"Acme","jobOrderName":"Packer","status":"Active","modulesActive":["Leave"],""" +
                """"leaveEntitlements":[{"leaveType":"Annual","entitledAmount":"14","balance":"9.5"}]}$other]""")
            server.answer("GET", "/leave", "[]")
            // halfDay and docs go into the configuration JSON as they stand; configCode lets a
            // test make this load fail.
            server.answer("GET", "/configuration/leave/attachments", """{$halfDay,"supportingDocNames":$docs,"descriptionBox":[]}""", configCode)
            // Every duration check answers 0.5 days, whatever dates are typed.
            server.answer("POST", "/leave/checkValidLeaveDuration", """{"durationInDays":"0.5"}""")
            server.answer("POST", "/leave", post, postCode)
            val store = object : RealmSource {
                override suspend fun <T : RealmObject> save(entity: T): T = entity
                override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = null
            }
            loadKoinModules(module { single { SessionStore(prefs) }; single<RealmSource> { store } })
            SessionStore(prefs).apply {
                // A slash is appended to the server's url to form the base URL.
                multiTenantBaseUrl = "${server.url}/"
                activeRole = "Staff"
                staffProfile = StaffProfile(name = "Ana Staff", modulesActive = listOf("Leave"))
            }
            // The controller is stored in the field so stop() can tear it down.
            activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            val menu = activity!!.get().openMenu<MenuFragment>(MenuContainerFragment())
            // The menu fragment's first child view is the Compose root that Form reads.
            val form = Form((menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest, server)
            form.settle()
            form.tap("Leave")
            // 9.5 and 14 come from the entitlement's balance and entitled amount.
            form.waitFor { "9.5 Day / 14 Day" in form.texts() }
            form.tap("Apply")
            // Submit appearing means the form is open; only then does the test body run.
            form.waitFor { "Submit" in form.texts() }
            check(form, server)
        }
    }
}
