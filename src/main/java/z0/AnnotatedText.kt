package z0

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

/** Material's Text of an annotated string, in the modifier and style that the compiled callers give ([TextCalls.annotatedText]). */
@Composable
@JvmName("AnnotatedText")
fun AnnotatedText(text: AnnotatedString, modifier: Modifier?, style: TextStyle?) {
    androidx.compose.material.Text(text, modifier ?: Modifier, style = style ?: LocalTextStyle.current)
}
