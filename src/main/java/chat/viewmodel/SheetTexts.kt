@file:JvmName("SheetTexts")

package chat.viewmodel

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/**
 * The contact sheet's Text as its body calls it, with the composer and the masks. Only text,
 * modifier, textAlign and style are given there; the others are the defaults (0 and null), and
 * the style sets them.
 */
@Suppress("UNUSED_PARAMETER")
fun sheetText(
    text: String, modifier: Modifier, color: Long, fontSize: Long, letterSpacing: Long,
    textDecoration: TextDecoration?, textAlign: TextAlign, lineHeight: Long, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    SheetCalls.text(text, modifier, TextAlign.values().indexOf(textAlign) + 1, style, composer, 0)
}

/** The column measure policy, as the body that holds a composer asks for it. */
fun sheetColumnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    SheetCalls.columnMeasurePolicy(arrangement, alignment, composer, changed)

/** modifier made for this composition, as the body that holds a composer makes a layout node. */
fun Composer.sheetMaterializeModifier(modifier: Modifier): Modifier = SheetCalls.materializeModifier(this, modifier)
