package com.lordazo.features.auth.presentation.signup.staff.enterpincode.contactus

import com.lordazo.features.settings.domain.model.ContactUsRequest

/**
 * The callbacks that ContactUsPinScreen hands its user's actions to: the country-code picker, the
 * back arrow, a filled-in request, and a message to show.
 */
class ContactUsActions(
    val onCountryCode: () -> Unit,
    val onBackClick: () -> Unit,
    val onSubmit: (ContactUsRequest) -> Unit,
    val onMessage: (String) -> Unit,
)
