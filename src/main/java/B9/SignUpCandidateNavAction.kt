/*
 * Runs one of two no-argument actions by kind: 0 calls t() on the fragment's nav controller, and
 * any other kind dismisses its confirmation dialog.
 */
package B9

import androidx.navigation.fragment.findNavController

internal class SignUpCandidateNavAction(
    private val _fragment: SignUpCandidateFragment,
    private val _kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (_kind) {
            0 -> {
                _fragment.findNavController().t()
            }
            else -> {
                _fragment.confirmationDialog.dismiss()
            }
        }
    }
}
