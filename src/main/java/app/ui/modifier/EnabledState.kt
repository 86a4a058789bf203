package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput

/** Leaves the node as it is while [enabled]; else dims it and lets no touch reach it. */
fun Modifier.enabledState(enabled: Boolean): Modifier =
    if (enabled) {
        this
    } else {
        alpha(0.5f).pointerInput(Unit) {
            awaitPointerEventScope {
                while (true) awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
            }
        }
    }
