/*
 * Starts MainActivity under Robolectric against TenantServer and follows each route away from the
 * log-in screen. View-based screens are driven by id through the main graph's primary navigation
 * fragment. Compose menus are driven through their unmerged semantics tree. System pickers are
 * handled by registering a made-up activity with the shadow package manager and delivering a
 * result back to the activity. Every wait goes through waitFor, which pumps the main looper until
 * a condition holds or ten seconds pass. On a timeout it fails with the current destination and
 * any dialog messages. backend prepares the URL and Koin module before each test, and stop tears
 * down the activity before it closes the backend and Koin.
 */
package com.lordazo.features.auth.presentation.signup

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.attachment.SessionStore
import app.dialog2.MessageDialogFragment
import app.profile.UploadPictureOptionsSheet
import backend.TenantServer
import com.google.android.material.textfield.TextInputLayout
import com.lordazo.R
import com.github.gcacace.signaturepad.views.SignaturePad
import com.lordazo.features.auth.presentation.signup.staff.SignUpFragment
import com.lordazo.features.core.presentation.base.MainActivity
import com.lordazo.features.onboarding.presentation.signemploymentcontract.SignEmploymentContractFragment
import java.io.File
import signup.DatePickerField
import java.net.HttpURLConnection
import java.net.URL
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The ways in from the log-in screen, from MainActivity's start against the stand-in backend: the
 * forgotten password, the staff's sign-up (the client's pin code, the form) and the candidates',
 * and the onboarding of a first log-in.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpStartTest {
    private val backend = TenantServer()
    private val session = SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0))
    /**
     * Null until start builds the activity; every helper that uses activity!! must run after
     * start.
     */
    private var activity: ActivityController<MainActivity>? = null

    @Before
    fun backend() {
        // Written with commit, so the host is in place before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("RadarSDK", 0).edit()
            .putString("host", "http://127.0.0.1:9").commit()
        session.multiTenantBaseUrl = backend.url
        loadKoinModules(backend.adminHostModule)
    }

    @After
    fun stop() {
        // The null-aware calls skip the teardown when a test never called start; the idle
        // afterwards runs what the teardown posted before the backend closes.
        activity?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.close()
        stopKoin()
    }

    @Test
    fun forgotPasswordRefusesAnEmptyEmailAndTellsThatTheResetEmailWasSent() {
        start()
        click(R.id.textView4)
        val screen = idleUntil(R.id.forgetPasswordFragment).requireView()
        click(R.id.submitButton)
        // The empty e-mail is refused with a toast whose custom view holds toast_text, read from
        // the latest toast.
        assertEquals(screen.context.getString(R.string.common_email_invalid), ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text)!!.text.toString())

        type(R.id.emailInputLayout, "staff@example.com")
        click(R.id.submitButton)
        val message = screen.findViewById<TextView>(R.id.successMessage)!!
        // The success message appears only after the backend answers, so it is polled rather than
        // checked at once.
        waitFor { message.isShown }
        assertEquals("Reset email sent", message.text.toString())
        // After a send, the submit button is disabled, so the screen offers no second send.
        assertTrue(!screen.findViewById<Button>(R.id.submitButton)!!.isEnabled)
    }

    @Test
    fun aStaffMemberSignsUpWithTheClientsPinCodeAndThenLogsInToTheOnboarding() {
        start()
        click(R.id.signUp)
        val pin = idleUntil(R.id.enterPinCodeFragment).requireView()
        // zip pairs each of the six boxes with one digit of the pin, so all six boxes are filled
        // before the button is clicked.
        listOf(R.id.pin1, R.id.pin2, R.id.pin3, R.id.pin4, R.id.pin5, R.id.pin6).zip("246810".toList())
            .forEach { (box, digit) -> pin.findViewById<EditText>(box)!!.setText(digit.toString()) }
        click(R.id.button)
        val form = idleUntil(R.id.signUpFragment_staff)
        // The client template's country (Singapore) gives the form its phone code.
        assertEquals("+65", form.requireView().findViewById<TextView>(R.id.tvPhoneCode)!!.text.toString())
        // A field left empty: the form's message, and nothing is sent.
        type(R.id.etNricFin, "S1234567A")
        type(R.id.etEmail, "nina@example.com")
        type(R.id.etPhone, "91234567")
        click(R.id.bSave)
        // dialog() takes the last MessageDialogFragment, so this reads the newest message.
        assertEquals(form.getString(R.string.error_empty_name), dialog().message)
        dialog().dismiss()

        type(R.id.etFullName, "Nina New")
        click(R.id.bSave)
        // The account is made and logged in by its e-mail; the form goes back to the log-in.
        idleUntil(R.id.loginFragment)
        // The signed-up profile is stored in the session even though navigation returns to the
        // log-in.
        assertEquals("Nina New", session.staffProfile.name)
        // The account has no password that the app knows yet: none is stored.
        assertEquals("", session.currentPassword)

        // The new staff member logs in with the first password that the backend gives.
        logIn("nina@example.com", "Welcome-1")
        // This first log-in reaches the onboarding container rather than the home menu.
        idleUntil(R.id.onboardingContainerFragment)
    }

    @Test
    fun theStaffSignUpsIdTypeArrowAndStartDateRowEachOpenTheirOwnPicker() {
        start()
        click(R.id.signUp)
        val pin = idleUntil(R.id.enterPinCodeFragment).requireView()
        listOf(R.id.pin1, R.id.pin2, R.id.pin3, R.id.pin4, R.id.pin5, R.id.pin6).zip("246810".toList())
            .forEach { (box, digit) -> pin.findViewById<EditText>(box)!!.setText(digit.toString()) }
        click(R.id.button)
        // The cast lets the test read the form's dateField, which records which date the open
        // picker is for.
        val form = idleUntil(R.id.signUpFragment_staff) as SignUpFragment
        // The ID type's arrow opens the ID types' list, and no date picker.
        click(R.id.ivIdTypeDropdown)
        // Robolectric records the latest popup window on the application's shadow, so this checks
        // that the list opened.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true)
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        // The assignment start date's row opens the date picker, for that date.
        click(R.id.llAssignmentStartDate)
        // The picker's dialog does not show at once, so it is awaited.
        waitFor { ShadowDialog.getShownDialogs().any { it.isShowing } }
        assertEquals(DatePickerField.ASSIGNMENT_START_DATE, form.dateField)
    }

    @Test
    fun aCandidateSignsUpLandsLoggedInOnTheCandidateMenuAndLogsInAgainAfterALogOut() {
        // Set before start, so the log-in screen opens in candidate mode and its sign-up link
        // leads to the candidate form.
        session.setShowLoginPageAsCandidate(true)
        start()
        click(R.id.signUp)
        idleUntil(R.id.signUpCandidateFragment)
        // An empty field: the form stays, and nothing is sent.
        type(R.id.layout1, "cleo@example.com")
        type(R.id.layout2, "81234567")
        click(R.id.button)
        idleUntil(R.id.signUpCandidateFragment)

        type(R.id.layout, "Cleo New")
        click(R.id.button)
        // The candidate main fragment holds exactly one child, the menu whose Compose root the
        // texts and tap helpers read.
        val menu = idleUntil(R.id.candidateMainFragment).childFragmentManager.fragments.single()
        // The sign-up alone sets the active role, with no log-in step in between.
        assertEquals("Candidate", session.activeRole)
        texts(menu) { "Hello, Cleo New" in it }

        tap(menu, "Log out")
        idleUntil(R.id.loginFragment)
        // A first log-in, with the first password that the backend gives: the onboarding's new password and
        // picture, then the candidate's menu.
        logIn("cleo@example.com", "Welcome-1")
        val onboarding = onboarding()
        // step waits for each onboarding destination in turn, so these calls must follow the
        // onboarding graph's order.
        newPassword(onboarding.step(R.id.resetPasswordFragment).requireView(), "Cleo-pass-2")
        sendPicture(onboarding.step(R.id.uploadPictureFragment).requireView())
        texts(idleUntil(R.id.candidateMainFragment).childFragmentManager.fragments.single()) { "Hello, Cleo New" in it }
    }

    @Test
    fun aFirstLogInGoesThroughTheNewPasswordTheContractAndThePictureToTheStaffMenu() {
        // A staff member signed up with the client template, whose contract is to be signed.
        (URL("${backend.url}api/signUp").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("""{"email":"olga@example.com","name":"Olga New","clientTemplateId":"ct1"}""".toByteArray()) }
            assertEquals(200, responseCode)
        }
        start()
        logIn("olga@example.com", "Welcome-1")
        val onboarding = onboarding()

        // The new password: an empty field shows the screen's message.
        val reset = onboarding.step(R.id.resetPasswordFragment).requireView()
        // Clicking with both fields empty shows the blank-password error in the screen's own text
        // view.
        reset.findViewById<View>(R.id.btnResetPassword)!!.performClick()
        assertEquals(reset.context.getString(R.string.error_password_blank), reset.findViewById<TextView>(R.id.errorTxt)!!.text.toString())
        newPassword(reset, "Olga-pass-2")

        // The contract, signed on the pad and confirmed.
        val contract = onboarding.step(R.id.signEmploymentContractFragment) as SignEmploymentContractFragment
        // The SIGN CONTRACT tap waits until the fragment has its contract file.
        waitFor { contract.contractFile != null }
        tap(contract, "SIGN CONTRACT")
        // The signature pad sits in the last shown dialog, which the SIGN CONTRACT tap opened.
        val pad = ShadowDialog.getShownDialogs().last().findViewById<SignaturePad>(R.id.pad)!!
        // The pad is awaited until laid out with a width, so the stroke below lands inside it.
        waitFor { pad.width > 0 }
        // A stroke of four events 20 ms apart. x goes 20, 60, 120, 160 and y = 40 + x / 4, giving
        // 45, 55, 70, 80. obtain takes downTime 0, eventTime i * 20, the action, x, y and
        // metaState 0.
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 160f)
            .forEachIndexed { i, (action, x) -> pad.dispatchTouchEvent(MotionEvent.obtain(0, i * 20L, action, x, 40f + x / 4, 0)) }
        (pad.parent as View).findViewById<View>(R.id.btnCreate)!!.performClick()
        // Lets the signature be handled before the CONFIRM tap on the contract's Compose content.
        settle()
        tap(contract, "CONFIRM")

        // The picture, and then the staff's menu.
        sendPicture(onboarding.step(R.id.uploadPictureFragment).requireView())
        idleUntil(R.id.homeFragment)
        // The main graph's staff menu, with the log-in and the onboarding off the back stack.
        assertEquals(null, host().navController.previousBackStackEntry)
        assertTrue(session.staffProfile.isContractSigned)
        assertTrue(!session.staffProfile.isFirstLogin)
    }

    @Test
    fun aPhotoFromTheCameraThatComesWithoutAFileShowsTheSelectionFailure() {
        start()
        // Navigates straight to the onboarding from the log-in screen, with no log-in, to reach
        // the picture screen on its own.
        host().navController.navigate(R.id.onboardingContainerFragment)
        settle()
        val screen = onboarding().step(R.id.uploadPictureFragment)
        // A made-up camera activity is registered for ACTION_IMAGE_CAPTURE, so the app finds a
        // camera to start. The CAMERA permission is granted as well.
        val camera = ComponentName("camera", "camera.Capture")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).run {
            addActivityIfNotPresent(camera)
            addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

        // Browse, then the sheet's camera; the camera answers with no file's address.
        screen.requireView().findViewById<View>(R.id.secondaryButton)!!.performClick()
        settle()
        // Browse opens UploadPictureOptionsSheet in the same fragment manager as the screen, and
        // single() requires exactly one sheet.
        screen.parentFragmentManager.fragments.filterIsInstance<UploadPictureOptionsSheet>().single()
            .requireView().findViewById<View>(R.id.cameraView)!!.performClick()
        // Answers the started camera request with RESULT_OK and an empty Intent, so no file URI
        // comes back.
        shadowOf(activity!!.get()).run { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()) }
        settle()

        // single() requires exactly one message dialog, the one showing the selection failure.
        val shown = screen.parentFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().single()
        assertEquals(screen.getString(R.string.select_failed), shown.message)
    }

    /**
     * The onboarding container nests its own NavHostFragment, onboarding_nav_host, whose graph
     * holds the onboarding steps.
     */
    private fun onboarding() = idleUntil(R.id.onboardingContainerFragment).childFragmentManager
        .findFragmentById(R.id.onboarding_nav_host) as NavHostFragment

    /** The onboarding's screen, once its graph shows it, resumed. */
    private fun NavHostFragment.step(destination: Int): Fragment {
        // Requires both the destination and a resumed primary fragment, so the returned fragment's
        // view exists and its lifecycle has started.
        waitFor { navController.currentDestination?.id == destination && childFragmentManager.primaryNavigationFragment?.isResumed == true }
        return childFragmentManager.primaryNavigationFragment!!
    }

    private fun newPassword(screen: View, password: String) {
        // Both fields get the same password, so they match.
        screen.findViewById<TextInputLayout>(R.id.editTextSaveNewPassword)!!.editText!!.setText(password)
        screen.findViewById<TextInputLayout>(R.id.editTextRepeatNewPassword)!!.editText!!.setText(password)
        screen.findViewById<View>(R.id.btnResetPassword)!!.performClick()
    }

    /** Upload on the picture screen: a picture picked from the device's files, which a files app answers. */
    private fun sendPicture(screen: View) {
        val picker = ComponentName("files", "files.Picker")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).run {
            addActivityIfNotPresent(picker)
            addIntentFilterForActivity(picker, IntentFilter(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataType("image/*")
            })
        }
        screen.findViewById<View>(R.id.primaryButton)!!.performClick()
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "me.png")
        // Writes an 8×8 PNG into the cache, so the returned URI points at a real, readable image.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Delivers RESULT_OK with the file's URI to the request that the upload button started.
        shadowOf(activity!!.get()).run { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file))) }
    }

    private fun start() {
        // setup runs create, start, resume and visible, so the main graph begins at once.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil(R.id.loginFragment)
    }

    private fun host() = activity!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * Looks the id up in the main graph's current screen; the !! fails the test at once when that
     * screen lacks the view.
     */
    private fun view(id: Int): View = host().childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(id)!!

    private fun click(id: Int) {
        view(id).performClick()
        // settle runs queued work only briefly; callers wait for results with waitFor or
        // idleUntil.
        settle()
    }

    /**
     * Each field typed into here is a TextInputLayout, and the text goes into its EditText.
     */
    private fun type(id: Int, text: String) = (view(id) as TextInputLayout).editText!!.setText(text)

    private fun dialog() = activity!!.get().supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().last()

    private fun logIn(email: String, password: String) {
        // Waits first, since a log-in can follow a log-out or sign-up that is still navigating
        // back.
        idleUntil(R.id.loginFragment)
        type(R.id.layout1, email)
        type(R.id.layout, password)
        click(R.id.button)
    }

    /** Idles until the main graph shows the destination, resumed; its fragment. */
    private fun idleUntil(destination: Int): Fragment {
        waitFor {
            host().navController.currentDestination?.id == destination &&
                host().childFragmentManager.primaryNavigationFragment?.isResumed == true
        }
        return host().childFragmentManager.primaryNavigationFragment!!
    }

    private fun waitFor(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < deadline) {
            settle()
            Thread.sleep(20)
        }
        // state names the destination and the open dialogs' messages, so a timeout shows where the
        // app stopped.
        assertTrue(state(), what())
    }

    /** What shows, for a failure's message: the destination and the dialogs' messages. */
    private fun state() = "${host().navController.currentDestination} " +
        activity!!.get().supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().map { it.message }

    /** The menu's texts, once they are what is awaited. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun texts(menu: Fragment, awaited: (List<String>) -> Boolean = { it.isNotEmpty() }): List<String> {
        // Declared outside waitFor, so the last reading is returned once awaited holds.
        var texts = emptyList<String>()
        waitFor {
            // Forces measure and layout, so the semantics tree reflects recent changes.
            root(menu).measureAndLayoutForTest()
            // Each node's list of texts is joined into one string, and nodes without text are
            // dropped.
            texts = nodes(root(menu).semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
            awaited(texts)
        }
        return texts
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun tap(menu: Fragment, text: String) {
        texts(menu) { text in it }
        // last takes the final match in pre-order when several nodes share the text.
        val node = nodes(root(menu).semanticsOwner.unmergedRootSemanticsNode).last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
        // Walks up from the text node to the nearest ancestor with an OnClick action and invokes
        // it.
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
        settle()
    }

    /**
     * The menu view's first child is its Compose host.
     */
    private fun root(menu: Fragment) = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Three 20 ms steps of the main looper's clock, 60 ms in each call.
     */
    private fun settle() = repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
}
