/*
 * Immutable pair of a coroutine context and an int kind tag, with no behaviour beyond storing
 * both.
 */
package app.map;

import kotlin.coroutines.CoroutineContext;

public final class ScopedValueHolder {
    public final int kind;
    public final CoroutineContext scope;

    public ScopedValueHolder(CoroutineContext coroutineContext, int i) {
        this.kind = i;
        this.scope = coroutineContext;
    }
}
