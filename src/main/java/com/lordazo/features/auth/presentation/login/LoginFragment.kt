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
import dialogs.createDialog
import app.util2.CommonHelpers
import extensions.applyInsets
import extensions.setupNavigation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.auth.login.LoginFragmentArgs
import app.auth.login.LoginViewModel
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import progress.ClaimActionHandlers
import app.attachment.SessionStore
import storage.downloadAttachment
import app.types.AppLanguage
import B9.SpinnerSelectionListener
import java.io.File

class LoginFragment : ViewBindingScreenFragment<FragmentLoginBinding>() {

    val loginViewModel: LoginViewModel by viewModel()
    val args: LoginFragmentArgs by navArgs()
    val session: SessionStore by inject()
    val googleApiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
    var confirmDialog: MessageDialogFragment? = null
    lateinit var saveLoadingDialog: ClaimActionHandlers

    override fun createBinding(): FragmentLoginBinding {
        return FragmentLoginBinding.inflate(layoutInflater)
    }

    override fun setupViews() {}

    override fun setupListeners() {
        loginViewModel.state.observe(viewLifecycleOwner) { state ->
            hideError()
            if (state.isLoading) showSaveLoading() else hideSaveLoading()
            state.error?.let { showError(it) }
        }

        loginViewModel.loginResult.observe(viewLifecycleOwner) { login ->
            handleLogin(login)
        }
    }

    override fun setupObservers() {
        activity?.onBackPressedDispatcher?.addCallback(this) {}

        if (args.isShowFragment) {
            binding.tb.applyInsets()
            binding.tb.setupNavigation(R.drawable.ic_left) { findNavController().navigateUp() }
        }
        //Set previous login id
        try {
            if (session.isShowLoginPageAsCandidate && session.getPreviousLoginRole() == "Candidate" ||
                !session.isShowLoginPageAsCandidate && session.getPreviousLoginRole() != "Candidate"
            ) {
                binding.layout1.editText?.setText(session.getActiveEmail())
            }
        } catch (ex: Exception) {
        }
        //Set previous client logo
        if (session.getClientLogoPath() != null) {
            val path = session.getClientLogoPath()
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

        binding.button1.text = if (session.isShowLoginPageAsCandidate) getString(
            R.string.login_manager_title
        ) else getString(R.string.login_staff_title)
        binding.button1.setOnClickListener {
            //Change login type button
            session.setShowLoginPageAsCandidate(!session.isShowLoginPageAsCandidate)
            activity?.let {
                it.finish()
                it.startActivity(it.intent)
            }
        }

        saveLoadingDialog = ClaimActionHandlers(requireContext())

        binding.spinner.adapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item_dark,
            resources.getStringArray(R.array.languages)
        )

        // Handle spinner selection
        val selection = when (session.getLanguage()) {
            AppLanguage.JAPANESE.value -> 1
            AppLanguage.THAILAND.value -> 2
            AppLanguage.CHINESE_SIMPLIFIED.value -> 3
            AppLanguage.CHINESE_TRADITIONAL.value -> 4
            AppLanguage.INDONESIAN.value -> 5
            AppLanguage.KOREAN.value -> 6
            else -> 0
        }
        binding.spinner.setSelection(selection, false)

        binding.spinner.onItemSelectedListener = SpinnerSelectionListener(
            onItemSelectedAction = session::setLanguage
        )

        binding.textView3.text = getString(R.string.developed_company)
        binding.textView4.apply {
            text = SpannableStringBuilder().underline {
                append(getString(if (session.isShowLoginPageAsCandidate) R.string.account_forgot_login_help_candidate else R.string.account_forgot_login_help_staff))
            }
        }
        binding.textView4.setOnClickListener {
            startActivity(
                Intent(requireActivity(), ForgotActivity::class.java)
            )
        }
    }

    fun loadClientLogo(clientLogoPath: String) {
        showSaveLoading()
        downloadAttachment(
            context = requireContext(),
            session,
            uniqueId = clientLogoPath,
            path = clientLogoPath,
            isForm = false,
            onSuccess = {
                session.setClientLogoPath(it)
                checkPermissionToDownloadFile()
            },
            onFailure = {
                showError(it)
                checkPermissionToDownloadFile()
            }
        )
    }

    fun hideError() {
        binding.errorLayout.container.visibility = View.INVISIBLE
    }

