package D5

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The back handler and text sizes in the short form the compiled screens call. */
object BackAndTextSizes {
    /** The system back, while [enabled], runs [onBack] instead of leaving the screen. */
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { BackHandler(enabled) { onBack.invoke() } }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * [size] (a TextUnit in sp) divided by the font scale, so that the text keeps its size whatever
     * the user's font setting, packed as Compose packs a TextUnit in sp for the Java callers.
     */
    @JvmStatic
    fun nonScaledPacked(size: Any, composer: Composer): Long {
        val fontScale = composer.consume(LocalDensity).fontScale
        val scaled = ((size as TextUnit).value / fontScale).sp
        return (1L shl 32) or (scaled.value.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** The payslip's loading row icon, which exists nowhere: a plain placeholder, the chat's solid square (tinted by its caller). */
    @JvmStatic
    fun payslipLoadingIcon(): androidx.compose.ui.graphics.vector.ImageVector = ui.common.icon()
}
