/*
 * Runs the fingerprint sign-in screen for a returning user. It shows the saved client logo and
 * display name, checks that a strong biometric can be used, and opens the system biometric prompt.
 * It then reacts to the login state and results that the view model publishes. setupObservers
 * builds the prompt, the loading dialog and the click handlers, and the button actions travel back
 * through view model flags that setupListeners observes. A successful login goes through
 * onLoginSuccess, which rewrites the session store per role, restarts Koin and picks the next step
 * from the active role.
 */
package com.lordazo.features.auth.presentation.login

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.ViewBindingScreenFragment
import com.lordazo.features.auth.domain.model.Login
import com.lordazo.R
import app.roster.options.RosterFormOptions as AppEnvironment
import app.attachment.AttachmentFileUtils
import app.attachment.SessionStore as SecureSessionDataStore
import com.lordazo.databinding.FragmentLoginWithFingerprintBinding
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin as startKoinApplication
import org.koin.core.context.stopKoin as stopKoinApplication
import com.lordazo.LordazoApplication
import app.dialog2.MessageDialogFragment
import app.dialog2.createDialog
import app.onboarding.showOnboardingPrompt
import coil.Coil as ImageLoaderImpl
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import com.lordazo.features.core.domain.model.State
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.types.AppLanguage
import forms.FormNavigator
import app.auth.login.FingerprintAuthCallback
import app.auth.login.LoginViewModel
import app.auth.login.LoginWithFingerprintToLoginAction
import login.LoginWithFingerprintFragmentArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import B9.SpinnerSelectionListener
import app.ui.dialog.DateTimeUtils
import app.ui.dialog.UiHelpers

