/*
 * Zero-argument callback bound to a SignUpFragment whose id picks one action: dismiss the error
 * dialog, look up the nav controller from the hosting activity, navigate up, or reset the compose
 * view's content. Only id 1 returns a value, which is null when the fragment has no activity; the
 * rest return Unit.
 */
package signup

import com.lordazo.features.auth.presentation.signup.staff.SignUpFragment
import app.ui.util.ScreenHelpers
import androidx.navigation.Navigation
import com.lordazo.R

class SignUpAction(
    val fragment: SignUpFragment,
    val id: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val dialog = fragment.errorDialog
                dialog.dismiss()
            }

            1 -> {
                return fragment.activity?.let { Navigation.findNavController(it, R.id.nav_host_fragment) }
            }

            2 -> {
                ScreenHelpers.findNavController(fragment).navigateUp()
            }

            else -> {
                fragment.binding.composeView.setContent(SignUpComposables.resetContent)
            }
        }

        return Unit
    }
}
