/*
 * Runs the login screen in one of two page modes, candidate or staff/manager, which is kept in
 * SessionStore and switched by restarting the activity. submitLogin checks the two text fields and
 * calls LoginViewModel.login, and the view model's state and loginResult LiveData values are
 * handed to LoginFragmentObserver. handleLogin takes a Login, writes its tokens, profiles and
 * roles into the session, restarts Koin, and then continues by active role: it fetches previous
 * assignments for Staff, downloads the client logo or opens the main screen for Manager, and opens
 * the main screen otherwise. The error banner, loading dialog and error dialog are shared by these
 * paths.
 */
package com.lordazo.features.auth.presentation.login

import android.content.Intent
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.addCallback
import androidx.core.text.underline
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.ViewBindingScreenFragment
import coil.load
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.lordazo.R
import com.lordazo.features.auth.domain.model.Login
import app.roster.options.RosterFormOptions
import com.lordazo.databinding.FragmentLoginBinding
import app.dialog2.MessageDialogFragment
import app.dialog2.createDialog
import app.ui.dialog.DateTimeUtils
import app.ui.dialog.UiHelpers
import app.ui.util.ScreenHelpers
import app.attachment.AttachmentFileUtils
import app.auth.login.LoginFragmentObserver
import app.onboarding.showOnboardingPrompt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.auth.login.LoginFragmentArgs
import app.auth.login.LoginViewModel
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import forms.FormNavigator
import app.attachment.SessionStore
import app.types.AppLanguage
import B9.SpinnerSelectionListener
import java.io.File

class LoginFragment : ViewBindingScreenFragment<FragmentLoginBinding>() {