class LoginWithFingerprintFragment :
    ViewBindingScreenFragment<FragmentLoginWithFingerprintBinding>() {

    /**
     * Created in setupObservers. showLoadingDialog and dismissSaveLoadingDialog both use it, so it
     * must be set before any login state or result arrives.
     */
    private lateinit var saveLoadingDialog: FormNavigator

    val loginViewModel by lazy {
        ViewModelProvider(this)[LoginViewModel::class.java]
    }
    /**
     * Both prompt fields are lateinit and set in setupObservers. The confirm action reads them, so
     * that setup must already have run.
     */
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    /**
     * The Koin-provided view model that every observer and action in this fragment goes through.
     */
    private val viewModel: LoginViewModel by viewModel()

    /**
     * isSwitchingAccount decides whether the toolbar gets a back button that sends ON_BACK_CLICK.
     */
    private val args: LoginWithFingerprintFragmentArgs by navArgs()

    /**
     * Source of the logo path, display name and language, and the target of every write in
     * onLoginSuccess.
     */
    val sessionDataStore: SecureSessionDataStore by inject()

    /**
     * Assigned only by showMessageDialog. ON_MESSAGE_DIALOG_ACCEPT dismisses it, and this fragment
     * sends that action only from the dialog's default accept handler.
     */
    private lateinit var messageDialog: MessageDialogFragment


    /**
     * Reapplies the stored language on each start, so the spinner matches the store after the
     * screen comes back.
     */
    override fun onStart() {
        super.onStart()
        updateLanguageSelection()
    }

    override fun createBinding(): FragmentLoginWithFingerprintBinding =
        FragmentLoginWithFingerprintBinding.inflate(layoutInflater)

    override fun setupViews() {

    }

    override fun setupListeners() {
        // Success passes only the first Login of its list to onLoginSuccess, so first() needs a
        // non-empty list. Loading clears both login payloads held by the view model but does not
        // open the loading dialog; only the loginResult observer does.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Success -> {
                    dismissSaveLoadingDialog()
                    onLoginSuccess(state.data.first())
                }

                is State.Failure -> {
                    dismissSaveLoadingDialog()
                    showError(state.errorMessage)

                }

                is State.Loading -> {
                    viewModel.clearLoginPayload()
                    viewModel.clearLoginFingerprintPayload()
                }

                is State.Empty, is State.Default -> {
                }
            }
        }
        // Success and error both dismiss the dialog that onLoading opened. Success holds the
        // staff member's assignments: the mobile-replaceable one with the earliest end date gives
        // the client logo.
        viewModel.loginResult.observe(viewLifecycleOwner) { result ->
            result.onLoading {
                showLoadingDialog()
            }.onSuccess {
                dismissSaveLoadingDialog()
                // For example, with three assignments where two have replaceOnMobile set, ending
                // on day 10 and day 3, the day 3 one supplies the logo. If none is flagged,
                // minByOrNull returns null and the manager completion is sent without a download.
                val assignment = it.filter { a -> a.replaceOnMobile }.minByOrNull { a -> a.endDate }
                if (assignment != null) handleLogin(assignment.clientLogo) else viewModel.onAction(LoginFingerprintAction.ON_MANAGER_LOGIN_COMPLETED)
            }.onError {
                dismissSaveLoadingDialog()
                showError(it.errorMessage)
            }
        }
        // The actions and page moves that the view model was asked for; each is handled once.
        viewModel.fingerprintAction.observe(viewLifecycleOwner) { action ->
            if (action != null) viewModel.onAction(null)
            // onAction(null) makes the LiveData fire again with null, which lands in the empty
            // null branch below.
            when (action) {
                LoginFingerprintAction.ON_BACK_CLICK -> findNavController().navigateUp()
                LoginFingerprintAction.ON_FINGERPRINT_CONFIRM_BUTTON_CLICK ->
                    if (checkBiometricAvailability()) biometricPrompt.authenticate(promptInfo)
                LoginFingerprintAction.ON_MANAGER_LOGIN_COMPLETED,
                LoginFingerprintAction.ON_CANDIDATE_LOGIN_COMPLETED -> findNavController().showOnboardingPrompt(sessionDataStore)
                LoginFingerprintAction.ON_MESSAGE_DIALOG_ACCEPT -> messageDialog.dismiss()
                null -> {}
            }
        }
        viewModel.navigateToLoginPage.observe(viewLifecycleOwner) { navigate ->
            if (navigate) {
                // The flag is reset before navigating, so a repeated delivery of the value sees
                // false and does nothing.
                viewModel.setNavigateToLoginPage(false)
                findNavController().navigate(LoginWithFingerprintToLoginAction())
            }
        }
        viewModel.navigateToSignUpPage.observe(viewLifecycleOwner) { navigate ->
            if (navigate) {
                viewModel.setNavigateToSignUpPage(false)
                findNavController().navigate(R.id.action_loginWithFingerprintFragment_to_initialFragment)
            }
        }
    }

    override fun setupObservers() {
        // System back closes the whole activity rather than popping the back stack. Only the
        // toolbar button, added when switching accounts, uses navigateUp.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            }
        )
        if (args.isSwitchingAccount) {
            UiHelpers.applyInsets(binding.toolbar)
            UiHelpers.setupNavigation(binding.toolbar, R.drawable.btn_back) {
                viewModel.onAction(LoginFingerprintAction.ON_BACK_CLICK)
            }
        }

        val executor = ContextCompat.getMainExecutor(requireContext())
        // The main executor delivers the callback's results on the UI thread, and the callback is
        // given this fragment.
        biometricPrompt = BiometricPrompt(requireActivity(), executor, FingerprintAuthCallback(this))

        val title = getString(R.string.fingerprint_dialog_auth_title)
        val negativeButtonText = getString(R.string.cancel).uppercase()
        // BiometricPrompt's builder requires a negative button text when device credentials are
        // not allowed, which is why it is set here.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setNegativeButtonText(negativeButtonText)
            .build()
        saveLoadingDialog = FormNavigator(requireContext())
        // The path exists only if handleLogin stored a downloaded logo earlier. Coil shows the
        // placeholder while the file loads.
        if (sessionDataStore.clientLogoPath != null) {
            val img = File(sessionDataStore.clientLogoPath!!)
            val imageLoader = ImageLoaderImpl.imageLoader(binding.logoImage.context)
            val requestBuilder = ImageRequestBuilder(binding.logoImage.context)
            requestBuilder.data(img)
            requestBuilder.target(binding.logoImage)
            requestBuilder.placeholder(R.drawable.img_logo_white)
            val request = requestBuilder.build()
            imageLoader.enqueue(request)
        }

        // Greeting line followed by the user's name
        binding.greetingText.text = "${getString(R.string.hello)}!"
        binding.nameText.text = sessionDataStore.getDisplayName()

        val builder = SpannableStringBuilder()

        val underlineSpan = UnderlineSpan()
        // The builder is empty, so start is 0 and the underline covers the whole "not you" text.
        val start = builder.length
        builder.append(getString(R.string.not_you))
        builder.setSpan(underlineSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.linkText.text = builder

        // This only raises the sign-up flag. The observer in setupListeners resets it and
        // navigates to the initial fragment.
        binding.linkText.setOnClickListener {
            viewModel.setNavigateToSignUpPage(true)
        }

        binding.confirmButton.setOnClickListener {
            viewModel.onAction(LoginFingerprintAction.ON_FINGERPRINT_CONFIRM_BUTTON_CLICK)
        }

        binding.cancelButton.setOnClickListener {
            // Cancel goes through the navigateToLoginPage flag rather than navigating directly.
            viewModel.setNavigateToLoginPage(true)
        }

        // Language spinner
        val adapter1 = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item_selected_view,
            resources.getStringArray(R.array.language_array)
        )
        binding.languageSpinner.adapter = adapter1

        // Set initial selection from saved language
        updateLanguageSelection()

        // The listener is attached after updateLanguageSelection has set the initial position.
        binding.languageSpinner.onItemSelectedListener = SpinnerSelectionListener(5, this)
        binding.messageText.text = getString(R.string.sign_in_to_profile_biometric)

    }
    /**
     * Turns canAuthenticate for BIOMETRIC_STRONG into a yes or no. The three listed errors show a
     * toast before returning false. Any other non-success code returns false with no message.
     */
    private fun checkBiometricAvailability(): Boolean {
        val biometricManager = BiometricManager.from(requireActivity())
        return when (biometricManager.canAuthenticate(Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                // Fingerprint hardware is currently unavailable
                val errorMessage = getString(R.string.biometric_hw_unavailable)
                showError(errorMessage)
                false
            }

            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                // No fingerprint enrolled
                val errorMessage = getString(R.string.biometric_error_none_errolled)
                showError(errorMessage)
                false
            }

            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                // Device doesn't have fingerprint hardware
                val errorMessage = getString(R.string.biometric_no_hardware)
                showError(errorMessage)
                false
            }

            BiometricManager.BIOMETRIC_SUCCESS -> {
                true
            }
            else -> false
        }
    }
    /**
     * Shows the loading dialog and downloads the logo. Both callbacks dismiss the dialog and send
     * the manager completion, so login goes on whether or not the download worked. Only the second
     * callback stores the file path, and it does so even when the fragment is detached; the
     * isAdded checks keep UI calls away from a detached fragment.
     */
    private fun handleLogin(clientLogo: String) {
        showLoadingDialog()


        AttachmentFileUtils.downloadAttachment(
            requireContext(),
            sessionDataStore,
            clientLogo,
            clientLogo,
            false,
            { _ ->
                if (isAdded) {
                    dismissSaveLoadingDialog()
                    viewModel.onAction(LoginFingerprintAction.ON_MANAGER_LOGIN_COMPLETED)
                }
            },
            {
                sessionDataStore.clientLogoPath = it.file.file
                if (isAdded) {
                    dismissSaveLoadingDialog()
                    viewModel.onAction(LoginFingerprintAction.ON_MANAGER_LOGIN_COMPLETED)
                }
            }
        )
    }

    /**
     * Resets the session flags and clears the role set. It stores tokens and profiles for each
     * role the Login grants, restarts Koin, then routes by active role. Returning early leaves the
     * roles empty and skips the Koin restart.
     */
    private fun onLoginSuccess(login: Login) {
        // Set only once, so later logins keep the first date.
        if (sessionDataStore.firstLoginDate == null) {
            sessionDataStore.firstLoginDate = DateTimeUtils.nowIsoString()
        }
        sessionDataStore.setCandidateRedirectJobId(null)
        sessionDataStore.availableRoles = mutableSetOf()
        sessionDataStore.setNavigateFromSignUp(false)
        sessionDataStore.setNavigateToResetPass(false)
        sessionDataStore.setNavigateToSignEmploymentContract(false)
        sessionDataStore.setNavigateToLandingNewJob(false)
        // Outside the dev environment the tenant URL gets a trailing slash, so "tenantX" becomes
        // "tenantX/".
        sessionDataStore.multiTenantBaseUrl = (
            if (AppEnvironment.isDevEnv) "https://api-dev.tenant.example/" else "${login.tenantUrl}/"
        )

        sessionDataStore.clearSession()

        // The staff and manager branches run only outside candidate mode, and the candidate branch
        // only inside it. A Login can therefore never add both Candidate and Staff or Manager.
        if (login.associateToken.isNotEmpty() && !sessionDataStore.isShowLoginPageAsCandidate()) {
            if (!login.mobileAppAccess) {
                showMessageDialog(
                    message = getString(R.string.no_access_to_staff_app)
                )
                return
            }
            sessionDataStore.setStaffData(login.associateData)
            sessionDataStore.setAssociateToken(
                token = login.associateToken,
                tokenState = login.associateRefreshTokenState
            )
            // A Login with both associate and manager tokens ends with the roles {Staff, Manager}
            // and active role Manager, until the size check below switches it back to Staff.
            val roles = sessionDataStore.availableRoles.orEmpty() + "Staff"
            sessionDataStore.previousLoginRole = "Staff"
            sessionDataStore.availableRoles = roles.toSet()
            sessionDataStore.activeRole = "Staff"
        }
        if (login.managerToken.isNotEmpty() && !sessionDataStore.isShowLoginPageAsCandidate()) {
            if (!login.mobileAppAccess) {
                showMessageDialog(
                    message = getString(R.string.no_access_to_staff_app)
                )
                return
            }
            sessionDataStore.managerProfile = login.managerData
            sessionDataStore.setManagerToken(
                login.managerToken, login.managerRefreshTokenState
            )

            val roles = sessionDataStore.availableRoles.orEmpty() + "Manager"
            sessionDataStore.availableRoles = roles.toSet()
            sessionDataStore.activeRole = "Manager"
            sessionDataStore.previousLoginRole = "Manager"
        }
        if (login.candidateToken.isNotEmpty() && sessionDataStore.isShowLoginPageAsCandidate()) {
            sessionDataStore.candidateProfile = login.candidateData
            sessionDataStore.setCandidateToken(
                login.candidateToken, login.candidateRefreshTokenState
            )

            val roles = sessionDataStore.availableRoles.orEmpty() + "Candidate"
            sessionDataStore.availableRoles = roles.toSet()
            sessionDataStore.activeRole = "Candidate"
            sessionDataStore.previousLoginRole = "Candidate"
        }
        // Reached, for example, in candidate mode with an empty candidate token, because
        // availableRoles was reset to an empty set above.
        if (sessionDataStore.availableRoles.orEmpty().isEmpty()) {
            val errorMessage = getString(R.string.no_access_to_app)
            showError(errorMessage)
            return
        }
        // Whenever more than one role is held, Staff becomes the active and previous role,
        // overriding whichever branch ran last.
        if (sessionDataStore.availableRoles.orEmpty().size > 1) {
            sessionDataStore.activeRole = "Staff"
            sessionDataStore.previousLoginRole = "Staff"
        }
        // The global Koin context is stopped and started again with the same modules, so
        // definitions are built afresh after the session changes.
        stopKoinApplication()
        startKoinApplication {
            androidContext(requireActivity().applicationContext)
            modules(LordazoApplication.modules)
        }
        when (sessionDataStore.activeRole) {
            "Manager" -> {
                val profile = sessionDataStore.managerProfile
                // A manager flagged replaceOnMobile downloads the profile's logo. Otherwise the
                // stored path is cleared, so the next visit shows the placeholder.
                if (profile.replaceOnMobile) {
                    handleLogin(profile.clientLogo)
                } else {
                    sessionDataStore.clientLogoPath = null
                    // Launched on lifecycleScope, so the action is dropped if the fragment is
                    // destroyed before the coroutine runs.
                    lifecycleScope.launch(Dispatchers.Main) {
                        viewModel.onAction(LoginFingerprintAction.ON_MANAGER_LOGIN_COMPLETED)
                    }
                }
            }

            "Staff" -> {
                // The result comes back through the loginResult observer, which picks an
                // assignment logo or completes the login.
                viewModel.fetchPreviousAssignments()
            }

            else -> {
                // Every role other than Manager and Staff counts as a candidate here.
                lifecycleScope.launch(Dispatchers.Main) {
                    viewModel.onAction(LoginFingerprintAction.ON_CANDIDATE_LOGIN_COMPLETED)
                }
            }
        }
    }

    /**
     * Public, and used for every error in this screen, including the biometric checks and the
     * login failures.
     */
    fun showError(message: String) {
        UiHelpers.showToast(
            8,
            requireContext(),
            message
        )
    }
    private fun dismissSaveLoadingDialog() {
        saveLoadingDialog.dismiss()
    }

    /**
     * The default accept sends ON_MESSAGE_DIALOG_ACCEPT, and the action observer dismisses this
     * same dialog. Without an activity nothing is shown and messageDialog stays unset.
     */
    private fun showMessageDialog(
        message : String,
        title: String = getString(R.string.app_title),
        onAccept: () -> Unit = { viewModel.onAction(LoginFingerprintAction.ON_MESSAGE_DIALOG_ACCEPT) },
        retryText: String? = null,
        onRetry: () -> Unit = {}
    ) {
        activity?.supportFragmentManager?.let {
            messageDialog = createDialog(message, retryText, getString(R.string.ok), onRetry, onAccept)
            messageDialog.show(it, null)
        }
    }

    private fun showLoadingDialog() {
        saveLoadingDialog.show()
    }

    /**
     * Maps the stored language to a spinner index, so the order must match language_array. For
     * example, Korean gives 6, and an unknown or null language gives 0. Passing false to
     * setSelection skips the animation.
     */
    private fun updateLanguageSelection() {
        val language = sessionDataStore.language
        val position = when (language) {
            AppLanguage.JAPANESE.value -> 1
            AppLanguage.THAILAND.value -> 2
            AppLanguage.CHINESE_SIMPLIFIED.value -> 3
            AppLanguage.CHINESE_TRADITIONAL.value -> 4
            AppLanguage.INDONESIAN.value -> 5
            AppLanguage.KOREAN.value -> 6
            else -> 0
        }
        binding.languageSpinner.setSelection(position, false)
    }
}
