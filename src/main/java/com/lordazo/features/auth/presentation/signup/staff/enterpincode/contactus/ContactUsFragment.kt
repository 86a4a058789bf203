/*
 * Hosts a Compose contact-us screen inside a view-binding fragment. A country code picked on the
 * select-countries destination comes back through this back-stack entry's saved state under
 * "phoneCode" and is stored in Compose state, which is then passed to the screen. The screen's
 * actions handle navigation, send submissions to the view model and show messages on the activity.
 */
package com.lordazo.features.auth.presentation.signup.staff.enterpincode.contactus

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.fragment.findNavController
import app.ui.binding.ViewBindingScreenFragment
import com.lordazo.R
import com.lordazo.databinding.FragmentContactUsBinding
import app.dialog2.MessageDialogFragment
import app.ui.compose3.ContactUsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactUsFragment :
    ViewBindingScreenFragment<FragmentContactUsBinding>() {

    var messageDialog: MessageDialogFragment? = null

    val viewModel: ContactUsViewModel by viewModel()

    /**
     * Kept as Compose state so the setContent lambda recomposes when the country picker returns a
     * new code; it starts as "+65" until a result arrives.
     */
    val phoneCode =
        mutableStateOf("+65")

    override fun createBinding(): FragmentContactUsBinding {
        return FragmentContactUsBinding.inflate(layoutInflater)
    }

    override fun setupViews() {

    }

    /**
     * The current back-stack entry is this fragment's own while it is shown, so a value the picker
     * writes there under "phoneCode" is delivered after navigating back; viewLifecycleOwner stops
     * delivery once the view is destroyed.
     */
    override fun setupListeners() {
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<String>("phoneCode")
            ?.observe(viewLifecycleOwner) { code ->
                phoneCode.value = code
            }
    }

    override fun setupObservers() {
        // Reading phoneCode.value inside this lambda is what ties recomposition to the picked
        // code.
        binding.composeView.setContent {
            ContactUsPinScreen(
                phoneCode = phoneCode.value,
                actions = ContactUsActions(
                    onCountryCode = {
                        findNavController()
                            .navigate(
                                R.id.action_contactUsFragment_to_selectCountriesFragment
                            )
                    },

                    onBackClick = { findNavController().navigateUp() },
                    onSubmit = { submitRequest -> viewModel.submitRequest(submitRequest) },
                    onMessage = { message -> requireActivity().showMessage(message) }
                )
            )
        }
    }
}
