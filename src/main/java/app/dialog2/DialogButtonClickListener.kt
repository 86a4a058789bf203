package app.dialog2

import android.view.View

public class DialogButtonClickListener(
    private val dialog: MessageDialogFragment,
    private val kind: Int,
) : View.OnClickListener {

    // kind 0 is the negative button, any other value the positive one
    override fun onClick(view: View) {
        when (kind) {
            0 -> dialog.onDismiss()
            else -> {
                // The handler is read on each click, so one assigned after this listener was built
                // is still used.
                val onPositive = dialog.onPositiveButtonTap
                onPositive.invoke()
            }
        }
    }
}
