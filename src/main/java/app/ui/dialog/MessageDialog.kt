package app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import com.lordazo.R

/**
 * A ConfirmDialog with one button, positiveButtonText, that runs onPositiveAction; the dialog
 * stays open until the caller dismisses it.
 */
fun createMessageDialog(
    positiveButtonText: String,
    onPositiveAction: () -> Any?,
    message: String,
    title: String = "",
): ConfirmDialog = ConfirmDialog().apply {
    positiveButtonTitle = positiveButtonText
    negativeButtonTitle = ""
    this.message = message
    this.title = title
    positiveButtonAction = { onPositiveAction() }
    negativeButtonAction = {}
}

/** A short toast near the top of the screen, in the app's toast card. */
fun Context.showToast(message: String) {
    val card = LayoutInflater.from(this).inflate(R.layout.toast_message, null, false) as CardView
    card.findViewById<TextView>(R.id.toast_text)?.text = message
    Toast(this).apply {
        setGravity(android.view.Gravity.TOP, 0, 200)
        duration = Toast.LENGTH_SHORT
        @Suppress("DEPRECATION")
        view = card
    }.show()
}
