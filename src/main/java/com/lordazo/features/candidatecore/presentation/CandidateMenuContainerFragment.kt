/*
 * Screen fragment whose view comes from the menu_container layout. Its setupObservers hook styles
 * the host activity's window and registers a back-press handler; setupListeners and setupViews are
 * empty. The window settings are skipped when no activity is attached.
 */
package com.lordazo.features.candidatecore.presentation

import com.lordazo.R

import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.BackHandler
import com.lordazo.databinding.MenuContainerBinding
import windowutils.setSystemBarsLightMode
import app.ui.binding.ViewBindingScreenFragment

class CandidateMenuContainerFragment : ViewBindingScreenFragment<MenuContainerBinding>() {
    override fun createBinding(): MenuContainerBinding {
        val layoutInflater = layoutInflater
        // Inflated with no parent and no attach, so the root keeps only its own layout params; a
        // null result throws here instead of reaching bind.
        val layoutRoot = layoutInflater.inflate(R.layout.menu_container, null, java.lang.Boolean.FALSE)
        if (layoutRoot == null) {
            throw NullPointerException("rootView")
        }
        return MenuContainerBinding.bind(layoutRoot as ConstraintLayout)
    }

    override fun setupListeners() {
    }

    override fun setupObservers() {
        val window = activity?.window
        if (window != null) {
            window.setSystemBarsLightMode(true)
            window.setSoftInputMode(16)
            val requireContext = requireContext()
            window.setStatusBarColor(requireContext.getResources().getColor(R.color.cntdn_title_bar))
        }
        activity?.onBackPressedDispatcher?.addCallback(this, BackHandler(5, true))
    }

    override fun setupViews() {
    }

}
