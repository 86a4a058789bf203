/*
 * Shared Function1 that reads its argument as a float and discards it; a non-Number argument
 * throws ClassCastException.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpFloatConsumer implements Function1 {
    public static final NoOpFloatConsumer INSTANCE = new NoOpFloatConsumer();

    @Override
    public final Object invoke(Object o) {
        ((Number) o).floatValue();
        return Unit.INSTANCE;
    }
}
