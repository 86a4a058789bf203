/*
 * Draws an approval level's collapsible heading: the whole row is the tap target, and both the
 * arrow and the content's visibility follow the caller's isShow flag, which this composable never
 * changes itself.
 */
package app.candidate.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** An approval level's heading ([title]); a tap calls [onToggle], and [content] shows while [isShow]. */
@Composable
fun ApproverLevelToggle(
    title: String,
    isShow: Boolean,
    textColor: Color,
    bgColor: Color,
    onToggle: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The background wraps the heading and the expanded content together, so they read as one
    // block.
    Column(Modifier.fillMaxWidth().background(bgColor)) {
        // clickable comes before padding, so the padded margin around the title is tappable too.
        Row(Modifier.fillMaxWidth().clickable(onClick = onToggle).padding(horizontal = 15.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title all the leftover width, which pushes the arrow to the
            // row's end.
            Text(title, Modifier.weight(1f), color = textColor)
            // Up while expanded, down while collapsed; with a null contentDescription,
            // accessibility services skip the icon.
            Icon(if (isShow) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, contentDescription = null, tint = textColor)
        }
        // Content slides in and out when isShow flips rather than appearing at once.
        AnimatedVisibility(isShow) { content() }
    }
}
