/*
 * Staff sign-up screen that builds its view binding by hand, shapes the form from its fragment
 * arguments, and fills the inputs from the view model's SignUpRequest. createBinding looks up
 * every required view and fails fast with the first missing id. setupObservers first adjusts the
 * form: it shows or hides the Singapore-only identity fields, applies per-field compulsory and
 * editable rules, and attaches click listeners. It then copies the view model's request into the
 * inputs. setupListeners watches the country picker's phone code result and the view model's
 * signUpState and loginState, and the public helpers show or dismiss the loading and error dialogs
 * and set the Compose content.
 */
package com.lordazo.features.auth.presentation.signup.staff

import app.ui.binding.ViewBindingScreenFragment
import com.lordazo.R
import com.lordazo.databinding.LlWorkPermitExpDateBinding
import com.lordazo.databinding.SignUpBinding
import B9.SpinnerSelectionListener
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.navigation.fragment.findNavController
import app.account.ObserverFunctionWrapper
import shared.ViewModelProducer
import app.attachment.SessionStore
import app.auth.signup.SignUpViewModel
import app.dialog2.MessageDialogFragment
import app.dialog2.createDialog
import app.types.ProfileField
import app.ui.util2.ComposeAndroidUtils
import com.google.android.material.textfield.TextInputLayout
import com.lordazo.features.auth.domain.model.SignUpRequest
import com.lordazo.features.staffcore.domain.model.Country
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import startup.ModuleInitLambda
import signup.DatePickerField
import signup.NoOpClickListener
import signup.SignUpAction
import signup.SignUpClickListener
import signup.SignUpContent
import signup.SignUpDependencyProvider
import signup.SignUpStateCallback
import signup.WorkPermitRadioListener
import forms.FormNavigator
import app.ui.dialog.UiHelpers
import views.ComposeHelpers
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

/**
 * Form state lives in two places: signUpRequest mirrors the view model's request, and the views
 * show it. The lateinit dialogs are valid only after setupObservers or showErrorDialog has run.
 */
class SignUpFragment : ViewBindingScreenFragment<SignUpBinding>() {

