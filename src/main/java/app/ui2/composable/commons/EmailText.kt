package app.ui2.composable.commons

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.Typography

/** A small secondary line under a dialog's message (its hint), in the app's 12sp secondary style. */
@Composable
fun EmailText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
    Text(text = text, modifier = modifier, textAlign = textAlign, style = Typography.textStyle12Secondary(currentComposer))
}
