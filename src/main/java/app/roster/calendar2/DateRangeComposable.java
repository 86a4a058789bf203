/*
 * Adapts thirteen captured values into a two-argument Compose callback: each invoke hands them,
 * with the supplied Composer, to RosterUtils.DateRangeScreen and returns Unit. Nothing is computed
 * here and no field changes after construction, so every call renders from the same captured
 * values.
 */
package app.roster.calendar2;

import app.attachment.SessionStore;
import app.claims.actions.ActionLambda;
import app.lambdas.dispatch.DispatchingLambda;
import app.roster.ShiftStateUpdater;

import app.roster.ui5.RosterUtils;

import androidx.compose.runtime.Composer;

import j$.time.LocalDate;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DateRangeComposable implements Function2 {
    public final ActionLambda $callbacks;
    public final LocalDate $endDate;
    public final ShiftStateUpdater $state$delegate;
    public final ShiftStateUpdater $value$delegate;
    public final List $colors;
    public final Function0 $events;
    public final List $disabledColor;
    public final LocalDate $onRefresh;
    public final SessionStore $updater;
    public final boolean $visible;
    public final boolean $background;
    public final boolean $enabled;
    public final DispatchingLambda $remember;

    // flags is not kept; invoke always passes fixed change flags
    public DateRangeComposable(SessionStore updater, List colors, List disabledColor, boolean enabled, boolean visible, boolean background, LocalDate onRefresh, LocalDate endDate, ShiftStateUpdater events, ShiftStateUpdater callbacks, Function0 actions, ActionLambda lambdaDispatcher, DispatchingLambda exceptions, int flags) {
        // Several arguments land in fields of another name: events goes to $state$delegate,
        // callbacks to $value$delegate, actions to $events, lambdaDispatcher to $callbacks and
        // exceptions to $remember.
        this.$updater = updater;
        this.$colors = colors;
        this.$disabledColor = disabledColor;
        this.$enabled = enabled;
        this.$visible = visible;
        this.$background = background;
        this.$onRefresh = onRefresh;
        this.$endDate = endDate;
        this.$state$delegate = events;
        this.$value$delegate = callbacks;
        this.$events = actions;
        this.$callbacks = lambdaDispatcher;
        this.$remember = exceptions;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Fields are passed in the constructor's argument order, so DateRangeScreen gets the
        // values in the order the constructor took them. The first invoke argument must be a
        // Composer and the second a Number, or a ClassCastException is thrown; the number's value
        // itself is ignored.
        RosterUtils.DateRangeScreen(this.$updater, this.$colors, this.$disabledColor, this.$enabled, this.$visible, this.$background, this.$onRefresh, this.$endDate, this.$state$delegate, this.$value$delegate, this.$events, this.$callbacks, this.$remember, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(18874953));
        return Unit.INSTANCE;
    }
}
