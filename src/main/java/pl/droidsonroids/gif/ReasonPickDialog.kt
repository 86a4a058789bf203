package pl.droidsonroids.gif

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AlertDialog
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The app's pick-and-say-why dialog, in the short form its compiled callers (the form screen's
 * reroute) call: under [title], the [options] to pick one of (labelled [label]) and a text field for
 * the reason ([hint]); [positive] hands the picked index and the reason to [onConfirm], [negative]
 * runs [onDismiss]. The app's own code (not the GIF library that shares the package).
 */
object ReasonPickDialog {
    @JvmStatic
    fun show(
        title: String, label: String, options: List<*>, showSearch: Boolean, initial: Any?, hint: String, positive: String,
        negative: String, onConfirm: Function2<*, *, *>, onDismiss: Function0<*>, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            var picked by remember { mutableIntStateOf(0) }
            var reason by remember { mutableStateOf("") }
            AlertDialog(
                onDismissRequest = { onDismiss.invoke() },
                title = { Text(title) },
                text = {
                    Column {
                        Text(label)
                        options.forEachIndexed { index, option ->
                            Row(Modifier.fillMaxWidth().clickable { picked = index }, verticalAlignment = Alignment.CenterVertically) {
                                RadioButton(selected = picked == index, onClick = null)
                                Text(option.toString())
                            }
                        }
                        OutlinedTextField(reason, { reason = it }, placeholder = { Text(hint) })
                    }
                },
                confirmButton = {
                    @Suppress("UNCHECKED_CAST")
                    TextButton(onClick = { if (options.isNotEmpty()) (onConfirm as (Int, String) -> Any?).invoke(picked, reason) }) { Text(positive) }
                },
                dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { Text(negative) } },
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
