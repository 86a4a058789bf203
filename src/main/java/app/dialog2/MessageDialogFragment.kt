/*
 * Shows a dialog that cannot be cancelled, with a success or error icon, a message, a positive
 * button and an optional negative button. Callers set the public fields before the view is
 * created, and onViewCreated reads them once to fill the inflated binding.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.lordazo.R
import com.lordazo.databinding.DialogMessageBinding
import app.dialog.TransparentDialogFragment

class MessageDialogFragment : TransparentDialogFragment() {
  var binding: DialogMessageBinding? = null
  var onDismiss: () -> Unit = {}
  var onNegativeClick: (() -> Unit)? = null
  var onPositiveButtonTap: () -> Unit = {}
  var negativeButtonText: String? = null
  /**
   * Must be assigned before the view is created. If it is not, onViewCreated throws when it reads
   * it. The same holds for message.
   */
  lateinit var positiveButtonText: String
  var isSuccess = true
  lateinit var message: String

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
    binding = DialogMessageBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The dialog ignores back presses and outside touches, so it closes only through one of its
    // buttons.
    isCancelable = false
    val iconRes = if (isSuccess) R.drawable.success else R.drawable.error
    binding!!.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), iconRes))
    binding!!.title.text = null
    binding!!.title.visibility = View.GONE
    binding!!.message.text = message
    binding!!.negativeButton.text = negativeButtonText
    // A null negativeButtonText hides the button entirely, so onNegativeClick can never run.
    binding!!.negativeButton.visibility = if (negativeButtonText == null) View.GONE else View.VISIBLE
    // The negative path dismisses the dialog and then calls onDismiss.
    binding!!.negativeButton.setOnClickListener {
      onNegativeClick?.invoke()
      dismiss()
      onDismiss()
    }
    binding!!.positiveButton.text = positiveButtonText
    // The positive path does not call onDismiss.
    binding!!.positiveButton.setOnClickListener { onPositiveButtonTap(); dismiss() }
  }
}
