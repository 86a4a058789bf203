/*
 * Renders the label of an outlined button as centered text in a column, drawn with the regular
 * font at the given size. The text uses enabledColor or disabledColor depending on enabled. invoke
 * adapts the compiled RowScope content shape and hands off to Content.
 */
package app.ui.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.ui.theme.Typography

class OutlinedButtonContent(
    private val text: String,
    private val enabled: Boolean,
    private val enabledColor: Color,
    private val disabledColor: Color,
    private val fontSize: TextUnit,
) : (RowScope, Composer, Int) -> Unit {
    // The compose compiler gives a class that implements a composable function type no bridge for
    // its generic invoke, so the class implements the compiled shape and composes [Content].
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The received changed mask is dropped and 0 is passed, so Compose gets no stability hints
        // about the captured fields.
        val body: @Composable () -> Unit = { Content(scope) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    fun Content(scope: RowScope) {
        // No RowScope modifier is used; the scope only serves as the receiver around the column.
        with(scope) {
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = text,
                    textAlign = TextAlign.Center,
                    style =
                        TextStyle(
                            color = if (enabled) enabledColor else disabledColor,
                            fontSize = fontSize,
                            fontFamily = Typography.fontRegular,
                        ),
                )
            }
        }
    }
}
