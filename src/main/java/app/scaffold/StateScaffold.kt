/*
 * Lays out a screen's top bar from the caller's navigation, title and actions slots in the primary
 * colours, with a full-width progress line beneath it while the state loads. StateScaffold.render
 * casts its untyped functions to these slots and calls this through its JVM name.
 */
package app.scaffold

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors
import com.lordazo.features.core.domain.model.UIState

/** [StateScaffold]'s bar: [navigation], [title] and [actions] in a top bar, and a progress line under it while [state] loads. */
@JvmName("StateScaffold")
@Composable
fun StateScaffold(state: UIState<*>, navigation: @Composable () -> Unit, actions: @Composable () -> Unit, title: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        TopAppBar(
            title = { title() },
            navigationIcon = { navigation() },
            actions = { actions() },
            backgroundColor = AppColors.Primary,
            contentColor = AppColors.OnPrimary,
        )
        // The state is read at each composition, so the line disappears once loading ends.
        if (state.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
    }
}
