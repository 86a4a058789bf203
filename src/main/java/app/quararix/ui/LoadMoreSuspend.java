/*
 * A coroutine body that requests the next page of the weekly roster when the UI state allows more
 * data. invoke creates a fresh instance through create, copying every captured value, and runs
 * invokeSuspend once; nothing suspends, so it completes in that call. The page counter, loading
 * flag and error holder are shared MutableState objects, so the increment made here is seen by the
 * caller and by loadWeeklyRoster.
 */
package app.quararix.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import app.attachment.SessionStore;

import com.lordazo.features.core.domain.model.UIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadMoreSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final UIState uiState;
    public final MutableIntState page;
    public final QuaraRixViewModel viewModel;
    public final SessionStore session;
    public final MutableState loading;
    public final MutableState error;

    public LoadMoreSuspend(UIState uiState, MutableIntState page, QuaraRixViewModel viewModel, SessionStore session, MutableState loading, MutableState error, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.uiState = uiState;
        this.page = page;
        this.viewModel = viewModel;
        this.session = session;
        this.loading = loading;
        this.error = error;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadMoreSuspend(this.uiState, this.page, this.viewModel, this.session, this.loading, this.error, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadMoreSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // When getCanLoadMoreData is false, nothing changes and the counter stays where it is.
        if (this.uiState.getCanLoadMoreData()) {
            MutableIntState page = this.page;
            // The increment happens before loadWeeklyRoster receives the same page state, so a
            // counter at 2 reads 3 when the call is made.
            page.setIntValue(page.getIntValue() + 1);
            MutableState error = this.error;
            // The final argument here is false, whereas ReloadOnStartObserver and
            // ShiftAssignHandler pass true.
            RosterScreenKt.loadWeeklyRoster(this.viewModel, this.session, this.page, this.loading, error, false);
        }
        return Unit.INSTANCE;
    }
}
