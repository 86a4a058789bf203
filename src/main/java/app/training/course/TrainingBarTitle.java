/*
 * Wraps the course bar's title composable as a Function2, so a caller passes a composer and the
 * title is drawn.
 */
package app.training.course;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Shared stateless instance: the course screen bar's title (TrainingBarTitleContentKt). */
public final class TrainingBarTitle implements Function2<Object, Object, Object> {
    public static final TrainingBarTitle INSTANCE = new TrainingBarTitle();

    @Override
    public Object invoke(Object composer, Object changed) {
        // Ignores the caller's changed mask and passes 0.
        TrainingBarTitleContentKt.TrainingBarTitle((Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
