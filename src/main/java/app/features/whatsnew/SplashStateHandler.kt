/*
 * Drives the splash startup chain as one callable whose kind picks which State result it handles:
 * maintenance status (0), token refresh (1), profile load (2) or app update info (any other kind).
 * Each branch ends by starting the next step, and failures of the first three steps still start
 * it. Maintenance leads to a token refresh or profile fetch, the refresh leads to a profile fetch,
 * the profile load leads to an update check, and the update result leads to a what's-new dialog or
 * navigation. The steps share data through fragment.preferences, fragment.profileInfo and the
 * fragment's two dialog fields.
 */
package app.features.whatsnew

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui.util.ScreenHelpers.enqueuePageAction
import app.onboarding.showOnboardingPrompt
import text.matchesIgnoreCase
import app.ui.dialog.createMessageDialog
import app.ui.dialog.DateTimeUtils.formatIsoDateTimeOrDefault
import app.ui.dialog.showToast
import com.lordazo.R
import com.lordazo.features.auth.domain.model.Maintenance
import com.lordazo.features.auth.domain.model.ManagerProfile
import com.lordazo.features.auth.domain.model.ProfileInfo
import com.lordazo.features.auth.domain.model.RefreshToken
import com.lordazo.features.auth.domain.model.RefreshTokenRequest
import com.lordazo.features.auth.presentation.splash.SplashFragment
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.core.domain.model.State
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import kotlinx.coroutines.launch

class SplashStateHandler(val fragment: SplashFragment, val kind: Int) : (Any?) -> Any? {

