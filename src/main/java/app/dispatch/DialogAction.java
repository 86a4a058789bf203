/*
 * Defers a call to one of two composables that take the same modifier, text, enabled flag and
 * click callback. Variant 0 calls AppColors.LabeledAction, and any other value calls
 * CalendarComposables.ActionRow.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.roster.ui5.AppColors;

import app.ui.calendar.CalendarComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogAction implements Function2 {

    // Selects which composable this lambda renders.
    public final int variant;
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * The changed argument is not stored. Both branches instead pass the constant 7 through
     * updateChangedFlags.
     */
    public DialogAction(Modifier modifier, String text, boolean enabled, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0:
                {
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                    AppColors.LabeledAction(modifier, this.text, enabled, onClick, $composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                    CalendarComposables.ActionRow(modifier, this.text, enabled, onClick, $composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
