/*
 * A full-width flat card around a label; tapping anywhere on it hands the label's own text back to
 * onClick.
 */
package v5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ClickableLabel(modifier: Modifier = Modifier, label: String, onClick: (String) -> Unit) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick(label) },
        elevation = 0.dp
    ) {
        // The content pads the text by 15dp, so the tap area is larger than the text itself.
        ClickableLabelContent(label)
    }
}
