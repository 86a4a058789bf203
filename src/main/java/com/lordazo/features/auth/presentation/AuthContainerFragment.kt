/*
 * Hosts the auth screens in the auth_container layout and, when its observers are set up, restyles
 * the activity window with light system-bar mode off, pan-style soft input and the splash/login
 * status bar colour.
 */
package com.lordazo.features.auth.presentation

import android.view.WindowManager
import app.ui.binding.ViewBindingScreenFragment
import com.lordazo.R
import com.lordazo.databinding.MenuContainerBinding
import windowutils.setSystemBarsLightMode

class AuthContainerFragment : ViewBindingScreenFragment<MenuContainerBinding>() {

    override fun createBinding(): MenuContainerBinding {
        return MenuContainerBinding.inflate(layoutInflater, R.layout.auth_container)
    }

    override fun setupViews() {
    }

    override fun setupListeners() {
    }

    override fun setupObservers() {
        // Does nothing if the fragment has no activity or the activity has no window.
        activity?.window?.let {
            it.setSystemBarsLightMode(false)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            it.setStatusBarColor(requireContext().resources.getColor(R.color.bg_splash_login))
        }
    }
}
