package app.quararix.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import androidx.lifecycle.q_2;
import androidx.lifecycle.w_2;
import androidx.lifecycle.y_2;

import app.attachment.SessionStore;

/**
 * Lifecycle observer that reloads the roster each time the owner reaches ON_START.
 */
public final class ReloadOnStartObserver implements w_2 {
    public final QuaraRixViewModel viewModel;
    public final SessionStore session;
    public final MutableIntState page;
    public final MutableState loading;
    public final MutableState error;

    /**
     * Argument order differs from field order: loading and error come first, viewModel comes last.
     */
    public ReloadOnStartObserver(MutableState loading, MutableState error, MutableIntState page, SessionStore session, QuaraRixViewModel viewModel) {
        this.viewModel = viewModel;
        this.session = session;
        this.page = page;
        this.loading = loading;
        this.error = error;
    }

    @Override // androidx.lifecycle.w_2
    public final void d(y_2 owner, q_2 event) {
        // Every other lifecycle event is ignored.
        if (event == q_2.ON_START) {
            RosterScreen.loadWeeklyRoster(this.viewModel, this.session, this.page, this.loading, this.error, true);
        }
    }
}
