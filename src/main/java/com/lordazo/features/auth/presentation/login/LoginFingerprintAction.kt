package com.lordazo.features.auth.presentation.login

/** What the fingerprint login screen asks its view model for; the screen carries each out. */
enum class LoginFingerprintAction {
    ON_BACK_CLICK,
    ON_FINGERPRINT_CONFIRM_BUTTON_CLICK,
    ON_MANAGER_LOGIN_COMPLETED,
    ON_CANDIDATE_LOGIN_COMPLETED,
    ON_MESSAGE_DIALOG_ACCEPT,
}
