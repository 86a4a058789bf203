/*
 * A composable body that takes a flag, a list, a composer and a flag mask, draws nothing and
 * returns Unit.
 */
package app.appraisal.load;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ListSelectionContent implements Function4<Boolean, List<?>, Composer, Number, Unit> {
    public static final ListSelectionContent INSTANCE = new ListSelectionContent();

    @Override
    public final Unit invoke(Boolean bool, List<?> list, Composer composer, Number num) {
        // Unboxing means a null flag or a null mask throws NullPointerException.
        bool.booleanValue();
        num.intValue();
        return Unit.INSTANCE;
    }
}
