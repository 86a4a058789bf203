/*
 * Shows a start screen for a newly assigned job, filled from the session's staff profile, and its
 * continue button moves on to the calendar. When the session prefs carry the
 * navigateToLandingNewJob flag, system back is swallowed, so the screen can only be left by
 * continuing.
 */
package com.lordazo.features.onboarding.presentation.landingnewjob

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import app.ui.binding.ViewBindingScreenFragment
import com.lordazo.R
import com.lordazo.databinding.FragmentLandingNewJobBinding
import org.koin.android.ext.android.inject
import app.attachment.SessionStore
import app.navigation.slideNavigate

class LandingNewJobFragment : ViewBindingScreenFragment<FragmentLandingNewJobBinding>() {

    private val navArgs: SessionStore by inject()

    override fun createBinding() = FragmentLandingNewJobBinding.inflate(layoutInflater)

    override fun setupViews() { }

    override fun setupListeners() { }

    override fun setupObservers() {

        if (navArgs.prefs.getBoolean("navigateToLandingNewJob", false)) {
            // Registered with this fragment as owner, so the callback goes away with the fragment;
            // when the flag is false or missing, back works normally.
            activity?.onBackPressedDispatcher?.addCallback(this) {
                // Back presses are consumed on this screen
            }
        }

        binding.title2.text = getString(R.string.lets_go) + "!"
        // The instruction template gets the job role as its first argument and the client name as
        // its second.
        binding.detail.text = String.format(
            getString(R.string.job_instruction),
            navArgs.staffProfile.jobRole,
            navArgs.staffProfile.clientName
        )
        binding.btnContinue.setOnClickListener {
            // Asks to pop up to this screen without including it, so it stays under the calendar
            // on the back stack.
            findNavController().slideNavigate(
                R.id.calendarFragment,
                popUpToId = R.id.landingNewJobFragment,
                inclusive = false
            )
        }
    }

}
