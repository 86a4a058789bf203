/*
 * Zero-argument function whose constructor index picks the fragment action: 0 hands the activity
 * to a0_2.C, 1 dismisses the confirmation dialog, and any other index navigates up.
 */
package app.auth.login

import X6.a0_2

import androidx.navigation.fragment.findNavController

import com.lordazo.features.auth.presentation.login.LoginFragment

class LoginFragmentAction(
    private val fragment: LoginFragment,
    private val index: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        // Yields null when the fragment has no activity.
        0 -> fragment.activity?.let { a0_2.C(it) }
        1 -> {
            fragment.confirmationDialog.dismiss()
            Unit
        }
        else -> {
            fragment.findNavController().navigateUp()
            Unit
        }
    }
}
