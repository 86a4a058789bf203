/*
 * Shows the work-permit expiry row when the Yes radio is checked. Any other selection hides the
 * row, sets the shown date to "-" and clears the expiry date in the sign-up request, so an earlier
 * pick is discarded.
 */
package signup

import android.view.View
import android.widget.RadioGroup
import com.lordazo.R
import com.lordazo.features.auth.presentation.signup.staff.SignUpFragment

class WorkPermitRadioListener(
    val fragment: SignUpFragment
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.rbYes) {
            fragment.binding.root.findViewById<View>(R.id.llWorkPermitExpDate)?.visibility = View.VISIBLE
        } else {
            fragment.binding.root.findViewById<View>(R.id.llWorkPermitExpDate)?.visibility = View.GONE
            fragment.binding.tvWorkPermitExpDate.text = "-"
            fragment.signUpRequest.workPermitExpiryDate = null
        }
    }
}
