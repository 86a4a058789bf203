package font

import androidx.compose.ui.unit.TextUnit

/** A text size that a form's marks keep as given (this piece exists nowhere; a plain one). */
fun fixedFontSize(size: TextUnit): TextUnit = size
