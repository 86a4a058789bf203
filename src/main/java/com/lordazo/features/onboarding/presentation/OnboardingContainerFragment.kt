/*
 * Hosts onboarding's own nested navigation graph inside this screen and styles the activity window
 * while it is shown. The listener set in setupListeners watches the child navigator. When that
 * navigator reaches the compliance-details step, this screen hands off through the outer
 * navigator, passing the session store.
 */
package com.lordazo.features.onboarding.presentation

import android.view.WindowManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.attachment.SessionStore
import app.onboarding.showOnboardingPrompt
import org.koin.android.ext.android.inject
import app.ui.binding.ViewBindingScreenFragment
import com.lordazo.R
import com.lordazo.databinding.MenuContainerBinding
import windowutils.setSystemBarsLightMode

class OnboardingContainerFragment : ViewBindingScreenFragment<MenuContainerBinding>() {
    private val session: SessionStore by inject()

    override fun createBinding() = MenuContainerBinding.inflate(layoutInflater, R.layout.onboarding_container)

    override fun setupViews() {}

    /**
     * The cast needs the layout to hold a NavHostFragment under onboarding_nav_host; if another
     * fragment or none is there, the cast throws.
     */
    override fun setupListeners() {
        // The last step sent (addComplianceDetailsFragment): the role's home opens in the main graph.
        (childFragmentManager.findFragmentById(R.id.onboarding_nav_host) as NavHostFragment).navController
            .addOnDestinationChangedListener { _, destination, _ ->
                if (destination.id == R.id.addComplianceDetailsFragment) findNavController().showOnboardingPrompt(session)
            }
    }

    override fun setupObservers() {
        // Skipped when the fragment has no activity; these settings apply to the whole activity
        // window, not just this screen.
        activity?.window?.apply {
            setSystemBarsLightMode(false)

            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            statusBarColor = requireContext().resources.getColor(R.color.colorCalScope_card_background)
        }

    }

}
