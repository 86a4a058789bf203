/*
 * Builds the staff menu as a Compose view. On creation it tags crash reports and debug logs with
 * the staff profile's id and the fixed role "Staff", and it sets the refresh-token flag. It then
 * checks the profile's RBAC types against RosterFormOptions to decide whether clock-in/out and the
 * HR module show. These flags, the session store and a FormNavigator go into MenuContent.
 */
package com.lordazo.features.staffcore.presentation

import com.lordazo.R

import app.attachment.SessionStore
import app.roster.options.FeatureFlags
import app.roster.options.RosterFormOptions
import app.staff.sections.MenuContent
import app.staff.sections.MenuLogoutAction
import app.logging.AppHelpers
import app.ui.util.ScreenHelpers
import app.ui.theme.ThemedBackground
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lordazo.features.auth.domain.AuthUseCase
import forms.FormNavigator
import org.koin.android.ext.android.inject

class MenuFragment : Fragment() {

    private val sessionStore: SessionStore by inject()

    val authUseCase: AuthUseCase by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // These run on each onCreateView call, so every time the view is recreated the tagging and
        // the refresh-token flag are applied again.
        val id = sessionStore.staffProfile.id
        FirebaseCrashlytics.getInstance().setUserId(id)
        FirebaseCrashlytics.getInstance().setCustomKey("role", "Staff")
        AppHelpers.logDebug("USER_ID", id)
        AppHelpers.logDebug("ROLE", "Staff")
        sessionStore.setShouldRefreshToken(true)

        val context = requireContext()
        // Clock-in/out starts shown and HR hidden. A single matching type flips either flag, and
        // later types never revert it: with types [a, b] where only b is flagged, clock-in/out is
        // still hidden.
        var showClockInOut = true
        var showHRModule = false

        for (item in sessionStore.staffProfile.rbacTypes) {
            if (RosterFormOptions.flaggedObjectIds.contains(item)) {
                showClockInOut = false
            }
            // HR needs the type to be in the bypass list or the ignored list, and
            // FeatureFlags.enabled must be true. With the flag off, HR stays hidden whatever the
            // types are.
            if ((RosterFormOptions.bypassClientIds.contains(item) || RosterFormOptions.ignoredClientIds.contains(
                    item
                )) && FeatureFlags.enabled
            ) {
                showHRModule = true
            }
        }

        val navController = FormNavigator(context)
        return ComposeView(context).apply {
            setContent {
                // The app's theme, whose colours the menu's screens take.
                ThemedBackground(false) {
                    MenuContent(
                        context = context,
                        showClockInOut = showClockInOut,
                        showHRModule = showHRModule,
                        viewModel = sessionStore,
                        navController = navController,
                        onBackClicked = {
                            activity?.findNavController(R.id.nav_host_fragment)?.let {
                                // Back queues the move to the dashboard on the activity's nav
                                // host. If the activity is gone, nothing happens.
                                ScreenHelpers.enqueuePageAction(R.id.actionMenuToTabDashboardFragment, it)
                            }
                        },
                        onLogout = MenuLogoutAction(this@MenuFragment, navController),
                    )
                }
            }
        }
    }
}
