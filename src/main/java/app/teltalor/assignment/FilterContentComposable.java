/*
 * Captures the arguments of one ManagedObjectFactory.renderFilterContent call and replays that
 * call with the composer each invoke receives. The caller's changed argument is unboxed and
 * ignored; the captured changed word, with its lowest bit set, goes through updateChangedFlags,
 * and defaults passes through unchanged.
 */
package app.teltalor.assignment;

import androidx.compose.runtime.Composer;

import staffui.ManagedObjectFactory;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterContentComposable implements Function2 {

    public final String text;

    public final Map map;

    public final List list;

    public final String secondText;

    public final int firstCount;

    public final int secondCount;

    /**
     * value is kept as a long and passed on as one; like every field here, it reaches
     * renderFilterContent by position, so the field order must match that call.
     */
    public final long value;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final boolean thirdFlag;

    public final Function1 firstCallback;

    public final Function1 secondCallback;

    public final int changed;

    public final int defaults;

    /**
     * Stores each argument without checks; changed and defaults are kept only so invoke can pass
     * them on.
     */
    public FilterContentComposable(String text, Map map, List list, String secondText, int firstCount, int secondCount, long value, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function1 firstCallback, Function1 secondCallback, int changed, int defaults) {
        this.text = text;
        this.map = map;
        this.list = list;
        this.secondText = secondText;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.value = value;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // For example, a captured changed of 4 becomes 5 before updateChangedFlags; the two
        // Function1 callbacks are passed along and are not invoked here.
        ManagedObjectFactory.renderFilterContent(this.text, this.map, this.list, this.secondText, this.firstCount, this.secondCount, this.value, this.firstFlag, this.secondFlag, this.thirdFlag, this.firstCallback, this.secondCallback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
