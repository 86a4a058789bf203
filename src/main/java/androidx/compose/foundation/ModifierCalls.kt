package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * The short forms in which the compiled screens give a modifier a background and a click, with
 * the colour as its packed Long.
 */
object ModifierCalls {

    /** A background of [color] in [shape]. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** A background of [color] in [shape], for a caller that holds the colour itself. */
    fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /**
     * A click that runs [onClick]; bit 1 of [defaults] leaves the click enabled, bit 2 leaves it
     * without a label.
     */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, defaults: Int): Modifier =
        modifier.clickable(
            enabled = (defaults and 1) != 0 || enabled,
            onClickLabel = if ((defaults and 2) != 0) null else onClickLabel,
            onClick = { onClick.invoke() },
        )
}
