@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package z0

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Material's Text with the arguments that the compiled screens pass: colour and text units as
 * their packed Longs, the overflow as its Int. A set bit of [defaults], numbered by the place of
 * the parameter in Material's Text (1 modifier, 2 color, 3 fontSize, 7 letterSpacing, 8
 * textDecoration, 9 textAlign, 10 lineHeight, 11 overflow, 12 softWrap, 13 maxLines, 14 minLines,
 * 15 onTextLayout, 16 style), leaves that parameter at Text's default.
 */
@Composable
@JvmName("Text")
fun Text(
    text: String,
    modifier: Modifier?,
    color: Long,
    fontSize: Long,
    letterSpacing: Long,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle?,
    defaults: Int,
) {
    fun given(bit: Int) = (defaults and (1 shl bit)) == 0
    androidx.compose.material.Text(
        text = text,
        modifier = if (given(1) && modifier != null) modifier else Modifier,
        color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (given(3)) TextUnit(fontSize) else TextUnit.Unspecified,
        letterSpacing = if (given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
        textDecoration = if (given(8)) textDecoration else null,
        textAlign = if (given(9)) textAlign else null,
        lineHeight = if (given(10)) TextUnit(lineHeight) else TextUnit.Unspecified,
        overflow = if (given(11)) TextOverflow(overflow) else TextOverflow.Clip,
        softWrap = if (given(12)) softWrap else true,
        maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
        minLines = if (given(14)) minLines else 1,
        onTextLayout = if (given(15) && onTextLayout != null) onTextLayout else { _ -> },
        style = if (given(16) && style != null) style else LocalTextStyle.current,
    )
}
