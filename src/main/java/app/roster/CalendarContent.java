/*
 * A Compose content lambda that renders one of two roster screens from a shared UIState. kind 0
 * shows AttachmentList.RosterScreen for the selected date, and any other kind shows
 * AppScreens.DateSelector for the second date. Both branches read the list, loading and
 * initial-load flags from state, remember one FilterSelectAction per group, and pass fresh
 * RosterActionLambda and StringResourceNotifier callbacks built on vm.
 */
package app.roster;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.content.Context;

import app.actions.FilterSelectAction;
import app.exec.AppScreens;
import app.navigation2.RouteCallback;
import app.ui.screens.AttachmentList;

import com.lordazo.features.core.domain.model.UIState;

import java.time.LocalDate;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CalendarContent implements Function2 {
    /**
     * Chooses the branch in invoke: only 0 is special, and every other value uses the default
     * branch.
     */
    public final int    kind;
    public final RosterViewModel vm;
    public final MutableState state;
    public final Function0 onRetry;
    public final MutableState filterState;
    public final RouteCallback navigator;
    public final Context context;

    public CalendarContent(RosterViewModel vm, MutableState state,
                           Function0 onRetry, MutableState filterState,
                           RouteCallback navigator, Context context, int kind) {
        this.kind        = kind;
        this.vm          = vm;
        this.state       = state;
        this.onRetry     = onRetry;
        this.filterState = filterState;
        this.navigator   = navigator;
        this.context     = context;
    }

    @Override
    public final Object invoke(Object composer, Object mask) {
        switch (kind) {
            case 0: {
                Composer cmp = (Composer) composer;
                // The body is skipped only when mask & 0xB equals 2 and the composer reports
                // skipping. For example, mask 6 gives 2 and may skip, while mask 3 gives 3 and
                // always runs.
                if ((((Number) mask).intValue() & 0xB) != 2
                        || !((ComposerImpl) cmp).getSkipping()) {

                    RosterViewModel vm = this.vm;
                    LocalDate date = vm.getSelectedDate();

                    State rs = this.state;
                    // Reading state during composition ties this block to it, so a new UIState
                    // triggers recomposition.
                    List elements = (List) ((UIState) rs.getValue()).getData();
                    // Null data falls back to an empty list, so the screen always gets a list.
                    if (elements == null) elements = kotlin.collections.CollectionsKt.emptyList();

                    boolean loading = ((UIState) rs.getValue()).isLoading();
                    boolean initial = ((UIState) rs.getValue()).isInitialLoad();

                    ComposerImpl impl = (ComposerImpl) cmp;
                    // The group key must differ from the other branch's so that each branch keeps
                    // its own remembered action.
                    impl.startReplaceGroup(-1320932680);
                    Object action = impl.rememberedValue();
                    // A FilterSelectAction is built only when M() yields androidx.compose.runtime.Composer.Companion.getEmpty() and is then stored
                    // with g0. Otherwise the stored object is reused. This branch uses kind 12.
                    if (action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Built only on first composition, so a later CalendarContent with a
                        // different onRetry or filterState still receives the first remembered
                        // action.
                        action = new FilterSelectAction(this.onRetry, this.filterState, 12);
                        impl.updateRememberedValue(action);
                    }
                    impl.endReplaceGroup();

                    // The RosterActionLambda and notifier objects are created anew on every
                    // recomposition, unlike the remembered action.
                    AttachmentList.RosterScreen(
                            date, elements, loading, initial,
                            (Function0) action,
                            new RosterActionLambda(vm, 2),
                            new RosterActionLambda(vm, 3),
                            new StringResourceNotifier(vm, this.navigator, this.context, 0),
                            impl, 0x30240);
                } else {
                    ((ComposerImpl) cmp).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Mirrors case 0 but uses the second date, action kind 13, RosterActionLambda kinds 4
            // and 5, and notifier kind 1.
            default: {
                Composer cmp = (Composer) composer;
                if ((((Number) mask).intValue() & 0xB) != 2
                        || !((ComposerImpl) cmp).getSkipping()) {

                    RosterViewModel vm = this.vm;
                    LocalDate date = vm.getSecondDate();

                    State rs = this.state;
                    List elements = (List) ((UIState) rs.getValue()).getData();
                    // Null data falls back to an empty list, so the selector always gets a list.
                    if (elements == null) elements = kotlin.collections.CollectionsKt.emptyList();

                    boolean loading = ((UIState) rs.getValue()).isLoading();
                    boolean initial = ((UIState) rs.getValue()).isInitialLoad();

                    ComposerImpl impl = (ComposerImpl) cmp;
                    // This key must stay distinct from the one in case 0.
                    impl.startReplaceGroup(-1320852582);
                    Object action = impl.rememberedValue();
                    if (action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        action = new FilterSelectAction(this.onRetry, this.filterState, 13);
                        impl.updateRememberedValue(action);
                    }
                    impl.endReplaceGroup();

                    AppScreens.DateSelector(
                            date, elements, loading, initial,
                            (Function0) action,
                            new RosterActionLambda(vm, 4),
                            new RosterActionLambda(vm, 5),
                            new StringResourceNotifier(vm, this.navigator, this.context, 1),
                            impl, 0x30240);
                } else {
                    ((ComposerImpl) cmp).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
