package cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import chat.viewmodel.SheetCalls

/**
 * A card of shape holding content, in the library card's colours and elevation. Its JVM form is
 * SheetCardContent(Modifier, Shape, Function2, Composer, int).
 */
@JvmName("SheetCardContent")
@Composable
fun SheetCardContent(modifier: Modifier, shape: Shape, content: @Composable () -> Unit) {
    Card(modifier = modifier, shape = shape, content = content)
}

/**
 * The card as the callers that hold a composer call it. They leave the colours, border and
 * elevation to their defaults (default mask 60), which the card keeps.
 */
@Suppress("UNUSED_PARAMETER")
fun SheetCard(
    modifier: Modifier, shape: Shape, backgroundColor: Long, contentColor: Long, border: BorderStroke?,
    elevation: Float, content: @Composable () -> Unit, composer: Composer, changed: Int, defaults: Int,
) {
    SheetCalls.card(modifier, shape, content as Function2<*, *, *>, composer, changed and 0x7e)
}
