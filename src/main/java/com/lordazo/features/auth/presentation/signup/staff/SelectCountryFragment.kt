/*
 * Hosts a Compose screen: the view's ComposeView renders SelectCountryContent, which receives a
 * fragment manager.
 */
package com.lordazo.features.auth.presentation.signup.staff

import app.ui.binding.ViewBindingScreenFragment
import com.lordazo.databinding.FragmentSelectCountryBinding

class SelectCountryFragment :
    ViewBindingScreenFragment<FragmentSelectCountryBinding>() {

    override fun createBinding() =
        FragmentSelectCountryBinding.inflate(layoutInflater)

    override fun setupViews() {

        binding.composeView.setContent {

            // Holds the activity's supportFragmentManager, not this fragment's own parent manager,
            // despite the local name.
            val parentFragmentManager = requireActivity().supportFragmentManager

            SelectCountryContent(parentFragmentManager)
        }
    }

    override fun setupListeners() {

    }

    override fun setupObservers() {

    }
}
