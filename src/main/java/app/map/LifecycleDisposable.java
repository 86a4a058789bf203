/*
 * Compose effect cleanup that detaches a lifecycle observer. When the effect leaves composition,
 * dispose calls removeObserver on the stored Lifecycle, so the observer stops receiving events
 * after that point; every kind value takes the same path.
 */
package app.map;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleObserver;

import androidx.lifecycle.Lifecycle;

public final class LifecycleDisposable implements DisposableEffectResult {
    public final int kind;
    public final Lifecycle owner;
    public final LifecycleObserver observer;

    public LifecycleDisposable(Lifecycle baseHolder, LifecycleObserver lifecycleObserver, int i) {
        this.kind = i;
        this.owner = baseHolder;
        this.observer = lifecycleObserver;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        switch (this.kind) {
            case 0:
                this.owner.removeObserver(this.observer);
                return;
            default:
                this.owner.removeObserver(this.observer);
                return;
        }
    }
}
