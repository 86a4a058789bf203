package com.lordazo.features.auth.presentation.signup.staff.enterpincode.contactus

import androidx.fragment.app.FragmentActivity
import app.dialog2.createDialog
import com.lordazo.R

/**
 * Shows message in a one-button dialog on this activity's fragment manager; OK closes it.
 */
fun FragmentActivity.showMessage(message: String) {
    createDialog(message = message, positiveButtonText = getString(R.string.label_ok), onPositiveButtonTap = {})
        .show(supportFragmentManager, null)
}
