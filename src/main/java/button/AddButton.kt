package button

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A form's button that adds one more entry of a repeated question (this piece exists nowhere; a plain one): "+ [title]". */
@Composable
fun AddButton(title: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, borderColor: Color, contentColor: Color) {
    OutlinedButton(onClick, modifier, enabled = enabled, border = BorderStroke(1.dp, borderColor), colors = ButtonDefaults.outlinedButtonColors(contentColor = contentColor)) {
        Text("+ $title")
    }
}
