package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog whose window draws no background and no title of its own, so that only the layout that
 * onCreateView(inflater, container) returns is seen, with its own shape and colours.
 */
abstract class TransparentDialogFragment : DialogFragment() {

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return onCreateView(inflater, container)
    }

    override fun onStart() {
        super.onStart()
        // The window is as wide as the layout asks (match_parent), not the few words' width of a bare
        // dialog's window, which cut its message short.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
