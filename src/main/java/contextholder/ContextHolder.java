/*
 * Keeps a Context and a lazy value produced by DispatchAction variant 12 with this holder; the
 * value is computed only on first read.
 */
package contextholder;

import android.content.Context;

import app.ui.callbacks.DispatchAction;

import kotlin.Lazy;

public final class ContextHolder {
    public final Context context;
    public final Lazy lazyValue;

    public ContextHolder(Context context) {
        this.context = context;
        this.lazyValue = kotlin.LazyKt.lazy(new DispatchAction(12, this));
    }
}
