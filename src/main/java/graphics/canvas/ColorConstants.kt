package graphics.canvas

import androidx.compose.ui.graphics.Color

/** The colours that the compiled callers read, as their packed Longs. */
object ColorConstants {
    @JvmField
    val black: Long = Color.Black.value.toLong()
}
