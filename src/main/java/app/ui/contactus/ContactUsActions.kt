/*
 * Routes one callback from the contact-us screen by kind. Kind 0 stores a phone code in the
 * fragment, 1 sends a request to its view model, 2 navigates to the maps screen, and any other
 * kind shows the given message in a dialog. Each branch casts the argument to the type it expects,
 * so a mismatched value throws.
 */
package app.ui.contactus

import androidx.navigation.fragment.findNavController
import app.ui.util.ScreenHelpers
import app.dialog2.createDialog
import com.lordazo.features.auth.presentation.signup.staff.enterpincode.contactus.ContactUsFragment
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.settings.domain.model.ContactUsRequest

class ContactUsActions(private val fragment: ContactUsFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val code = p1 as String
                fragment.phoneCode.value = code
            }
            1 -> {
                val request = p1 as ContactUsRequest
                val viewModel = fragment.viewModel
                viewModel.submitRequest(request)
            }
            2 -> {
                p1 as Attachment
                ScreenHelpers.enqueuePageAction(
                    com.lordazo.R.id.action_contactUsFragment_to_googleMapsFragment,
                    fragment.findNavController(),
                )
            }
            else -> {
                val message = p1 as String
                // With no host activity the message is dropped and no dialog is shown.
                val context = fragment.getActivity() ?: return
                val fm = context.getSupportFragmentManager() ?: return
                val dialog = createDialog(
                    message = message,
                    positiveButtonText = fragment.getString(com.lordazo.R.string.label_ok),
                    onPositiveButtonTap = ContactUsDialogAction(fragment, 3),
                )
                fragment.messageDialog = dialog
                dialog.show(fm, null)
            }
        }
    }
}