    val loginViewModel: LoginViewModel by viewModel()
    val args: LoginFragmentArgs by navArgs()
    val session: SessionStore by inject()
    /**
     * Play services singleton, used only by submitLogin to report whether Play services are
     * usable.
     */
    val googleApiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
    /**
     * Holds the last dialog built by showErrorDialog, or null if none has been shown.
     */
    var confirmDialog: MessageDialogFragment? = null
    /**
     * Built in setupObservers, so showSaveLoading or hideSaveLoading called before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var saveLoadingDialog: FormNavigator

    override fun createBinding(): FragmentLoginBinding {
        return FragmentLoginBinding.inflate(layoutInflater)
    }

    override fun setupViews() {}

    override fun setupListeners() {
        // Each new state first clears the error banner, so a stale message never outlives the
        // state that caused it.
        loginViewModel.state.observe(viewLifecycleOwner) { state ->
            hideError()
            LoginFragmentObserver(this, 1)(state)
        }

        loginViewModel.loginResult.observe(viewLifecycleOwner) { state ->
            LoginFragmentObserver(this, 2)(state)
        }
    }

    override fun setupObservers() {
        // An empty callback still consumes the back press, so back does nothing on this screen
        // while the fragment is at least started.
        activity?.onBackPressedDispatcher?.addCallback(this) {}

        if (args.showNavIcon) {
            UiHelpers.applyInsets(binding.tb)
            UiHelpers.setupNavigation(binding.tb, R.drawable.ic_left) { findNavController().navigateUp() }
        }
        //Set previous login id
        try {
            // Prefills the last email only when the page mode matches the previous role: the
            // candidate page with a previous "Candidate", or the staff page with any other
            // previous role (null included). Any exception here leaves the field empty.
            if (session.isShowLoginPageAsCandidate() && session.previousLoginRole == "Candidate" ||
                !session.isShowLoginPageAsCandidate() && session.previousLoginRole != "Candidate"
            ) {
                binding.layout1.editText?.setText(session.getActiveEmail())
            }
        } catch (ex: Exception) {
        }
        //Set previous client logo
        if (session.clientLogoPath != null) {
            val path = session.clientLogoPath
            val file = File(path!!)
            binding.imageView.load(file) {
                placeholder(R.drawable.dark)
            }
        }

        binding.button.apply {
            text = SpannableStringBuilder().underline {
                append(getString(R.string.account_log_in_custom))
            }
        }
        // Typing in either field hides the error banner.
        binding.layout1.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                hideError()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.layout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                hideError()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Set up click listeners

        binding.button.setOnClickListener {
            submitLogin()
        }

        // The label names the other page mode, which a tap switches to.
        binding.button1.text = if (session.isShowLoginPageAsCandidate()) getString(
            R.string.login_manager_title
        ) else getString(R.string.login_staff_title)
        binding.button1.setOnClickListener {
            //Change login type button
            session.setShowLoginPageAsCandidate(!session.isShowLoginPageAsCandidate())
            activity?.let {
                it.finish()
                // The activity is relaunched with its own intent, so every label and branch that
                // reads the page mode is evaluated again.
                it.startActivity(it.intent)
            }
        }

        saveLoadingDialog = FormNavigator(requireContext())

        binding.spinner.adapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item_dark,
            resources.getStringArray(R.array.languages)
        )

        // Handle spinner selection
        val selection = when (session.language) {
            AppLanguage.JAPANESE.value -> 1
            AppLanguage.THAILAND.value -> 2
            AppLanguage.CHINESE_SIMPLIFIED.value -> 3
            AppLanguage.CHINESE_TRADITIONAL.value -> 4
            AppLanguage.INDONESIAN.value -> 5
            AppLanguage.KOREAN.value -> 6
            else -> 0
        }
        // The selection is set before the listener is attached, and the second argument turns off
        // the animation.
        binding.spinner.setSelection(selection, false)

        binding.spinner.onItemSelectedListener = SpinnerSelectionListener(4, this)

        binding.textView3.text = getString(R.string.developed_company)
        binding.textView4.apply {
            text = SpannableStringBuilder().underline {
                append(getString(if (session.isShowLoginPageAsCandidate()) R.string.account_forgot_login_help_candidate else R.string.account_forgot_login_help_staff))
            }
        }
        binding.textView4.setOnClickListener {
            ScreenHelpers.enqueuePageAction(R.id.actionLoginFragmentToForgotPasswordFragment, findNavController())
        }
        // Sign-up: the staff's begins with the client's pin code, the candidates' page opens their form.
        binding.signUp.setOnClickListener {
            findNavController().navigate(if (session.isShowLoginPageAsCandidate()) R.id.signUpCandidateFragment else R.id.enterPinCodeFragment)
        }
    }

    /**
     * Shows the loading dialog first; the failure callback shows the message and passes null to
     * LoginFragmentObserver with selector 3, and the success callback passes the attachment with
     * selector 4.
     */
    fun loadClientLogo(clientLogoPath: String) {
        showSaveLoading()
        // The download blocks, so it runs on IO; its callbacks go back to the main thread.
        val context = requireContext()
        lifecycleScope.launch(Dispatchers.IO) {
            AttachmentFileUtils.downloadAttachment(
                context,
                session,
                clientLogoPath,
                clientLogoPath,
                false,
                { message ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        showError(message)
                        LoginFragmentObserver(this@LoginFragment, 3)(null)
                    }
                },
                { attachment ->
                    lifecycleScope.launch(Dispatchers.Main) { LoginFragmentObserver(this@LoginFragment, 4)(attachment) }
                },
            )
        }
    }

    /** Takes the signed-in session to its first screen. */
    fun openMainScreen() {
        findNavController().showOnboardingPrompt(session)
    }

    /** A 503 at login: the service is down for maintenance. */
    fun showServiceUnavailable() {
        ScreenHelpers.enqueuePageAction(R.id.maintenanceFragment, findNavController())
    }

    /**
     * INVISIBLE rather than GONE keeps the banner's space, so the layout does not shift as errors
     * come and go.
     */
    fun hideError() {
        binding.errorLayout.container.visibility = View.INVISIBLE
    }

    fun hideSaveLoading() {
        saveLoadingDialog.hide()
    }

    /**
     * Session fields are written in order. A first-login date is set only once, and redirect flags
     * and roles are reset, before any role check; so even an early return leaves the new base URL
     * and password in the session.
     */
    fun handleLogin(login: Login) {
        viewLifecycleOwner.lifecycleScope.launch { }
        if (session.firstLoginDate == null) {
            session.firstLoginDate = DateTimeUtils.nowIsoString()
        }
        session.setCandidateRedirectJobId(null)
        session.availableRoles = mutableSetOf()
        session.setNavigateFromSignUp(false)
        session.setNavigateToLandingNewJob(false)
        session.setNavigateToResetPass(false)
        session.setNavigateToSignEmploymentContract(false)
        // Outside the dev environment the tenant URL gets a trailing slash, e.g. tenantUrl "t"
        // gives "t/".
        session.multiTenantBaseUrl = if (RosterFormOptions.isDevEnv) "https://api-dev.example/" else "${login.tenantUrl}/"
        session.enableFingerprintLogin()
        session.currentPassword = binding.layout.editText?.text.toString()
        // The staff and manager blocks run only on the staff page, and each requires
        // mobileAppAccess; without it an error dialog is shown and no further roles are added.
        if (login.associateToken.isNotEmpty() && !session.isShowLoginPageAsCandidate()) {
            if (login.mobileAppAccess) {
                session.setStaffData(login.associateData)
                session.setAssociateToken(
                    login.associateToken,
                    login.associateRefreshTokenState
                )
                val roles = session.availableRoles.orEmpty() + "Staff"
                session.previousLoginRole = "Staff"
                session.availableRoles = roles.toMutableSet()
                session.activeRole = "Staff"
            } else {
                showErrorDialog(getString(R.string.error_400_mobile_access))
                return
            }
        }
        // With both tokens present, roles become {Staff, Manager} and activeRole is "Manager"
        // here, until the size check below sets it back to "Staff".
        if (login.managerToken.isNotEmpty() && !session.isShowLoginPageAsCandidate()) {
            if (login.mobileAppAccess) {
                session.managerProfile = login.managerData
                session.setManagerToken(
                    login.managerToken,
                    login.managerRefreshTokenState
                )
                val roles = session.availableRoles.orEmpty() + "Manager"
                session.availableRoles = roles.toMutableSet()
                session.activeRole = "Manager"
                session.previousLoginRole = "Manager"
            } else {
                showErrorDialog(getString(R.string.error_400_mobile_access))
                return
            }
        }
        // The candidate block runs only on the candidate page, so a candidate role never combines
        // with Staff or Manager.
        if (login.candidateToken.isNotEmpty() && session.isShowLoginPageAsCandidate()) {
            session.candidateProfile = login.candidateData
            session.setCandidateToken(
                login.candidateToken,
                login.candidateRefreshTokenState
            )
            val roles = session.availableRoles.orEmpty() + "Candidate"
            session.availableRoles = roles.toMutableSet()
            session.activeRole = "Candidate"
            session.previousLoginRole = "Candidate"
        }
        // No token matched the page mode, so a generic error is shown and nothing else happens.
        if (session.availableRoles.orEmpty().isEmpty()) {
            showError(getString(R.string.error_common))
            return
        }
        // With more than one role, Staff is the active role.
        if (session.availableRoles.orEmpty().size > 1) {
            session.activeRole = "Staff"
            session.previousLoginRole = "Staff"
        }

        // First stop the previous Koin application instance if running
        stopKoin()

        // Then start a new instance
        startKoin {
            LoginFragmentObserver(this@LoginFragment, 0)(this)
        }

        when (session.activeRole) {
            "Staff" -> {
                loginViewModel.fetchPreviousAssignments()
            }
            "Manager" -> {
                val managerProfile = session.managerProfile
                // When the profile replaces the logo it is downloaded; otherwise the saved path is
                // cleared so the next login screen shows no old logo.
                if (managerProfile.replaceOnMobile) {
                    loadClientLogo(managerProfile.clientLogo)
                } else {
                    session.clientLogoPath = null
                    lifecycleScope.launch(Dispatchers.Main) {
                        openMainScreen()
                    }
                }
            }
            else -> {
                lifecycleScope.launch(Dispatchers.Main) { openMainScreen() }
            }
        }
    }

    /**
     * Does nothing when the fragment has no activity; the close button runs no extra action.
     */
    fun showErrorDialog(message: String) {
        activity?.supportFragmentManager?.let { fm ->
            confirmDialog = createDialog(
                message,
                positiveButtonText = getString(R.string.dialog_button_close),
                onPositiveButtonTap = {}
            )
            confirmDialog?.show(fm, null)
        }
    }

    /**
     * Sets the text and then makes the banner visible; hideError reverses only the visibility.
     */
    fun showError(message: String) {
        binding.errorLayout.message.text = message
        binding.errorLayout.container.visibility = View.VISIBLE
    }

    fun showSaveLoading() {
        saveLoadingDialog.show()
    }

    /**
     * Both missing-field cases share one message. In the dev environment only the login input is
     * required, and the password is sent as null.
     */
    fun submitLogin() {
        val input = binding.layout1.editText?.text.toString()
        val password = binding.layout.editText?.text.toString()

        if (RosterFormOptions.isDevEnv) {
            if (input.isBlank()) {
                showError(getString(R.string.info_missing_password))
                return
            }
        } else {
            if (input.isBlank() || password.isBlank()) {
                showError(getString(R.string.info_missing_password))
                return
            }
        }
        // True only when Play services report ConnectionResult.SUCCESS on this device.
        val isGooglePlayAvailable =
            googleApiAvailability.isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS
        loginViewModel.login(
            isGooglePlayAvailable,
            input,
            if (RosterFormOptions.isDevEnv) null else password
        )
    }
}
