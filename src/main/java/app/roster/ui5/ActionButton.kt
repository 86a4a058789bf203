package app.roster.ui5

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lordazo.R

/**
 * The button at the head of a group's member list that opens the contact picker to add members:
 * a full-width button filled with tint. The callers pass null for the modifier, which then is the
 * plain [Modifier].
 * Its JVM form is ActionButton(Modifier, boolean, long, Function0, Composer, int, int);
 * ChatComponents (Java) calls it so.
 */
@JvmName("ActionButton")
@Composable
fun ActionButton(modifier: Modifier? = null, enabled: Boolean, tint: Color, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(10.dp),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(backgroundColor = tint),
    ) {
        Text(stringResource(R.string.chat_add_members))
    }
}
