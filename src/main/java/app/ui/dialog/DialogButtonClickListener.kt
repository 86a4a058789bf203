/*
 * Routes a click to a ConfirmDialog action: type 0 runs the negative action, any other type runs
 * the positive one.
 */
package app.ui.dialog

import android.view.View

class DialogButtonClickListener(
    private val dialog: ConfirmDialog,
    private val type : Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> dialog.negativeButtonAction()
            else -> dialog.positiveButtonAction()
        }
    }
}
