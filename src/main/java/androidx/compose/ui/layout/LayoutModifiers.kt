package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

/** The short form in which the compiled screens hear where a modifier's content was laid out. */
object LayoutModifiers {

    /** [onPositioned] gets the content's coordinates after each layout. */
    @JvmStatic
    fun onPositioned(modifier: Modifier, onPositioned: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        return modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
    }
}
