package z0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Material's TopAppBar with its colours as packed Longs and its elevation in dp as a Float; a
 * content colour of 0 takes the one that goes with the background.
 */
@Composable
@JvmName("TopAppBar")
fun TopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier,
    navigationIcon: (@Composable () -> Unit)?,
    actions: @Composable RowScope.() -> Unit,
    backgroundColor: Long,
    contentColor: Long,
    elevation: Float,
) {
    val background = Color(backgroundColor.toULong())
    TopAppBar(
        title,
        modifier,
        navigationIcon,
        actions,
        background,
        if (contentColor == 0L) contentColorFor(background) else Color(contentColor.toULong()),
        elevation.dp,
    )
}
