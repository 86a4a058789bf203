package com.lordazo.features.auth.presentation.splash

import androidx.navigation.NavController
import app.features.whatsnew.SplashFragmentAction
import app.features.whatsnew.SplashStateHandler
import com.lordazo.features.core.domain.model.State

/**
 * The splash steps' observers, one SplashStateHandler each, and (as value) the activity's
 * NavController, looked up on first use. SessionViewModel posts the token refresh to
 * staffProfileState, the profile to managerProfileState and the update check to
 * candidateProfileState; each handle* call is named after the state it observes.
 */
class SplashStateHolder(fragment: SplashFragment) :
    Lazy<NavController?> by lazy({ SplashFragmentAction(fragment, 0)() as NavController? }) {

    private val maintenanceHandler = SplashStateHandler(fragment, 0)
    private val tokenHandler = SplashStateHandler(fragment, 1)
    private val profileHandler = SplashStateHandler(fragment, 2)
    private val updateHandler = SplashStateHandler(fragment, 3)

    /** refreshTokenState carries the maintenance status. */
    fun handleTokenState(state: State<Any?>) {
        maintenanceHandler(state)
    }

    /** staffProfileState carries the refreshed token. */
    fun handleProfileState(state: State<Any?>) {
        tokenHandler(state)
    }

    /** managerProfileState carries the active role's profile. */
    fun handleManageProfileState(state: State<Any?>) {
        profileHandler(state)
    }

    /** candidateProfileState carries the app update check. */
    fun handleCandidateProfileState(state: State<Any?>) {
        updateHandler(state)
    }
}
