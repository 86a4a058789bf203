package app.ui.contactus

import androidx.navigation.fragment.findNavController
import app.ui.util.ScreenHelpers
import com.lordazo.features.auth.presentation.signup.staff.enterpincode.contactus.ContactUsFragment

/**
 * Any kind other than 0 to 2 dismisses; ContactUsActions passes 3 for its OK button, and sets
 * messageDialog before showing, which that branch relies on.
 */
class ContactUsDialogAction(private val fragment: ContactUsFragment, private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Navigate to the home screen
                ScreenHelpers.enqueuePageAction(
                    com.lordazo.R.id.action_contactUsFragment_to_homeFragment,
                    fragment.findNavController(),
                )
            }
            1 -> {
                // Navigate back
                fragment.findNavController().navigateUp()
            }
            2 -> {
                // Navigate to the login screen
                ScreenHelpers.enqueuePageAction(
                    com.lordazo.R.id.action_contactUsFragment_to_loginFragment,
                    fragment.findNavController(),
                )
            }
            else -> {
                // Dismiss the confirmation dialog
                fragment.messageDialog?.dismiss()
            }
        }
    }
}
