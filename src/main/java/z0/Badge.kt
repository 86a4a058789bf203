package z0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Material's Badge with the arguments that the compiled screens pass: the colours as their packed
 * Longs, where a content colour of 0 stands for Badge's default (the one that suits the
 * background). Its JVM form is Badge(Modifier, long, long, Function3, Composer, int); [BadgeCalls] (Java)
 * calls it so.
 */
@Composable
@JvmName("Badge")
fun Badge(modifier: Modifier?, backgroundColor: Long, contentColor: Long, content: (@Composable RowScope.() -> Unit)?) {
    val background = Color(backgroundColor.toULong())
    androidx.compose.material.Badge(
        modifier = modifier ?: Modifier,
        backgroundColor = background,
        contentColor = if (contentColor == 0L) contentColorFor(background) else Color(contentColor.toULong()),
        content = content,
    )
}
