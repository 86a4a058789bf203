package app.ui.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A dialog drawn from a layout through its view binding. The dialog makes its binding in
 * inflateBinding(); once the view is made, setupViews runs. binding may be read from onCreateView
 * until onDestroyView.
 */
abstract class ViewBindingDialogFragment<VB : ViewBinding> : DialogFragment() {

    private var _binding: VB? = null

    val binding: VB
        get() = _binding ?: throw IllegalStateException("The binding is read outside the dialog's view")

    abstract fun inflateBinding(): VB

    abstract fun setupViews()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = inflateBinding()
        _binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
