@file:JvmName("ChatRoomDialogs")

package app.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lordazo.R
import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.core.domain.model.Shift

/** Padding of [start], [top], [end] and [bottom] dp (Java can't call PaddingValues' own). */
fun padding(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** A dialog of [title] over a list of [items], each drawn by [label]; a tap hands the item to [onPick]. */
@Composable
private fun <T> PickDialog(title: String, items: List<T>, loading: Boolean, onDismiss: () -> Unit, onPick: (T) -> Unit, label: (T) -> String) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            if (loading) CircularProgressIndicator(Modifier.size(32.dp))
            else LazyColumn(Modifier.heightIn(max = 360.dp)) {
                items(items) { item ->
                    Text(label(item), Modifier.fillMaxWidth().clickable { onPick(item) }.padding(vertical = 12.dp))
                    Divider()
                }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
    )
}

/** The members a swap may be asked of; a tap picks one. */
@Composable
@JvmName("MembersDialog")
fun MembersDialog(title: String, members: List<*>, onDismiss: Function0<*>, onPick: Function1<Any?, *>) =
    PickDialog(title, members.filterIsInstance<ChatRoom.Detail.Member>(), false, { onDismiss.invoke() }, { onPick(it) }) { it.associateName }

/** The shifts a swap may give or take ([loading] while they come); a tap picks one. */
@Composable
@JvmName("ShiftsDialog")
fun ShiftsDialog(title: String, shifts: List<*>, loading: Boolean, onDismiss: Function0<*>, onPick: Function1<Any?, *>) =
    PickDialog(title, shifts.filterIsInstance<Shift>(), loading, { onDismiss.invoke() }, { onPick(it) }) {
        listOf(it.date, it.shiftTime, it.clientName, it.shiftPatternName).filter(String::isNotEmpty).joinToString(" · ")
    }

/** A dialog that asks for a text ([hint] in its field) and hands it to [onSubmit]. */
@Composable
@JvmName("TextDialog")
fun TextDialog(title: String, hint: String, onSubmit: Function1<Any?, *>, onDismiss: Function0<*>) {
    var text by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = { onDismiss.invoke() },
        title = { Text(title) },
        text = { OutlinedTextField(text, { text = it }, placeholder = { Text(hint) }) },
        confirmButton = { TextButton(onClick = { onSubmit(text) }, enabled = text.isNotBlank()) { Text(stringResource(R.string.action_send)) } },
        dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(android.R.string.cancel)) } },
    )
}

/** An alert: [icon] over [message], and [button], which puts it away. */
@Composable
@JvmName("AlertMessage")
fun AlertMessage(message: String, icon: Painter, button: String, onDismiss: Function0<*>) {
    AlertDialog(
        onDismissRequest = { onDismiss.invoke() },
        title = { Image(icon, null, Modifier.size(40.dp)) },
        text = { Column { Text(message) } },
        confirmButton = { TextButton(onClick = { onDismiss.invoke() }) { Text(button) } },
    )
}
