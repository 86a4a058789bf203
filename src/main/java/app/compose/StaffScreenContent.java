/*
 * A single shared Function2 that runs the StaffScreenContent composable with the composer and
 * changed mask it is given, and then returns Unit.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The composable body of StaffScreenContent (StaffScreenContentKt), as the lambda ComposableStubs wraps. */
public final class StaffScreenContent implements Function2<Composer, Integer, Unit> {
    public static final StaffScreenContent instance = new StaffScreenContent();

    /**
     * Private, so instance is the only object of this class.
     */
    private StaffScreenContent() {
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        StaffScreenContentKt.StaffScreenContent(composer, changed);
        return Unit.INSTANCE;
    }
}
