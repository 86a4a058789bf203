/*
 * Hosts a screen whose binding wraps a ConstraintLayout root. Its views and listeners need no
 * setup, so all its work, window styling and back handling, happens in setupObservers.
 */
package com.lordazo.features.staffcore.presentation

import com.lordazo.R

import com.lordazo.databinding.MenuContainerBinding
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.BackHandler
import windowutils.setSystemBarsLightMode
import app.ui.binding.ViewBindingScreenFragment

class MenuContainerFragment : ViewBindingScreenFragment<MenuContainerBinding>() {

    override fun createBinding(): MenuContainerBinding {
        // Inflated with no parent, so no container layout params apply; a null result throws
        // before the cast to ConstraintLayout.
        val rootView = layoutInflater.inflate(2131558482, null, false)
            ?: throw NullPointerException("rootView")
        return MenuContainerBinding.bind(rootView as ConstraintLayout)
    }

    override fun setupViews() {}

    override fun setupListeners() {}

    /**
     * With no attached activity, both the window styling and the back callback are skipped.
     */
    override fun setupObservers() {
        val window = activity?.window
        if (window != null) {
            window.setSystemBarsLightMode(true)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            window.statusBarColor = requireContext().resources.getColor(R.color.white)
        }

        // This fragment is the lifecycle owner, so the callback is removed once the fragment is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            BackHandler(6, true)
        )
    }
}