    /**
     * The lazy is not synchronized, so its first access must come from a single thread. Here every
     * read happens from fragment lifecycle methods and UI callbacks.
     */
    private val signUpViewModel: SignUpViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelProducer(3, this, SignUpDependencyProvider(this, 2))
    )
    /**
     * Resolved once, under a lock, from the provider built with selector 0.
     */
    private val lazyDependency by lazy(LazyThreadSafetyMode.SYNCHRONIZED, SignUpDependencyProvider(this, 0))
    /**
     * Resolved once, under a lock. The provider's result is cast to SessionStore, so any other
     * type throws ClassCastException on first access through getNavigator.
     */
    private val lazyNavigator: SessionStore by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        { SignUpDependencyProvider(this, 1)() as SessionStore }
    )
    /**
     * Uses Kotlin's default synchronized lazy, so SignUpAction runs at most once, on first read.
     */
    val lazyArgs by lazy(SignUpAction(this, 1))
    /**
     * Created in setupObservers. Calling showSaveLoadingDialog or dismissSaveLoadingDialog before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var saveLoadingDialog: FormNavigator
    /**
     * Replaced by the view model's instance in setupObservers. Before that point, writes such as
     * the Singapore identity type land on this freshly built request.
     */
    var signUpRequest = SignUpRequest()
    /**
     * Replaced with the id_types string array in setupViews. The spinner adapter and the identity
     * type defaults in setupObservers read this array.
     */
    var identityTypes = arrayOf("")
    private val defaultLocale = ModuleInitLambda.INSTANCE
    /**
     * Public and mutable, so code outside this class can switch which date the picker fills. It
     * starts at the work permit date.
     */
    var dateField = DatePickerField.WORK_PERMIT_DATE
    /**
     * Assigned only inside showErrorDialog when an activity is attached. Reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var errorDialog: MessageDialogFragment

    /**
     * Each view is found by a recursive id search in a fixed order, and every one must exist. If a
     * view is missing, the method stops at the first gap and throws, so the layout and this chain
     * must be changed together.
     */
    override fun createBinding(): SignUpBinding {
        // Inflated with no parent and without attaching, so the root's layout params come from the
        // fragment container later, not from here.
        val inflate = layoutInflater.inflate(R.layout.fragment_signup_new, null, false)
        // Id of the view being looked up, reported when it is missing
        var id = R.id.bSave
        // Each step first records the id in the id variable and then searches. If the search
        // returns null, the nested ifs fall through to the throw, which reports that id.
        val bSave = ComposeHelpers.findViewByIdRecursive<Button>(R.id.bSave, inflate)
        if (bSave != null) {
            id = R.id.compose_view
            val composeView = ComposeHelpers.findViewByIdRecursive<ComposeView>(R.id.compose_view, inflate)
            if (composeView != null) {
                id = R.id.etEmail
                val etEmail = ComposeHelpers.findViewByIdRecursive<TextInputLayout>(R.id.etEmail, inflate)
                if (etEmail != null) {
                    id = R.id.etNricFin
                    val etNricFin = ComposeHelpers.findViewByIdRecursive<TextInputLayout>(R.id.etNricFin, inflate)
                    if (etNricFin != null) {
                        id = R.id.etPhone
                        val etPhone = ComposeHelpers.findViewByIdRecursive<TextInputLayout>(R.id.etPhone, inflate)
                        if (etPhone != null) {
                            id = R.id.etFullName
                            val etFullName = ComposeHelpers.findViewByIdRecursive<TextInputLayout>(R.id.etFullName, inflate)
                            if (etFullName != null) {
                                id = R.id.etEmployeeId
                                val etEmployeeId = ComposeHelpers.findViewByIdRecursive<TextInputLayout>(R.id.etEmployeeId, inflate)
                                if (etEmployeeId != null) {
                                    id = R.id.ivIdTypeDropdown
                                    val ivIdTypeDropdown = ComposeHelpers.findViewByIdRecursive<ImageView>(R.id.ivIdTypeDropdown, inflate)
                                    if (ivIdTypeDropdown != null) {
                                        id = R.id.ivArrowPhoneCode
                                        val ivArrowPhoneCode = ComposeHelpers.findViewByIdRecursive<ImageView>(R.id.ivArrowPhoneCode, inflate)
                                        if (ivArrowPhoneCode != null) {
                                            id = R.id.ivWorkPermitDropdown
                                            val ivWorkPermitDropdown = ComposeHelpers.findViewByIdRecursive<ImageView>(R.id.ivWorkPermitDropdown, inflate)
                                            if (ivWorkPermitDropdown != null) {
                                                id = R.id.ivWorkPermitExpDropdown
                                                // This view, llDatePicker, llPermitingNoPermitting,
                                                // rbYes, rbNo and tvSave are only checked for
                                                // presence. Their absence still fails binding
                                                // creation, yet none of them is passed into
                                                // SignUpBinding.
                                                if (ComposeHelpers.findViewByIdRecursive<ImageView>(R.id.ivWorkPermitExpDropdown, inflate) != null) {
                                                    id = R.id.llAssignmentStartDate
                                                    val llAssignmentStartDate = ComposeHelpers.findViewByIdRecursive<LinearLayout>(R.id.llAssignmentStartDate, inflate)
                                                    if (llAssignmentStartDate != null) {
                                                        id = R.id.llDatePicker
                                                        if (ComposeHelpers.findViewByIdRecursive<LinearLayout>(R.id.llDatePicker, inflate) != null) {
                                                            id = R.id.llPermitingNoPermitting
                                                            if (ComposeHelpers.findViewByIdRecursive<LinearLayout>(R.id.llPermitingNoPermitting, inflate) != null) {
                                                                id = R.id.llWorkPermitExpDate
                                                                val llWorkPermitExpDate = ComposeHelpers.findViewByIdRecursive<View>(R.id.llWorkPermitExpDate, inflate)
                                                                if (llWorkPermitExpDate != null) {
                                                                    // Binding the included work-permit layout verifies
                                                                    // its own child views, and can throw if one is
                                                                    // missing. The returned binding is not kept.
                                                                    LlWorkPermitExpDateBinding.bind(llWorkPermitExpDate)
                                                                    id = R.id.llIdType
                                                                    val llIdType = ComposeHelpers.findViewByIdRecursive<LinearLayout>(R.id.llIdType, inflate)
                                                                    if (llIdType != null) {
                                                                        id = R.id.llWorkPermit
                                                                        val llWorkPermit = ComposeHelpers.findViewByIdRecursive<LinearLayout>(R.id.llWorkPermit, inflate)
                                                                        if (llWorkPermit != null) {
                                                                            id = R.id.rbYes
                                                                            if (ComposeHelpers.findViewByIdRecursive<RadioButton>(R.id.rbYes, inflate) != null) {
                                                                                id = R.id.rbNo
                                                                                if (ComposeHelpers.findViewByIdRecursive<RadioButton>(R.id.rbNo, inflate) != null) {
                                                                                    id = R.id.rgWorkPermitYesNo
                                                                                    val rgWorkPermitYesNo = ComposeHelpers.findViewByIdRecursive<RadioGroup>(R.id.rgWorkPermitYesNo, inflate)
                                                                                    if (rgWorkPermitYesNo != null) {
                                                                                        id = R.id.spIdType
                                                                                        val spIdType = ComposeHelpers.findViewByIdRecursive<Spinner>(R.id.spIdType, inflate)
                                                                                        if (spIdType != null) {
                                                                                            id = R.id.toolbar
                                                                                            val toolbar = ComposeHelpers.findViewByIdRecursive<Toolbar>(R.id.toolbar, inflate)
                                                                                            if (toolbar != null) {
                                                                                                id = R.id.tvSave
                                                                                                if (ComposeHelpers.findViewByIdRecursive<TextView>(R.id.tvSave, inflate) != null) {
                                                                                                    id = R.id.tvAssignmentStartDate
                                                                                                    val tvAssignmentStartDate = ComposeHelpers.findViewByIdRecursive<TextView>(R.id.tvAssignmentStartDate, inflate)
                                                                                                    if (tvAssignmentStartDate != null) {
                                                                                                        id = R.id.tvAssignmentStartDateLabel
                                                                                                        val tvAssignmentStartDateLabel = ComposeHelpers.findViewByIdRecursive<TextView>(R.id.tvAssignmentStartDateLabel, inflate)
                                                                                                        if (tvAssignmentStartDateLabel != null) {
                                                                                                            id = R.id.tvWorkPermitExpDateLabel
                                                                                                            val tvWorkPermitExpDateLabel = ComposeHelpers.findViewByIdRecursive<TextView>(R.id.tvWorkPermitExpDateLabel, inflate)
                                                                                                            if (tvWorkPermitExpDateLabel != null) {
                                                                                                                id = R.id.tvIdTypeLabel
                                                                                                                val tvIdTypeLabel = ComposeHelpers.findViewByIdRecursive<TextView>(R.id.tvIdTypeLabel, inflate)
                                                                                                                if (tvIdTypeLabel != null) {
                                                                                                                    id = R.id.tvPhoneLabel
                                                                                                                    val tvPhoneLabel = ComposeHelpers.findViewByIdRecursive<TextView>(R.id.tvPhoneLabel, inflate)
                                                                                                                    if (tvPhoneLabel != null) {
                                                                                                                        id = R.id.tvEmailLabel
                                                                                                                        val tvEmailLabel = ComposeHelpers.findViewByIdRecursive<TextView>(R.id.tvEmailLabel, inflate)
                                                                                                                        if (tvEmailLabel != null) {
                                                                                                                            id = R.id.tvPhoneCode
                                                                                                                            val tvPhoneCode = ComposeHelpers.findViewByIdRecursive<TextView>(R.id.tvPhoneCode, inflate)
                                                                                                                            if (tvPhoneCode != null) {
                                                                                                                                id = R.id.tvEmployeeIdLabel
                                                                                                                                val tvEmployeeIdLabel = ComposeHelpers.findViewByIdRecursive<TextView>(R.id.tvEmployeeIdLabel, inflate)
                                                                                                                                if (tvEmployeeIdLabel != null) {
                                                                                                                                    id = R.id.tvFullNameLabel
                                                                                                                                    val tvFullNameLabel = ComposeHelpers.findViewByIdRecursive<TextView>(R.id.tvFullNameLabel, inflate)
                                                                                                                                    if (tvFullNameLabel != null) {
                                                                                                                                        id = R.id.tvWorkPermitLabel
                                                                                                                                        val tvWorkPermitLabel = ComposeHelpers.findViewByIdRecursive<TextView>(R.id.tvWorkPermitLabel, inflate)
                                                                                                                                        if (tvWorkPermitLabel != null) {
                                                                                                                                            id = R.id.tvWorkPermitExpDate
                                                                                                                                            val tvWorkPermitExpDate = ComposeHelpers.findViewByIdRecursive<TextView>(R.id.tvWorkPermitExpDate, inflate)
                                                                                                                                            if (tvWorkPermitExpDate != null) {
                                                                                                                                                // The root is cast to FrameLayout, so the layout's
                                                                                                                                                // top-level element must be a FrameLayout or this
                                                                                                                                                // throws ClassCastException. The argument order must
                                                                                                                                                // match SignUpBinding's constructor.
                                                                                                                                                return SignUpBinding(
                                                                                                                                                    (inflate as FrameLayout),
                                                                                                                                                    bSave,
                                                                                                                                                    composeView,
                                                                                                                                                    etEmail,
                                                                                                                                                    etNricFin,
                                                                                                                                                    etPhone,
                                                                                                                                                    etFullName,
                                                                                                                                                    etEmployeeId,
                                                                                                                                                    ivIdTypeDropdown,
                                                                                                                                                    ivArrowPhoneCode,
                                                                                                                                                    ivWorkPermitDropdown,
                                                                                                                                                    llAssignmentStartDate,
                                                                                                                                                    llIdType,
                                                                                                                                                    llWorkPermit,
                                                                                                                                                    rgWorkPermitYesNo,
                                                                                                                                                    spIdType,
                                                                                                                                                    toolbar,
                                                                                                                                                    tvAssignmentStartDate,
                                                                                                                                                    tvAssignmentStartDateLabel,
                                                                                                                                                    tvWorkPermitExpDateLabel,
                                                                                                                                                    tvIdTypeLabel,
                                                                                                                                                    tvPhoneLabel,
                                                                                                                                                    tvEmailLabel,
                                                                                                                                                    tvPhoneCode,
                                                                                                                                                    tvEmployeeIdLabel,
                                                                                                                                                    tvFullNameLabel,
                                                                                                                                                    tvWorkPermitLabel,
                                                                                                                                                    tvWorkPermitExpDate
                                                                                                                                                )
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the recorded id into
        // its package:type/name form, for example the entry for etPhone when that field is
        // missing.
        throw NullPointerException("Missing required view with ID: ".plus(inflate.getResources().getResourceName(id)))
    }

    /**
     * Only fills identityTypes. setupObservers indexes identityTypes[0] and builds the spinner
     * adapter from it, so this must run first.
     */
    override fun setupViews() {
        identityTypes = resources.getStringArray(R.array.id_types)
    }

    /**
     * All three observers are bound to viewLifecycleOwner. They stop with the view and are
     * re-registered each time the view is recreated, so callbacks never touch a destroyed binding.
     */
    override fun setupListeners() {
        // This listens for a "phoneCode" string in this screen's own back stack entry's saved
        // state, where the country picker leaves it. The observer is removed with the view
        // lifecycle.
        findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<String>("phoneCode")
            ?.observe(viewLifecycleOwner, ObserverFunctionWrapper(SignUpStateCallback(this, 0), 3))
        // signUpState and loginState both come from getViewModel(), so the lazy view model is
        // created here at the latest.
        getViewModel().signUpState.observe(viewLifecycleOwner, ObserverFunctionWrapper(SignUpStateCallback(this, 1), 3))
        getViewModel().loginState.observe(viewLifecycleOwner, ObserverFunctionWrapper(SignUpStateCallback(this, 2), 3))
    }

    /**
     * Order matters here: the form is shaped from the arguments first, and the view model's saved
     * request is applied last. This way restored values overwrite the defaults set above, such as
     * the dash in the assignment start date.
     */
    override fun setupObservers() {
        // Built here and reused by the show and dismiss helpers below.
        saveLoadingDialog = FormNavigator(requireContext())

        UiHelpers.applyInsets(binding.toolbar)
        // The back arrow on the toolbar runs SignUpAction with selector 2 when tapped.
        UiHelpers.setupNavigation(binding.toolbar, R.drawable.ic_arrow_back) { SignUpAction(this, 2)() }

        // When this argument is absent, the phone code and all identity and work permit visibility
        // settings keep their layout defaults.
        val statutoryCountry = arguments?.getString("statutoryCountry")
        if (statutoryCountry != null) {
            val countries = mutableListOf<Country>()
            requireContext().resources?.getStringArray(R.array.country_list)?.forEachIndexed { index, countryName ->
                val phoneCode = requireContext().resources.getStringArray(R.array.country_phone_code_list)[index]
                countries.add(Country(name = countryName, phoneCode = phoneCode))
            }
            // This match is exact and case-sensitive, unlike the Singapore test below. With no
            // match, or with duplicate names, tvPhoneCode is left unchanged or takes the first
            // matching entry's code.
            val defaultCountry = countries.find { it.name == statutoryCountry }
            if (defaultCountry != null) {
                binding.tvPhoneCode.setText(defaultCountry.phoneCode)
            }
            // Compared case-insensitively, so "singapore" also turns on the identity type and work
            // permit sections. Every other country hides them with GONE, so they take no space.
            if (statutoryCountry.equals("Singapore", ignoreCase = true)) {
                binding.tvIdTypeLabel.visibility = View.VISIBLE
                binding.spIdType.visibility = View.VISIBLE
                binding.llIdType.visibility = View.VISIBLE
                binding.llWorkPermit.visibility = View.VISIBLE
                // rbNo is checked before the listener is attached, so this default selection does
                // not reach WorkPermitRadioListener.
                binding.rgWorkPermitYesNo.check(R.id.rbNo)
                binding.rgWorkPermitYesNo.setOnCheckedChangeListener(WorkPermitRadioListener(this))
                binding.ivIdTypeDropdown.setOnClickListener { binding.spIdType.performClick() }
                // The spinner lists identityTypes in order. Tapping the dropdown icon above simply
                // forwards to the spinner's own click.
                binding.spIdType.adapter = ArrayAdapter(requireContext(), R.layout.spinner_item_black, identityTypes)
                binding.spIdType.setSelection(0)
                binding.spIdType.onItemSelectedListener = SpinnerSelectionListener(1, this)
                // The request starts with the first identity type, so a Singapore sign-up always
                // has one set even if the user never touches the spinner.
                signUpRequest.identityType = identityTypes[0]
            } else {
                binding.tvIdTypeLabel.visibility = View.GONE
                binding.spIdType.visibility = View.GONE
                binding.llIdType.visibility = View.GONE
                binding.llWorkPermit.visibility = View.GONE
            }
        }

        // This is the default listener. A WORK_PERMIT entry in compulsoryEditableFields replaces
        // it further down with either selector 3 or a listener that does nothing.
        binding.ivWorkPermitDropdown.setOnClickListener(SignUpClickListener(this, 1))

        // The elvis operator covers missing arguments. getBoolean itself already returns false for
        // a missing key.
        val setAssignmentPeriod = arguments?.getBoolean("setAssignmentPeriod") ?: false
        binding.llAssignmentStartDate.visibility = if (setAssignmentPeriod) View.VISIBLE else View.GONE
        // The click listener is attached even when the row is GONE. It only matters once the row
        // is visible.
        binding.llAssignmentStartDate.setOnClickListener(SignUpClickListener(this, 0))
        // Shows a dash until the request's assignmentStartDate is copied in at the end of this
        // method.
        binding.tvAssignmentStartDate.text = "-"

        binding.bSave.setOnClickListener(SignUpClickListener(this, 2))
        // These four labels always get the required marker. Work permit, staff id and phone labels
        // get it only when the loop below finds makeCompulsory for them.
        binding.tvWorkPermitExpDateLabel.text = ComposeAndroidUtils.withRequiredMarker(requireContext(), getString(R.string.work_permit_exp_date))
        binding.tvFullNameLabel.text = ComposeAndroidUtils.withRequiredMarker(requireContext(), getString(R.string.full_name))
        binding.tvEmailLabel.text = ComposeAndroidUtils.withRequiredMarker(requireContext(), getString(R.string.email))
        binding.tvAssignmentStartDateLabel.text = ComposeAndroidUtils.withRequiredMarker(requireContext(), getString(R.string.assignment_start_date))

        // as? yields null when the argument is missing or the array is not of this runtime type,
        // and the loop is then skipped entirely. In that case every field keeps its layout
        // default.
        val compulsoryEditableFields = arguments?.getParcelableArray("compulsoryEditableFields") as? Array<StaffProfile.CompulsoryEditableField>
        compulsoryEditableFields?.forEachIndexed { index, _ ->
            val field = compulsoryEditableFields[index]
            // Field names are matched case-insensitively against the enum constant names. For
            // example, "Staff_Id" lowercases to "staff_id" and selects the STAFF_ID branch. Names
            // that match none of the three are ignored. If a name appears twice, the later entry's
            // settings win.
            val lowerCaseField = field.field.lowercase()
            when {
                // makeCompulsory only adds the marker to the label. Whether the dropdown responds
                // to taps depends only on makeEditableDuringOnboarding.
                lowerCaseField == ProfileField.WORK_PERMIT.name.lowercase() -> {
                    if (field.makeCompulsory) {
                        binding.tvWorkPermitLabel.text = ComposeAndroidUtils.withRequiredMarker(requireContext(), getString(R.string.work_permit_no))
                    }
                    if (field.makeEditableDuringOnboarding) {
                        // Replaces the default selector-1 listener so that editable work permits
                        // go through selector 3.
                        binding.ivWorkPermitDropdown.setOnClickListener(SignUpClickListener(this, 3))
                    } else {
                        // Swapping in a listener that does nothing keeps the icon clickable but
                        // inert. The default listener set earlier is no longer reachable.
                        binding.ivWorkPermitDropdown.setOnClickListener(NoOpClickListener())
                    }
                }
                lowerCaseField == ProfileField.STAFF_ID.name.lowercase() -> {
                    if (field.makeCompulsory) {
                        binding.tvEmployeeIdLabel.text = ComposeAndroidUtils.withRequiredMarker(requireContext(), getString(R.string.employee_id))
                    }
                    // Enabled state and visibility both follow the editable flag. A staff id that
                    // is not editable during onboarding is hidden, not shown read-only.
                    binding.etEmployeeId.isEnabled = field.makeEditableDuringOnboarding
                    if (field.makeEditableDuringOnboarding) {
                        binding.tvEmployeeIdLabel.visibility = View.VISIBLE
                        binding.etEmployeeId.visibility = View.VISIBLE
                    } else {
                        binding.tvEmployeeIdLabel.visibility = View.GONE
                        binding.etEmployeeId.visibility = View.GONE
                    }
                }
                lowerCaseField == ProfileField.PHONE_NUMBER.name.lowercase() -> {
                    if (field.makeCompulsory) {
                        binding.tvPhoneLabel.text = ComposeAndroidUtils.withRequiredMarker(requireContext(), getString(R.string.phone_number))
                    }
                    // Editable phone numbers get white text and arrow and a country picker on the
                    // code. The picker's choice comes back through the phoneCode observer
                    // registered in setupListeners.
                    if (field.makeEditableDuringOnboarding) {
                        binding.etPhone.isEnabled = true
                        binding.tvPhoneCode.setTextColor(resources.getColor(R.color.white))
                        binding.tvPhoneCode.setOnClickListener(SignUpClickListener(this, 4))
                        val drawable = DrawableCompat.wrap(binding.ivArrowPhoneCode.drawable)
                        DrawableCompat.setTint(drawable, ContextCompat.getColor(requireContext(), R.color.white))
                    } else {
                        // In the read-only case no click listener is attached to tvPhoneCode, so
                        // the country picker cannot be opened. Both the code text and the arrow
                        // are greyed with grey_25.
                        binding.etPhone.isEnabled = false
                        binding.tvPhoneCode.setTextColor(resources.getColor(R.color.grey_25))
                        val drawable = DrawableCompat.wrap(binding.ivArrowPhoneCode.drawable)
                        DrawableCompat.setTint(drawable, ContextCompat.getColor(requireContext(), R.color.grey_25))
                    }
                }
            }
        }
        // From here on, this fragment and the view model share the view model's request object.
        // Values entered before a view recreation are restored into the fields below.
        signUpRequest = getViewModel().signUpRequest
        if (signUpRequest.identityType == null) {
            binding.spIdType.setSelection(0)
        } else {
            // Any identity type that does not equal the first entry, ignoring case, maps to
            // position 1. For example, with three entries, a request holding the third entry still
            // selects position 1.
            binding.spIdType.setSelection(if (!signUpRequest.identityType.equals(identityTypes[0], ignoreCase = true)) 1 else 0)
        }
        binding.etNricFin.editText?.setText(signUpRequest.nricFin)
        // A non-empty expiry date selects rbYes, and null or empty selects rbNo. In the Singapore
        // case the radio listener is already attached, so a change here is delivered to
        // WorkPermitRadioListener.
        binding.rgWorkPermitYesNo.check(if ((signUpRequest.workPermitExpiryDate ?: "").isNotEmpty()) R.id.rbYes else R.id.rbNo)
        // A null expiry date leaves the text view empty.
        binding.tvWorkPermitExpDate.text = signUpRequest.workPermitExpiryDate
        binding.etEmployeeId.editText?.setText(signUpRequest.clientEmployeeId)
        binding.tvAssignmentStartDate.text = signUpRequest.assignmentStartDate
        binding.etFullName.editText?.setText(signUpRequest.name)
        binding.etEmail.editText?.setText(signUpRequest.email)
        binding.etPhone.editText?.setText(signUpRequest.phoneNumber)
    }

    /**
     * Triggers the synchronized lazy on first call, including its SessionStore cast.
     */
    fun getNavigator(): SessionStore {
        return lazyNavigator
    }

    fun getViewModel(): SignUpViewModel {
        return signUpViewModel
    }

    fun dismissSaveLoadingDialog() {
        saveLoadingDialog.dismiss()
    }

    /**
     * Replaces any earlier Compose content in composeView. The binding must already exist when
     * this is called.
     */
    fun setupComposeContent() {
        binding.composeView.setContent { SignUpContent(this, 1)() }
    }

    /**
     * When the fragment has no activity, nothing is shown and errorDialog keeps its previous
     * value, or stays uninitialized.
     */
    fun showErrorDialog(message: String) {
        activity?.supportFragmentManager?.let {
            // Each call builds a new dialog with an OK button that runs SignUpAction with selector
            // 0. The dialog is stored so it can be reached later.
            errorDialog = createDialog(message, null, getString(R.string.ok)) { SignUpAction(this, 0)() }
            errorDialog.show(it, null)
        }
    }

    /**
     * Depends on setupObservers having created saveLoadingDialog.
     */
    fun showSaveLoadingDialog() {
        saveLoadingDialog.show()
    }
}
