package effects

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.attachment2.AttachmentViewModel

/**
 * A disposable effect that watches the lifecycle of the screen's context (its activity) while the
 * screen is in the composition. Kind 20 (the file viewer): its view model's isHandled is true from
 * ON_START until ON_STOP, so it is false while another app shows the file; leaving the composition
 * removes the observer.
 */
class ContextBoundEffect(val kind: Int, val context: Context?, val target: Any?) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (kind) {
            else -> {
                val viewModel = target as AttachmentViewModel
                val lifecycle = (context as? LifecycleOwner)?.lifecycle
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_START) viewModel.isHandled = true
                    else if (event == Lifecycle.Event.ON_STOP) viewModel.isHandled = false
                }
                lifecycle?.addObserver(observer)
                return object : DisposableEffectResult {
                    override fun dispose() {
                        lifecycle?.removeObserver(observer)
                    }
                }
            }
        }
    }
}
