/*
 * Wraps ListContent in an animated switch keyed on enabled, so changing enabled runs a 300 ms
 * tween transition, while every list parameter passes through to ListContent unchanged.
 */
package app.compose.lambda

import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.navigation.routes.NavActionHandler
import app.ui.AppIcons
import com.lordazo.features.form.domain.model.Form

@Composable
fun showFormList(
    data: List<Form.FormList>,
    title: String,
    expanded: Boolean,
    enabled: Boolean,
    selectable: Boolean,
    lazyListState: LazyListState,
    navController: NavActionHandler
) {
    // Animates between states whenever [enabled] changes.
    AppIcons.AnimatedSwitch(
        targetState = enabled,
        animationSpec = tween(durationMillis = 300),
        content = {
            ListContent(
                selectable = selectable,
                data = data,
                title = title,
                expanded = expanded,
                lazyListState = lazyListState,
                navController = navController
            )
        }
    )
}
