package app.ui.text

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.theme.Typography

/** A label and its value on one line, the label in the caption style and the value in the body's. */
@Composable
fun LabeledText(label: String, value: String) {
    Row {
        Text(text = "$label: ", style = Typography.captionStyleInactive(currentComposer))
        Text(text = value, style = Typography.textStyleBody(currentComposer))
    }
}
