package app.chat

import androidx.compose.runtime.Composer

/**
 * The result slots of the chat room's two shift lists: the lists are read from their states where
 * the shift section shows them, so their results draw nothing here.
 */
object ShiftListResults {
    @JvmField
    val selviLinResult: Any = { _: Boolean, _: Any?, _: Composer, _: Int -> }

    @JvmField
    val shiftOptionsResult: Any = { _: Boolean, _: Any?, _: Composer, _: Int -> }
}
