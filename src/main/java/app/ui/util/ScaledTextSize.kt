package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.TextUnit
import app.attachment.SessionStore
import org.koin.core.context.GlobalContext

/**
 * size grown by the text size that the user picks in the settings (SessionStore.appFontSize, the
 * value of a TextScale: 1.0, 1.1 or 1.15), so that the texts of every screen grow together.
 */
@Composable
@JvmName("rememberScaledTextSize")
fun rememberScaledTextSize(size: TextUnit): TextUnit {
    val scale = GlobalContext.get().get<SessionStore>().appFontSize
    return remember(size, scale) { size * scale }
}

/** The same size, read from the size itself: 14.sp.rememberScaledTextSize. */
val TextUnit.rememberScaledTextSize: TextUnit
    @Composable get() = rememberScaledTextSize(this)
