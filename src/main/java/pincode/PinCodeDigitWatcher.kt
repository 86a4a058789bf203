/*
 * Watches one of six pin boxes, numbered 0 to 5, and moves focus after each edit: emptying a box
 * sends focus back one box, and typing sends it forward one. No branch matches index 0 when a box
 * is emptied or index 5 when it is filled, so focus stays put at the ends.
 */
package pincode

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.lordazo.features.auth.presentation.signup.staff.enterpincode.EnterPinCodeFragment

internal class PinCodeDigitWatcher(
    internal val pinBox: EditText,
    internal val fragment: EnterPinCodeFragment,
    internal val index: Int,
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        if (editable == null) return

        // Each edit resets the box to this background, replacing the one the click handler gives
        // empty boxes on submit.
        pinBox.background = ContextCompat.getDrawable(fragment.requireContext(), 2131231404)

        val textLength = editable.length

        // Deleting moves focus to the previous box, typing moves it to the next one.
        if (textLength == 0) {
            // Binding names count from 1 while index counts from 0, so emptying the box at index 2
            // focuses pin2, which is index 1.
            when (index) {
                1 -> fragment.binding!!.pin1.requestFocus()
                2 -> fragment.binding!!.pin2.requestFocus()
                3 -> fragment.binding!!.pin3.requestFocus()
                4 -> fragment.binding!!.pin4.requestFocus()
                5 -> fragment.binding!!.pin5.requestFocus()
            }
        } else {
            when (index) {
                // Filling index 0 focuses pin2, the box at index 1.
                0 -> fragment.binding!!.pin2.requestFocus()
                1 -> fragment.binding!!.pin3.requestFocus()
                2 -> fragment.binding!!.pin4.requestFocus()
                3 -> fragment.binding!!.pin5.requestFocus()
                4 -> fragment.binding!!.pin6.requestFocus()
            }
        }
    }
}
