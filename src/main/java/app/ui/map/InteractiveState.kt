package app.ui.map

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput

/**
 * A map that isn't [interactive] takes no touches (the column around it scrolls over it); an
 * interactive one pans and zooms.
 */
fun Modifier.applyInteractiveState(interactive: Boolean): Modifier =
    if (interactive) this else this.pointerInput(Unit) {
        awaitPointerEventScope {
            while (true) awaitPointerEvent(PointerEventPass.Final).changes.forEach { it.consume() }
        }
    }
