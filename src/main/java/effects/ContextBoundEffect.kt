package effects

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.attachment2.AttachmentViewModel

/**
 * A disposable effect bound to a screen's context. Kind 20 (the file viewer): while the viewer is
 * in the composition, its view model's attachment counts as handled by it; leaving clears the mark.
 */
class ContextBoundEffect(val kind: Int, val context: Context?, val target: Any?) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (kind) {
            else -> {
                val viewModel = target as AttachmentViewModel
                viewModel.isHandled = true
                return object : DisposableEffectResult {
                    override fun dispose() {
                        viewModel.isHandled = false
                    }
                }
            }
        }
    }
}
