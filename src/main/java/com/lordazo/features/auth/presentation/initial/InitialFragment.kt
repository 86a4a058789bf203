/*
 * First auth screen. Two buttons choose candidate or client login, a spinner changes the app
 * language, and navigation goes on to fingerprint or regular login. The role choice is written to
 * SessionStore before each navigation, and when the store already holds candidate, setupObservers
 * navigates once on its own, guarded by hasAutoNavigated. A language change stores the new value
 * and recreates the activity. selectCurrentLanguage maps the stored language back to a spinner
 * position both at setup and in onResume.
 */
package com.lordazo.features.auth.presentation.initial

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.ui.binding.ViewBindingScreenFragment
import com.lordazo.R
import com.lordazo.databinding.FragmentInitialBinding
import entry.NavigateToFingerprintLogin
import entry.NavigateToLogin
import app.types.AppLanguage
import app.ui.util.ScreenHelpers
import org.koin.android.ext.android.inject
import app.attachment.SessionStore

class InitialFragment : ViewBindingScreenFragment<FragmentInitialBinding>() {

    val sessionState: SessionStore by inject()
    private val navigator = lazy { ScreenHelpers.findNavController(this) }
    /**
     * Starts true and is cleared after the first automatic navigation, so running setupObservers
     * again on this instance does not navigate a second time.
     */
    private var hasAutoNavigated = true

    override fun onResume() {
        super.onResume()
        // Re-syncs the spinner with the stored language whenever the screen comes back to the
        // foreground.
        selectCurrentLanguage()
    }

    override fun createBinding(): FragmentInitialBinding = FragmentInitialBinding.inflate(layoutInflater)

    override fun setupViews() {
    }

    override fun setupListeners() {
    }

    override fun setupObservers() {
        binding.button1.setOnClickListener {
            sessionState.setShowLoginPageAsCandidate(true)
            navigateAfterLogin()
        }

        binding.button2.setOnClickListener {
            sessionState.setShowLoginPageAsCandidate(false)
            navigateAfterLogin()
        }

        // Spinner positions come from languages_menu and must line up with the indices hard-coded
        // in selectCurrentLanguage.
        binding.spinner.adapter = ArrayAdapter(requireContext(), R.layout.custom_spinner_item, resources.getStringArray(R.array.languages_menu))
        selectCurrentLanguage()

        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val selectedLanguage = resources.getStringArray(R.array.languages_menu)[position]
                // The case-insensitive equality check means a selection matching the stored
                // language, such as the programmatic one from selectCurrentLanguage, does not
                // recreate the activity; without it, each recreate could trigger the next.
                if (!selectedLanguage.equals(sessionState.language, ignoreCase = true)) {
                    sessionState.language = selectedLanguage
                    // Recreating the activity rebuilds this fragment, which runs setup again with
                    // the new language.
                    activity?.recreate()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) = Unit
        }

        binding.version.text = getString(R.string.version_number_6)

        // Auto-navigation happens only when the stored choice is candidate; a stored client choice
        // leaves the user on this screen.
        if (sessionState.isShowLoginPageAsCandidate() && hasAutoNavigated) {
            navigateAfterLogin()
            hasAutoNavigated = false
        }
    }

    private fun navigateAfterLogin() {
        // Fingerprint login is offered only when the chosen role matches the previous login role
        val candidateMatches = sessionState.isShowLoginPageAsCandidate() && sessionState.previousLoginRole == "Candidate"
        // This is true only when the current choice is client and the previous role is not
        // "Candidate". For example, the client button with a previous role of "Client" gives true,
        // while the client button with a previous role of "Candidate" gives false.
        val clientMatches = !(sessionState.isShowLoginPageAsCandidate() || sessionState.previousLoginRole == "Candidate")

        // All three conditions must hold: the showFingerPrintLogin preference, which defaults to
        // false, a non-empty active email, and a role match. Otherwise the regular login is
        // opened.
        if (sessionState.prefs.getBoolean("showFingerPrintLogin", false) &&
            !sessionState.getActiveEmail().isNullOrEmpty() &&
            (candidateMatches || clientMatches)
        ) {
            ScreenHelpers.findNavController(this).navigate(NavigateToFingerprintLogin())
            return
        }
        ScreenHelpers.findNavController(this).navigate(NavigateToLogin())
    }

    private fun selectCurrentLanguage() {
        // Unknown or null languages fall back to position 0. The false argument sets the selection
        // without animation.
        binding.spinner.setSelection(
            when (sessionState.language) {
                AppLanguage.JAPANESE.value -> 1
                AppLanguage.THAILAND.value -> 2
                AppLanguage.CHINESE_SIMPLIFIED.value -> 3
                AppLanguage.CHINESE_TRADITIONAL.value -> 4
                AppLanguage.INDONESIAN.value -> 5
                AppLanguage.KOREAN.value -> 6
                else -> 0
            },
            false
        )
    }
}
