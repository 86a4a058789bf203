package app.dialog2

import androidx.compose.material.AlertDialog
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource

/**
 * app.bringintoview.DialogUtils's TextInputDialog, moved out (DialogUtils holds copies of library
 * internals and stays out), in the form its compiled callers call it: a dialog under [title] with a
 * text field, its [placeholder] shown while empty; the positive button hands the text to
 * [onPositive], the negative one runs [onNegative]. Texts not given (the [defaults] mask) are the
 * app's Yes, confirm and No.
 */
object TextInputDialogs {
    @JvmStatic
    fun TextInputDialog(
        title: String, initialText: String?, highlightInitially: Boolean, singleLine: Boolean, maxEntries: Int,
        placeholder: String, positiveText: String?, negativeText: String?, onDismissRequest: Function0<*>?,
        onPositive: Function1<*, *>, onNegative: Function0<*>, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            var text by remember { mutableStateOf(if (defaults and 2 != 0) "" else initialText.orEmpty()) }
            val positive = if (defaults and 0x40 != 0 || positiveText == null) stringResource(com.lordazo.R.string.action_yes_confirm) else positiveText
            val negative = if (defaults and 0x80 != 0 || negativeText == null) stringResource(com.lordazo.R.string.action_no) else negativeText
            AlertDialog(
                onDismissRequest = { (onDismissRequest ?: onNegative).invoke() },
                title = { Text(title) },
                text = {
                    OutlinedTextField(text, { text = it }, placeholder = { Text(placeholder) },
                        singleLine = if (defaults and 8 != 0) true else singleLine)
                },
                confirmButton = {
                    @Suppress("UNCHECKED_CAST")
                    TextButton(onClick = { (onPositive as (String) -> Any?).invoke(text) }) { Text(positive) }
                },
                dismissButton = { TextButton(onClick = { onNegative.invoke() }) { Text(negative) } },
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
