/*
 * Candidate menu screen whose view is a ComposeView. On creation it reads the current candidate's
 * id and token state from the session and tags crash reports and debug logs with them. It then
 * marks the session for token refresh and mounts the menu content. Both services come from lazily
 * resolved ServiceProvider calls, and the companion's bindHostNavigation points the host
 * navigation controller at the global switch-container destination.
 */
package com.lordazo.features.candidatecore.presentation

import com.lordazo.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.candidate.menu.CandidateMenuContentLambda
import app.candidate.menu.ServiceProvider
import app.ui.recompose.ComposableLambda
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.dialog2.MessageDialogFragment
import forms.FormNavigator
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import app.logging.AppHelpers
import app.attachment.SessionStore
import app.ui.util.ScreenHelpers
import androidx.compose.runtime.Composable
import com.lordazo.features.auth.domain.AuthUseCase

class CandidateMenuFragment : Fragment() {
    companion object {
        @JvmStatic
        fun bindHostNavigation(fragment: CandidateMenuFragment) {
            val activity = fragment.activity
            val requireNavController = if (activity != null) {
                activity.findNavController(R.id.nav_host_fragment)
            } else {
                null
            }
            if (requireNavController != null) {
                ScreenHelpers.enqueuePageAction(R.id.global_switch_container_fragment, requireNavController)
            }
        }
    }

    var binding: MessageDialogFragment? = null

    /**
     * Resolved on first access under a lock and then cast, so a provider result of another type
     * throws ClassCastException.
     */
    val authUseCase: AuthUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceProvider(this, 0)() as AuthUseCase }

    val session: SessionStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceProvider(this, 1)() as SessionStore }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val userId = session.candidateProfile.id
        val activeToken = session.activeToken
        val activeTokenState = session.activeTokenState
        FirebaseCrashlytics.getInstance().setUserId(userId)
        FirebaseCrashlytics.getInstance().setCustomKey("role", "Candidate")
        AppHelpers.logDebug("USER_ID", userId)
        AppHelpers.logDebug("ROLE", "Candidate")
        // Only whether each token exists is logged, as "***" or "null", so no token value reaches
        // the log.
        AppHelpers.logDebug("CANDIDATE_TOKEN", if (activeToken != null) "***" else "null")
        AppHelpers.logDebug("CANDIDATE_REFRESH_TOKEN", if (activeTokenState != null) "***" else "null")
        // Set only after the token fields above have been read, so the logged state is the one
        // from before this flag.
        session.setShouldRefreshToken(true)
        val requireContext = requireContext()
        val formNavigator = FormNavigator(requireContext)
        val composeView = ComposeView(requireContext)
        // Hosts the menu's Compose content
        composeView.setContent(
            ComposableLambda(-114336457, CandidateMenuContentLambda(requireContext, this, formNavigator, 1), true) as @Composable () -> Unit
        )
        return composeView
    }

}
