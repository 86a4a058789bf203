package app.ui.chips

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The roster's filter as a chip: [selected] (the session's site) shows while it is set, and a tap
 * on it clears it through [onChange].
 */
@Composable
fun ShiftChipRow(modifier: Modifier?, selected: String, onChange: (String) -> Unit) {
    Row((modifier ?: Modifier).padding(horizontal = 15.dp)) {
        if (selected.isNotBlank()) {
            AssistChip(onClick = { onChange("") }, label = { Text("$selected  ✕") })
        }
    }
}
