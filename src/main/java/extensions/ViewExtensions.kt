package extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Hides the soft keyboard that this view's window shows.
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The text typed into this field, "" when it is empty.
 */
fun EditText.text(): String = text.toString()

/**
 * The text typed into this layout's field, "" when it has none.
 */
fun TextInputLayout.text(): String = editText?.text?.toString() ?: ""

/**
 * Shows message under the field when show is true, and clears the error otherwise.
 */
fun TextInputLayout.showError(show: Boolean, message: String? = null) {
    error = if (show) message else null
    isErrorEnabled = show
}
