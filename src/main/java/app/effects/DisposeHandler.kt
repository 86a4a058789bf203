package app.effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The disposal half of a lifecycle effect: [dispose] takes [observer] off [owner]'s lifecycle.
 * [kind] names the effect that made it (10: the notifications' start observer).
 */
class DisposeHandler(val kind: Int, val owner: LifecycleOwner, val observer: LifecycleObserver) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
