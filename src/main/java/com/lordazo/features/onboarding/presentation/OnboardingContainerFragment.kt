package com.lordazo.features.onboarding.presentation

import android.view.WindowManager
import app.ui.binding.ViewBindingScreenFragment
import com.lordazo.R
import com.lordazo.databinding.MenuContainerBinding
import windowutils.setSystemBarsLightMode

class OnboardingContainerFragment : ViewBindingScreenFragment<MenuContainerBinding>() {
    override fun createBinding() = MenuContainerBinding.inflate(layoutInflater, R.layout.onboarding_container)

    override fun setupViews() {}

    override fun setupListeners() {}

    override fun setupObservers() {
        activity?.window?.apply {
            setSystemBarsLightMode(false)

            // Pan instead of resize, so the keyboard shifts the window to keep the focused field
            // visible rather than shrinking the layout.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            statusBarColor = requireContext().resources.getColor(R.color.colorCalScope_card_background)
        }

    }

}
