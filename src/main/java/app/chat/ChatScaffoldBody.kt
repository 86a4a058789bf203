package app.chat

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer

/**
 * The chat room's content as its scaffold draws it, under the scaffold's bars (the padding, which
 * the content doesn't take): [body] is drawn anew each time.
 */
class ChatScaffoldBody(private val body: (Composer, Int) -> Unit) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = body(composer, 0)
}
