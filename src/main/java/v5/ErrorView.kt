/*
 * Shows a full-screen error state: a warning icon, the message centred, and a retry button that
 * calls back. The scroll state comes from this package's saveable rememberScrollState.
 */
package v5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.PrimaryButton
import app.ui.theme.AppColors.Primary
import app.ui.theme.Typography.titleTextStyle

@Composable
fun ErrorView(modifier: Modifier = Modifier, errorMessage: String, onRetryClick: () -> Unit) {
    // Padding comes before fillMaxSize, so the content fills the space inside the 15dp margin.
    // Vertical scrolling keeps the retry button reachable when a long message overflows a short
    // screen.
    Column(
        modifier = modifier
            .padding(15.dp)
            .fillMaxSize()
            .verticalScrollable(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 36dp warning icon is tinted in the primary colour.
        Icon(Icons.Filled.Warning, contentDescription = null, modifier = Modifier.size(36.dp), tint = Primary)
        Text(errorMessage, textAlign = TextAlign.Center, style = titleTextStyle(currentComposer))
        // onRetryClick is passed straight to the button, with 16dp of space above it.
        PrimaryButton(
            text = stringResource(2131952937),
            onClick = onRetryClick,
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}