    /**
     * Every branch casts p1 to State and returns Unit. A state that is neither Success nor Failure
     * matches no case and has no effect.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = p1 as State<*>
                when {
                    state is State.Success<*> -> {
                        when {
                            (state.data as Maintenance).underMaintenance -> {
                                enqueuePageAction(R.id.maintenanceFragment, fragment.findNavController())
                            }

                            (state.data as Maintenance).showNextMaintenanceWarning -> {
                                // Both ends of the window use the pattern "dd MMM (EEEE), "
                                // followed by the time pattern from preferences. The two values
                                // are joined as "start - end" into the warning text.
                                val start = formatIsoDateTimeOrDefault(
                                    (state.data as Maintenance).nextMaintenanceStartDate,
                                    "dd MMM (EEEE), ${fragment.preferences.formatTime(false)}"
                                )
                                val end = formatIsoDateTimeOrDefault(
                                    (state.data as Maintenance).nextMaintenanceEndDate,
                                    "dd MMM (EEEE), ${fragment.preferences.formatTime(false)}"
                                )
                                // The chain pauses here. Only the dialog's OK action,
                                // SplashFragmentAction kind 2, runs the refresh-or-fetch step, and
                                // that action dismisses the dialog stored in confirmationDialog.
                                createMessageDialog(
                                    fragment.getString(R.string.msg_okay_).uppercase(),
                                    SplashFragmentAction(fragment, 2),
                                    String.format(fragment.getString(R.string.msg_maintenance_warning), "$start - $end"),
                                    fragment.getString(R.string.msg_maintenance_warning_info))
                                    .also { fragment.confirmationDialog = it }
                                    .show(fragment.parentFragmentManager, null)
                            }

                            else -> {
                                // When no flag is stored, the default of true triggers a refresh
                                // with the active token state; otherwise the profile is fetched
                                // directly.
                                if (fragment.preferences.prefs.getBoolean("shouldRefreshToken", true)) {
                                    val request = RefreshTokenRequest(fragment.preferences.activeTokenState)
                                    fragment.viewModel.refreshToken(request)
                                } else {
                                    fragment.viewModel
                                        .fetchProfile(fragment.preferences.activeRole)
                                }
                            }
                        }
                    }

                    // A failed maintenance check does not block startup; it takes the same
                    // refresh-or-fetch path.
                    state is State.Failure -> {
                        if (fragment.preferences.prefs.getBoolean("shouldRefreshToken", true)) {
                            val request = RefreshTokenRequest(fragment.preferences.activeTokenState)
                            fragment.viewModel.refreshToken(request)
                        } else {
                            fragment.viewModel
                                .fetchProfile(fragment.preferences.activeRole)
                        }
                    }
                }
                Unit
            }

            1 -> {
                val state = p1 as State<*>
                when {
                    state is State.Success<*> -> {
                        // The new token pair is saved through the setter for the active role. Any
                        // role other than Staff or Manager is treated as candidate.
                        when (fragment.preferences.activeRole) {
                            "Staff" -> {
                                fragment.preferences.setAssociateToken((state.data as RefreshToken).refreshToken, (state.data as RefreshToken).refreshTokenState)
                            }

                            "Manager" -> {
                                fragment.preferences.setManagerToken((state.data as RefreshToken).refreshToken, (state.data as RefreshToken).refreshTokenState)
                            }

                            else -> {
                                fragment.preferences.setCandidateToken((state.data as RefreshToken).refreshToken, (state.data as RefreshToken).refreshTokenState)
                            }
                        }
                        fragment.viewModel.fetchProfile(fragment.preferences.activeRole)
                    }

                    // A failed refresh still moves on to the profile fetch.
                    state is State.Failure -> {
                        fragment.viewModel
                            .fetchProfile(fragment.preferences.activeRole)
                    }
                }
                Unit
            }

            2 -> {
                val state = p1 as State<*>
                when {
                    state is State.Success<*> -> {
                        // A loaded profile clears the pending reset-password and sign-contract
                        // navigation flags.
                        fragment.preferences.setNavigateToResetPass(false)
                        fragment.preferences.setNavigateToSignEmploymentContract(false)

                        // The casts require data of the type that matches the active role.
                        // ProfileInfo gets that profile in its role's slot and null in the other
                        // two; for example, Manager fills only the second profile slot.
                        fragment.profileInfo = when (fragment.preferences.activeRole) {
                            "Staff" -> {
                                fragment.preferences
                                    .staffProfile = state.data as StaffProfile
                                ProfileInfo("Staff", state.data as StaffProfile, null, null)
                            }

                            "Manager" -> {
                                fragment.preferences
                                    .managerProfile = state.data as ManagerProfile
                                ProfileInfo(
                                    "Manager", null, state.data as ManagerProfile, null
                                )
                            }

                            else -> {
                                fragment.preferences
                                    .candidateProfile = state.data as CandidateProfile
                                ProfileInfo(
                                    "Candidate", null, null, state.data as CandidateProfile
                                )
                            }
                        }
                        // The update check is launched in the view model's scope both after the
                        // profile is stored and on failure, so the next step runs either way.
                        val scopeVm = fragment.viewModel
                        scopeVm.viewModelScope.launch { launchAppUpdateCheckCoroutine(scopeVm) }
                    }

                    state is State.Failure -> {
                        // A toast appears only when matchesIgnoreCase ties the message to
                        // "network"; other errors show nothing.
                        if (state.errorMessage.matchesIgnoreCase("network")) fragment.requireContext()
                            .showToast(fragment.getString(R.string.network_errors_))
                        val scopeVm = fragment.viewModel
                        scopeVm.viewModelScope.launch { launchAppUpdateCheckCoroutine(scopeVm) }
                    }
                }
                Unit
            }

            else -> {
                val viewReference = fragment.stateHolder
                val state = p1 as State<*>
                when {
                    state is State.Success<*> -> {
                        // The map must hold version as String, buildNumber as Long,
                        // backwardCompatibility as Boolean and newFeatures as ArrayList<String>,
                        // or the casts throw.
                        val versionInfo = state.data as Map<String, Any>
                        // With no activity, no dialog is shown and SplashFragmentAction kind 1
                        // never runs, so navigation does not continue from here.
                        fragment.activity?.supportFragmentManager?.let { fragmentManager ->
                            WhatsNewDialogFragment().apply {
                                arguments = Bundle().apply {
                                    putString("version", versionInfo["version"] as String)
                                    putLong("buildNumber", versionInfo["buildNumber"] as Long)
                                    putBoolean("backwardCompatibility", versionInfo["backwardCompatibility"] as Boolean)
                                    putStringArrayList("newFeatures", versionInfo["newFeatures"] as ArrayList<String>)
                                }
                                // Dismissing the what's-new dialog moves on to the next screen and
                                // dismisses the dialog stored in updateDialog.
                                onDismissCallback = SplashFragmentAction(fragment, 1)
                            }.also {
                                fragment.updateDialog = it
                                it.show(fragmentManager, null)
                            }
                        }
                    }

                    state is State.Failure -> {
                        val data = fragment.activity?.intent?.data

                        // A jobs link opens the candidate screen, switching the session to the candidate role if needed
                        if (data != null && data.path.orEmpty().matchesIgnoreCase("jobs")) {
                            // A non-candidate session is cleared and rebuilt with Candidate as the
                            // only available and active role before the jobs screen opens.
                            if (!fragment.preferences.isCandidateRole()) {
                                fragment.preferences.clearSession()
                                fragment.preferences
                                    .availableRoles = arrayOf("Candidate").toSet()
                                fragment.preferences.activeRole = "Candidate"
                            }

                            // Navigation is skipped if the state holder has no value.
                            viewReference.value?.let { enqueuePageAction(R.id.candidateMainFragment, it) }
                        } else {
                            when {
                                // In this handler profileInfo is set only when a profile loads. A
                                // loaded profile therefore leads to the onboarding prompt;
                                // otherwise the fragment's next-screen navigation runs.
                                fragment.profileInfo != null -> {
                                    viewReference.value.showOnboardingPrompt(fragment.preferences)
                                }

                                else -> {
                                    fragment.navigateToNextScreen()
                                }
                            }
                        }
                    }
                }
                Unit
            }
        }
    }
}
