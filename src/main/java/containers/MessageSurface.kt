package containers

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A chat message card: Material's Surface around [content], over [modifier]. */
@JvmName("surface")
@Composable
fun MessageSurface(modifier: Modifier, content: @Composable () -> Unit) {
    Surface(modifier, content = content)
}
