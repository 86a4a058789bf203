package com.lordazo.features.candidatecore.presentation

import com.lordazo.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.candidate.menu.CandidateMenuContentLambda
import app.candidate.menu.ServiceProvider
import app.ui.recompose.ComposableLambda
import crash.CrashReporter
import app.dialog2.MessageDialogFragment
import forms.FormNavigator
import fragment.Fragment
import helpers.AppHelpers
import logging.DebugLog
import app.attachment.SessionStore
import app.util5.StringHelpers

class CandidateMenuFragment : Fragment() {
    companion object {
        @JvmStatic
        fun bindHostNavigation(fragment: CandidateMenuFragment) {
            val activity = fragment.activity
            val requireNavController = if (activity != null) {
                AppHelpers.requireNavController(activity)
            } else {
                null
            }
            if (requireNavController != null) {
                StringHelpers.enqueuePageAction(R.id.global_switch_container_fragment, requireNavController)
            }
        }
    }

    var binding: MessageDialogFragment? = null

    /**
     * Both lazies resolve on first access under a lock; session is first touched in onCreateView.
     */
    private val gson by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 0))

    private val session: SessionStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 1))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Crash reports and debug logs are tagged with the candidate's id and role each time the
        // view is created, not once per fragment.
        val userId = session.candidateProfile.id
        val activeToken = session.activeToken
        val activeTokenState = session.activeTokenState
        CrashReporter.instance().setUserId(userId)
        CrashReporter.instance().setCustomKey("role", "Candidate")
        DebugLog.logDebug("USER_ID", userId)
        DebugLog.logDebug("ROLE", "Candidate")
        DebugLog.logDebug("CANDIDATE_TOKEN", activeToken)
        DebugLog.logDebug("CANDIDATE_REFRESH_TOKEN", activeTokenState)
        // Set again on every view creation.
        session.shouldRefreshToken = true
        val requireContext = requireContext()
        // Built from the same context as the ComposeView and handed to its content.
        val formNavigator = FormNavigator(requireContext)
        val composeView = ComposeView(requireContext)
        // Hosts the menu's Compose content
        composeView.setContent(
            ComposableLambda(-114336457, CandidateMenuContentLambda(requireContext, this, formNavigator, 1), true)
        )
        return composeView
    }

}
