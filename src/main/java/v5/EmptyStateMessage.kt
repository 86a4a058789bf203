/*
 * Shows a centred picture over a caption for a list or screen with nothing to show. When the
 * caller passes no message, the caption falls back to a string resource.
 */
package v5

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.Typography.captionTextStyle

@Composable
fun EmptyStateMessage(modifier: Modifier = Modifier, message: String = stringResource(2131952658)) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The picture is a 100dp square with no content description, so accessibility services
        // skip it.
        Image(painterResource(2131231134), contentDescription = null, modifier = Modifier.size(100.dp))
        // The caption uses the caption text style at its natural width and is centred by the
        // column.
        Text(message, style = captionTextStyle(currentComposer))
    }
}
