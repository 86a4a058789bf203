package layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.lordazo.features.core.domain.model.UIState

/**
 * The leave form's frame: [topBar], [bottomBar] and [snackbarHost] over the screen's background,
 * with a bar of progress under the top bar while [state] (the leave being sent) loads. The form's
 * pages are drawn over it, between the bars.
 */
@Composable
fun LeaveFormScaffold(
    state: UIState<*>,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    snackbarHost: @Composable () -> Unit,
) {
    Scaffold(
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = { snackbarHost() },
        backgroundColor = AppColors.screenBackground,
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            if (state.isLoading) LinearProgressIndicator(Modifier.align(Alignment.TopCenter), color = AppColors.primary)
        }
    }
}
