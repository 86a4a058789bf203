package secure

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult

/**
 * What a secure screen's effect leaves behind (ActionHandler kind 20 sets FLAG_SECURE on the
 * hosting window): leaving the screen clears the flag again, so other screens can be captured.
 * Kind 9 is the one that is constructed.
 */
class WindowFlagReset(private val kind: Int, private val window: Window?) : DisposableEffectResult {
    override fun dispose() {
        window?.clearFlags(8192)
    }
}
