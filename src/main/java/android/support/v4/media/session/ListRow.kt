package android.support.v4.media.session

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private val PlaceholderGrey = Color(0xFFE0E0E0)

/**
 * A list row shown while the list's items load: a grey circle where the picture goes and grey bars
 * where the lines of text go; an expanded row shows one bar more.
 */
@Composable
fun ListRow(modifier: Modifier = Modifier, isExpanded: Boolean) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(40.dp).background(PlaceholderGrey, CircleShape))
        Column(Modifier.padding(start = 15.dp)) {
            val bar = RoundedCornerShape(4.dp)
            Box(Modifier.fillMaxWidth(0.6f).height(14.dp).background(PlaceholderGrey, bar))
            Box(Modifier.padding(top = 8.dp).fillMaxWidth(0.4f).height(12.dp).background(PlaceholderGrey, bar))
            if (isExpanded) {
                Box(Modifier.padding(top = 8.dp).fillMaxWidth(0.8f).height(12.dp).background(PlaceholderGrey, bar))
            }
        }
    }
}
