package signup

import android.view.View
import android.widget.RadioGroup
import com.lordazo.R
import com.lordazo.features.auth.presentation.signup.staff.SignUpFragment

class WorkPermitRadioListener(
    val fragment: SignUpFragment
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.chkWorkPermitYes) {
            fragment.binding.workPermitExpiryLayout.visibility = View.VISIBLE
        } else {
            fragment.binding.workPermitExpiryLayout.visibility = View.GONE
            fragment.binding.workPermitExpiryDateText.text = "-"
            fragment.signUpRequest.setWorkPermitExpiryDate(null)
        }
    }
}
