@file:JvmName("TextStyles")

package app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * The Java forms of TextStyle(...) and Font(resId, ...) for the styles of Typography: the
 * library's constructor and function take inline classes (Color, TextUnit, TextAlign) and their
 * JVM names hold a '-', which Java can't call. As in the library's $default forms, a bit of mask
 * set means that argument is left at its default (bits of TextStyle's full parameter list: 0
 * color, 1 fontSize, 2 fontWeight, 5 fontFamily, 7 letterSpacing, 15 textAlign, 17 lineHeight).
 */
@JvmName("textStyle")
fun textStyle(
    color: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: TextUnit,
    textAlign: TextAlign,
    lineHeight: TextUnit,
    mask: Int
): TextStyle = TextStyle(
    color = if (mask and 1 != 0) Color.Unspecified else color,
    fontSize = if (mask and (1 shl 1) != 0) TextUnit.Unspecified else fontSize,
    fontWeight = if (mask and (1 shl 2) != 0) null else fontWeight,
    fontFamily = if (mask and (1 shl 5) != 0) null else fontFamily,
    letterSpacing = if (mask and (1 shl 7) != 0) TextUnit.Unspecified else letterSpacing,
    textAlign = if (mask and (1 shl 15) != 0) TextAlign.Unspecified else textAlign,
    lineHeight = if (mask and (1 shl 17) != 0) TextUnit.Unspecified else lineHeight
)

/** Font(resId, weight): bit 1 of mask leaves the weight at FontWeight.Normal. */
fun font(resId: Int, weight: FontWeight?, mask: Int): Font =
    Font(resId, if (mask and (1 shl 1) != 0) FontWeight.Normal else weight!!)

/**
 * The Java form of TextAlign(value), boxed as Text's nullable parameter takes it: the library's
 * constructor is internal. Values 1 to 6 are Left, Right, Center, Justify, Start and End.
 */
fun textAlign(value: Int): TextAlign? = TextAlign.values()[value - 1]
