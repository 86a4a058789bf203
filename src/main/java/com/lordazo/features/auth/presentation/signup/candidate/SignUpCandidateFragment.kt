/*
 * Collects a candidate's identity type, name, e-mail and phone number, submits them through
 * SignUpViewModel, and moves on to the PIN-code screen or to a log-in depending on which state
 * answers. setupViews wires the toolbar, required-field labels, identity spinner, country lookup
 * and submit button, then refills the fields from the view model's request. setupObservers turns
 * the view model's states into the loading dialog, a field error, a dialog or navigation. A
 * profile success calls loginWithId, and a log-in success writes the candidate's session into
 * SessionStore and restarts Koin before the profile screen opens.
 */
package com.lordazo.features.auth.presentation.signup.candidate

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import app.auth.signup.SignUpViewModel
import app.dialog2.DialogAction
import app.dialog2.MessageDialogFragment
import app.dialog2.createDialog
import app.attachment.SessionStore
import app.di.Dependencies
import app.lookup.GlobalLookupViewModel
import app.lookup.model.TypeCodeEnum
import app.ui.binding.ViewBindingScreenFragment
import app.ui.dialog.UiHelpers
import app.ui.util2.ComposeAndroidUtils
import forms.FormNavigator
import com.lordazo.R
import com.lordazo.databinding.FragmentSignUpCandidateBinding
import com.lordazo.features.auth.domain.model.SignUpRequest
import com.lordazo.features.core.domain.model.State
import extensions.hideKeyboard
import extensions.showError
import extensions.text
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpCandidateFragment :
    ViewBindingScreenFragment<FragmentSignUpCandidateBinding>() {

    override fun createBinding() =
        FragmentSignUpCandidateBinding.inflate(layoutInflater)

    /**
     * Obtained through Koin's viewModel(), so it lives in the fragment's ViewModelStore and is
     * kept when the view is recreated.
     */
    private val viewModel: SignUpViewModel by viewModel()
    /**
     * Holds the session values that the log-in observer writes: base URL, candidate profile, token
     * and roles.
     */
    private val lookupViewModel: SessionStore by inject()
    private val countryViewModel: GlobalLookupViewModel by inject()

    /**
     * Reassigned at the end of setupViews to whatever viewModel.signUpRequest returns, and again
     * on a staff-profile success, so later writes from the spinner and button go to that object.
     */
    internal var signUpRequest: SignUpRequest = SignUpRequest()

    /**
     * The spinner's only entry, so position 0 maps to "NRIC" and any position the adapter reports
     * is a valid index here.
     */
    internal val identityTypes = arrayOf(
        "NRIC"
    )

    // Lookup type passed to the country screen when picking a phone code
    private val phoneCodeType = TypeCodeEnum.CTRY_CD_TELCOM

    /**
     * Keeps the last dialog built by showError; each call replaces it.
     */
    private var errorDialog: MessageDialogFragment? = null
    /**
     * Created in setupViews; calling showSaveLoading or hideSaveLoading before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var saveLoadingDialog: FormNavigator

    override fun setupViews() {

        saveLoadingDialog = FormNavigator(requireContext())
        UiHelpers.applyInsets(binding.toolbar)

        UiHelpers.setupNavigation(
            binding.toolbar,
            R.drawable.ico_arrow_left,
            onNavigate = {
                findNavController().navigateUp()
            }
        )

        // Adds the required marker from ComposeAndroidUtils to the label; the same is done for
        // e-mail, phone and country below.
        binding.titleText.text =
            ComposeAndroidUtils.withRequiredMarker(requireContext(), getString(R.string.full_name))

        binding.spinner.adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner_selected,
            identityTypes
        )
        // The selection starts on the first and only identity type.
        binding.spinner.setSelection(0)

        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Uses the same array that backs the adapter, so the position always falls in
                // range.
                signUpRequest.identityType = identityTypes[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Writes the default directly, so identityType is set even if no selection callback has
        // run yet.
        signUpRequest.identityType = "NRIC"

        binding.view2.text =
            ComposeAndroidUtils.withRequiredMarker(requireContext(), getString(R.string.email_address))

        binding.view3.text =
            ComposeAndroidUtils.withRequiredMarker(requireContext(), getString(R.string.phone_number))

        binding.view4.text =
            ComposeAndroidUtils.withRequiredMarker(requireContext(), getString(R.string.current_country_of_residence))

        // Opens the country lookup with the phone-code lookup type; the chosen code comes back as
        // "phoneCode" in this entry's saved state, which setupObservers reads.
        binding.view5.setOnClickListener {
            findNavController().navigate(
                SignUpCandidateFragmentDirections.navigateToLookUpCountry(
                    phoneCodeType
                )
            )
        }

        // Reads name, e-mail and phone in that order and stops silently at the first empty one;
        // for example, a name of "A" with an empty e-mail returns before the phone is read, and
        // onSubmit is not called.
        binding.button.setOnClickListener {
            it.hideKeyboard()

            signUpRequest.name = binding.layout.text()
            if(signUpRequest.name.isNullOrEmpty())
                return@setOnClickListener

            signUpRequest.email = binding.layout1.text()
            if(signUpRequest.email.isNullOrEmpty())
                return@setOnClickListener

            signUpRequest.phoneNumber = binding.layout2.text()
            if(signUpRequest.phoneNumber.isNullOrEmpty())
                return@setOnClickListener

            // Takes no arguments, so the entered values are available only through the request
            // object filled above.
            viewModel.onSubmit()

            binding.layout1.showError(false)
        }

        // Runs after the listeners are attached, and fills the three text fields from the view
        // model's request, so values entered earlier reappear when the view is rebuilt.
        signUpRequest = viewModel.signUpRequest
        binding.layout.editText?.setText(signUpRequest.name)
        binding.layout1.editText?.setText(signUpRequest.email)
        binding.layout2.editText?.setText(signUpRequest.phoneNumber)

    }


    override fun setupListeners() {

    }

    override fun setupObservers() {

        // Observes a String stored under "phoneCode" in the current entry's saved state and writes
        // each value into layout3; if there is no entry or no handle, nothing is observed.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("phoneCode")?.observe(viewLifecycleOwner) { dialCode ->
            Log.d("COBA##","dialCode: $dialCode")
            binding.layout3.editText?.setText(dialCode)
        }


        // Before each state is handled, the current phone text is copied into the request. Loading
        // shows the dialog, Success continues to the PIN screen, Failure puts the message on the
        // phone field, and any other state only hides the dialog.
        viewModel.staffProfileState.observe(
            viewLifecycleOwner
        ) { state ->

            signUpRequest.phoneNumber = binding.layout2.text()

            when (state) {

                is State.Loading -> {
                    showSaveLoading()
                }

                is State.Success -> {

                    hideSaveLoading()
                    // Picks up the view model's request again before leaving, so this fragment
                    // refers to the same values the view model holds.
                    signUpRequest = viewModel.signUpRequest
                    binding.layout2.showError(false, null)
                    findNavController().navigate(
                        SignUpCandidateFragmentDirections
                            .navigateToPinCode()
                    )
                }

                is State.Failure -> {
                    hideSaveLoading()
                    binding.layout2.showError(true, state.errorMessage)
                }
                else -> hideSaveLoading()
            }
        }

        // Handled like staffProfileState, except that Success starts a log-in instead of
        // navigating.
        viewModel.profileState.observe(
            viewLifecycleOwner
        ) { state ->

            signUpRequest.phoneNumber = binding.layout2.text()

            when (state) {

                is State.Loading -> {
                    showSaveLoading()
                }

                is State.Success -> {

                    hideSaveLoading()
                    binding.layout2.showError(false, null)

                    // The new account logs in by its e-mail, as the staff sign-up's does.
                    viewModel.loginWithId(state.data.email, false)
                }

                is State.Failure -> {
                    hideSaveLoading()
                    binding.layout2.showError(true, state.errorMessage)
                }
                else -> hideSaveLoading()
            }
        }


        // The log-in after the sign-up: the candidate's session, and Koin anew over it (as a
        // log-in's), before the candidate's menu opens.
        viewModel.loginState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Success -> {
                    // state.data must hold at least one entry, because first() throws
                    // NoSuchElementException on an empty list.
                    val login = state.data.first()
                    with(lookupViewModel) {
                        // A trailing slash is appended, so a tenantUrl of "abc" is stored as
                        // "abc/".
                        multiTenantBaseUrl = "${login.tenantUrl}/"
                        candidateProfile = login.candidateData
                        setCandidateToken(login.candidateToken, login.candidateRefreshTokenState)
                        // The candidate role is the only one made available, and it is also set as
                        // both the active role and the previous role.
                        availableRoles = mutableSetOf("Candidate")
                        activeRole = "Candidate"
                        previousLoginRole = "Candidate"
                    }
                    // Runs only after the session fields are written, so instances that the
                    // restarted modules create are built anew rather than reused from before the
                    // log-in.
                    stopKoin()
                    startKoin {
                        androidContext(requireContext().applicationContext)
                        modules(Dependencies.networkModule, Dependencies.databaseModule, Dependencies.repositoryModule, Dependencies.useCaseModule, Dependencies.viewModelModule)
                    }
                    findNavController().navigate(
                        SignUpCandidateFragmentDirections
                            .navigateToProfile()
                    )
                }

                is State.Failure -> showError(state.errorMessage)
                else -> {}
            }
        }
    }

    /**
     * Does nothing once the fragment is detached from its activity. The dialog has only an OK
     * button, and every action it reports is ignored apart from closing it.
     */
    fun showError(message: String) {
        activity?.supportFragmentManager?.let {
            errorDialog = createDialog(
                title = null,
                message = message,
                positiveButton = getString(R.string.ok),
                negativeButton = null
            ) {
                when (it) {
                    DialogAction.PRIMARY -> {
                    }

                    DialogAction.DISMISS, DialogAction.NEGATIVE -> {
                    }
                }
            }

            errorDialog?.show(it, null)
        }
    }

    /**
     * Both helpers act on the single dialog created in setupViews.
     */
    fun showSaveLoading() {
        saveLoadingDialog.show()
    }

    fun hideSaveLoading() {
        saveLoadingDialog.dismiss()
    }

}
