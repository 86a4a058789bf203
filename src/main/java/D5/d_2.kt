package D5

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The back handler and text sizes in the short form the compiled screens call. */
object d_2 {
    /** The system back, while [enabled], runs [onBack] instead of leaving the screen. */
    @JvmStatic
    fun c(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { BackHandler(enabled) { onBack.invoke() } }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }

    /** [size] in sp. */
    @JvmStatic
    fun G(size: Int): TextUnit = size.sp
}
