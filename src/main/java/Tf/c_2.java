/*
 * Continuation frame for resuming lk.Borders.W: it stores the resumed result in a, sets the sign
 * bit of b to mark the resume, and re-enters W with itself.
 */
package Tf;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class c_2 extends ContinuationImpl {
    public Object a;
    public int b;

    public c_2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.a = result;
        this.b |= Integer.MIN_VALUE;
        return lk.Borders.W(null, this);
    }
}