    fun hideSaveLoading() {
        saveLoadingDialog.hide()
    }

    fun handleLogin(login: Login) {
        viewLifecycleOwner.lifecycleScope.launch { }
        if (session.getFirstLoginDate() == null) {
            session.setFirstLoginDate(CommonHelpers.formatDateOrToday())
        }
        session.setCandidateRedirectJobId(null)
        session.setAvailableRoles(mutableSetOf())
        session.setNavigateFromSignUp(false)
        session.setNavigateToLandingNewJob(false)
        session.setNavigateToResetPass(false)
        session.setNavigateToSignEmploymentContract(false)
        session.setMultiTenantBaseUrl(if (RosterFormOptions.isDevEnv) "https://api-dev.example/" else "${login.tenantUrl}/")
        session.enableFingerprintLogin()
        session.setCurrentPassword(binding.layout.editText?.text.toString())
        if (login.associateToken.isNotEmpty() && !session.isShowLoginPageAsCandidate) {
            if (login.mobileAppAccess) {
                session.saveStaffProfile(login.associateData)
                session.setAssociateToken(
                    login.associateToken,
                    login.associateRefreshTokenState
                )
                val roles = session.getAvailableRoles() + "Staff"
                session.setPreviousLoginRole("Staff")
                session.setAvailableRoles(roles.toMutableSet())
                session.setActiveRole("Staff")
            } else {
                showErrorDialog(getString(R.string.error_400_mobile_access))
                return
            }
        }
        if (login.managerToken.isNotEmpty() && !session.isShowLoginPageAsCandidate) {
            if (login.mobileAppAccess) {
                session.setManagerProfile(login.managerData)
                session.setManagerToken(
                    login.managerToken,
                    login.managerRefreshTokenState
                )
                val roles = session.getAvailableRoles() + "Manager"
                session.setAvailableRoles(roles.toMutableSet())
                session.setActiveRole("Manager")
                session.setPreviousLoginRole("Manager")
            } else {
                showErrorDialog(getString(R.string.error_400_mobile_access))
                return
            }
        }
        if (login.candidateToken.isNotEmpty() && session.isShowLoginPageAsCandidate) {
            session.setCandidateProfile(login.candidateData)
            session.setCandidateToken(
                login.candidateToken,
                login.candidateRefreshTokenState
            )
            val roles = session.getAvailableRoles() + "Candidate"
            session.setAvailableRoles(roles.toMutableSet())
            session.setActiveRole("Candidate")
            session.setPreviousLoginRole("Candidate")
        }
        if (session.getAvailableRoles().isEmpty()) {
            showError(getString(R.string.error_common))
            return
        }
        if (session.getAvailableRoles().size > 1) {
            session.setActiveRole("Staff")
            session.setPreviousLoginRole("Staff")
        }

        // First stop the previous Koin application instance if running
        stopKoin()

        // Then start a new instance
        startKoin {
            androidContext(requireContext().applicationContext)
        }

        when (session.getActiveRole()) {
            "Staff" -> {
                loginViewModel.fetchPreviousAssignments()
            }
            "Manager" -> {
                val managerProfile = session.getManagerProfile()
                if (managerProfile.replaceOnMobile) {
                    loadClientLogo(managerProfile.clientLogo)
                } else {
                    session.setClientLogoPath(null)
                    lifecycleScope.launch(Dispatchers.Main) {
                        checkPermissionToDownloadFile()
                    }
                }
            }
            else -> {
                lifecycleScope.launch(Dispatchers.Main) { checkPermissionToDownloadFile() }
            }
        }
    }

    fun showErrorDialog(message: String) {
        activity?.supportFragmentManager?.let { fm ->
            confirmDialog = message.createDialog(
                cancelText = getString(R.string.dialog_button_close),
                onCancel = {}
            )
            confirmDialog?.show(fm, null)
        }
    }

    fun showError(message: String) {
        binding.errorLayout.message.text = message
        binding.errorLayout.container.visibility = View.VISIBLE
    }

    fun showSaveLoading() {
        saveLoadingDialog.show()
    }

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
        val isGooglePlayAvailable =
            googleApiAvailability.isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS
        loginViewModel.login(
            isGooglePlayAvailable,
            input,
            if (RosterFormOptions.isDevEnv) null else password
        )
    }
}
