/*
 * Builds the manager menu as a Compose view. Before doing so, it tags crash reports and debug logs
 * with the manager's id and role and marks the session for a token refresh. It also works out
 * whether any of the manager's rbacTypes is in bypassUserIds and passes that flag, together with
 * the auth use case and a form navigator, to ManagerMenuContent.
 */
package com.lordazo.features.managercore.presentation

import com.lordazo.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.attachment.SessionStore
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import app.roster.options.RosterFormOptions.bypassUserIds
import app.dialog2.MessageDialogFragment
import forms.FormNavigator
import app.logging.AppHelpers
import app.manager.menu.ManagerMenuAction
import app.manager.menu.ManagerMenuContent
import com.lordazo.features.auth.domain.AuthUseCase
import app.ui.util.ScreenHelpers
import app.ui.theme.ThemedBackground
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.android.ext.android.inject

class ManagerMenuFragment : Fragment() {

    lateinit var viewModelFactory: MessageDialogFragment

    val authUseCase: AuthUseCase by inject()

    val appSessionStore: SessionStore by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The profile is read again on every onCreateView, so a recreated view picks up the
        // current manager.
        val managerId = appSessionStore.managerProfile.id

        FirebaseCrashlytics.getInstance().apply {
            setUserId(managerId)
            setCustomKey("role", "Manager")
        }
        AppHelpers.apply {
            logDebug("USER_ID", managerId)
            logDebug("ROLE", "Manager")
        }
        appSessionStore.setShouldRefreshToken(true)

        val context = requireContext()
        // This is false when rbacTypes is empty, because any() finds no match in an empty list.
        val rbacTypeError = appSessionStore.managerProfile.rbacTypes.any { it in bypassUserIds }
        val formNavigator = FormNavigator(context)

        // A ComposeView is returned in place of an inflated layout, so the whole menu UI is drawn
        // by Compose.
        return ComposeView(context).apply {
            setContent {
                // The app's theme, whose colours the menu's screens take.
                ThemedBackground(false) {
                    ManagerMenuContent(
                        context = context,
                        rbacTypeError = rbacTypeError,
                        viewModel = authUseCase,
                        formNavigator = formNavigator,
                        menuAction = ManagerMenuAction(this@ManagerMenuFragment, context),
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Looks up the activity's nav_host_fragment controller and queues the menu navigation
         * action on it. Nothing happens when the fragment has no activity.
         */
        private fun bindMenuView(fragment: ManagerMenuFragment) {
            fragment.activity?.findNavController(R.id.nav_host_fragment)?.let { ScreenHelpers.enqueuePageAction(R.id.action_menuContainerFragment_to_manager_menu, it) }
        }
    }
}
