package A4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.ui.theme.Typography as AppTypography

/** The letter index beside a grouped list, in the form the compiled screens call. */
object ListIndexBar {
    /** One row a letter of [letters]; a tap hands the letter to [onPick] ([onDrag] takes the same letter while dragging). */
    @JvmStatic
    fun letterIndex(letters: List<String>, onPick: Function1<String, *>, onDrag: Function1<String, *>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Column(Modifier.padding(horizontal = 4.dp).pointerInput(letters, onDrag) {
                detectVerticalDragGestures { change, _ ->
                    if (letters.isNotEmpty()) {
                        val index = (change.position.y * letters.size / size.height).toInt().coerceIn(0, letters.lastIndex)
                        onDrag(letters[index])
                    }
                }
            }) {
                letters.forEach { letter ->
                    Text(letter, Modifier.clickable { onPick(letter) }.padding(2.dp), style = AppTypography.caption11Tertiary(currentComposer))
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
