package app.ui.dialog

import android.content.Context

/**
 * The source forms that callers import from app.ui.dialog; UiHelpers holds their compiled forms,
 * whose last Int is the defaults mask (32: no title; 4: the default toast colour).
 */
fun createMessageDialog(
    positiveButtonText: String,
    onPositiveAction: () -> Any?,
    message: String,
    title: String = "",
): ConfirmDialog = UiHelpers.createMessageDialog(positiveButtonText, { onPositiveAction() }, message, title, 0)

/** A short toast near the top of the screen, in the app's toast card and its default colour. */
fun Context.showToast(message: String) = UiHelpers.showToast(4, this, message)
