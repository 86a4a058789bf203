package sections

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lordazo.features.core.domain.model.UIState

/**
 * A panel of the pin-location screen: its header and body always, its footer (the request's
 * progress, error and close) while the request that it follows runs or after it failed.
 */
@Composable
fun MapSection(
    uiState: UIState<*>,
    header: @Composable () -> Unit,
    body: @Composable () -> Unit,
    footer: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        header()
        body()
        if (uiState.isLoading || uiState.errorMessage != null) footer()
    }
}
