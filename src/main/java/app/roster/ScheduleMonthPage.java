/*
 * Adapts the month page to a two-argument composable call. The constructor keeps the session,
 * roster view model, callbacks, states and context. invoke casts the untyped composer and renders
 * ScheduleMonth with the session and the view model.
 */
package app.roster;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.attachment.SessionStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The schedule's third page (ScheduleTabsContent), the month, which app.ui.screens.ContentLambda
 * has no kind for: its month calendar and the tapped day's shifts, {@code ScheduleMonthKt.ScheduleMonth}.
 */
public final class ScheduleMonthPage implements Function2 {
    public final SessionStore user;
    public final RosterViewModel owner;
    public final Function0 onLogout;
    public final MutableState selectedState;
    public final MutableState filterState;
    public final Function0 onBack;
    public final Context context;
    public final MutableState errorState;

    public ScheduleMonthPage(SessionStore user, RosterViewModel owner, Function0 onLogout, MutableState selectedState,
                             MutableState filterState, Function0 onBack, Context context, MutableState errorState) {
        this.user = user;
        this.owner = owner;
        this.onLogout = onLogout;
        this.selectedState = selectedState;
        this.filterState = filterState;
        this.onBack = onBack;
        this.context = context;
        this.errorState = errorState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Function2 hands the Composer over as an Object, so it is cast before the call; the
        // changed flags passed on are always 0.
        ScheduleMonthKt.ScheduleMonth(this.user, this.owner, (Composer) composer, 0);
        // Returning Unit.INSTANCE gives the Object result that Function2 requires.
        return Unit.INSTANCE;
    }
}
