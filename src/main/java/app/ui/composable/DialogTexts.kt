package app.ui.composable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.Typography

/** A dialog's title, in the style its caller gives. */
@Composable
fun TitleText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null, style: TextStyle) {
    Text(text = text, modifier = modifier, textAlign = textAlign, style = style)
}

/** A dialog's body text (message or subtitle), in the app's 14sp primary style. */
@Composable
fun BodyText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
    Text(text = text, modifier = modifier, textAlign = textAlign, style = Typography.textStyle14Primary(currentComposer))
}
