/*
 * A lifecycle observer that calls loadWeeklyRoster each time its owner reaches ON_START. It passes
 * the shared view model, session, page, loading and error state, with true as the last argument.
 * Every other lifecycle event is ignored, so the reload runs once per start.
 */
package app.quararix.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.attachment.SessionStore;

public final class ReloadOnStartObserver implements LifecycleEventObserver {
    public final QuaraRixViewModel viewModel;
    public final SessionStore session;
    public final MutableIntState page;
    public final MutableState loading;
    public final MutableState error;

    /**
     * The constructor takes its arguments in a different order from the fields: loading, error,
     * page, session, then view model.
     */
    public ReloadOnStartObserver(MutableState loading, MutableState error, MutableIntState page, SessionStore session, QuaraRixViewModel viewModel) {
        this.viewModel = viewModel;
        this.session = session;
        this.page = page;
        this.loading = loading;
        this.error = error;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            RosterScreenKt.loadWeeklyRoster(this.viewModel, this.session, this.page, this.loading, this.error, true);
        }
    }
}
