/*
 * Shows the loading placeholder at full width. It receives the scope of the AnimatedVisibility
 * block that calls it and runs the placeholder within that scope.
 */
package app.dropdown

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import uihelpers.loadingPlaceholder as LoadingIndicator

@Composable
fun ProgressIndicatorContent(columnScopes: AnimatedVisibilityScope) {

    // LoadingIndicator is called inside this scope so that it can use the AnimatedVisibilityScope
    // as its receiver.
    with(columnScopes) {
        LoadingIndicator(
            modifier = Modifier.fillMaxWidth()
        )
    }
}
