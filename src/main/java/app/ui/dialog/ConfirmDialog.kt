package app.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import app.ui.binding.ViewBindingDialogFragment
import com.lordazo.databinding.DialogConfirmBinding

/**
 * ConfirmDialog — positive/negative confirmation dialog.
 */
class ConfirmDialog : ViewBindingDialogFragment<DialogConfirmBinding>() {

    /**
     * All six are assigned before the dialog shows; one that the system recreates (after a
     * rotation or a restored process) has none of them, and closes. The actions are read only
     * when their button is clicked.
     */
    lateinit var positiveButtonTitle: String
    lateinit var negativeButtonTitle: String
    lateinit var title: String
    lateinit var message: String
    lateinit var positiveButtonAction: () -> Unit
    lateinit var negativeButtonAction: () -> Unit

    override fun inflateBinding(): DialogConfirmBinding = DialogConfirmBinding.inflate(layoutInflater)

    override fun setupViews() {
        if (!::title.isInitialized) {
            dismiss()
            return
        }
        // A transparent window background leaves only the layout's own background visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if (title.isNotEmpty()) {
            binding.title.text = title
            binding.title.visibility = View.VISIBLE
        } else {
            binding.title.visibility = View.GONE
        }

        binding.message.text = message

        // An empty title hides the button and attaches no listener, so that action is never
        // called.
        if (negativeButtonTitle.isNotEmpty()) {
            binding.negativeButton.text = negativeButtonTitle
            binding.negativeButton.setOnClickListener(
                DialogButtonClickListener(this, 0)
            )
            binding.negativeButton.visibility = View.VISIBLE
        } else {
            binding.negativeButton.visibility = View.GONE
        }

        if (positiveButtonTitle.isNotEmpty()) {
            binding.positiveButton.text = positiveButtonTitle
            binding.positiveButton.setOnClickListener(
                DialogButtonClickListener(this, 1)
            )
            binding.positiveButton.visibility = View.VISIBLE
        } else {
            binding.positiveButton.visibility = View.GONE
        }
    }
}
