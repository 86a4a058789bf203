/*
 * Callback for EnterPinCodeFragment dialogs. Mode 0 navigates up, and any other mode hides
 * confirmationDialog with both flags false.
 */
package pincode

import androidx.navigation.fragment.findNavController
import com.lordazo.features.auth.presentation.signup.staff.enterpincode.EnterPinCodeFragment

internal class PinCodeDialogAction(
    internal val mode: Int,
    internal val fragment: EnterPinCodeFragment,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> fragment.findNavController().navigateUp()
            else -> fragment.confirmationDialog.hide(false, false)
        }
    }
}
