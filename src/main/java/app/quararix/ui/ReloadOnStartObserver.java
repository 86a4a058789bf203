package app.quararix.ui;

import J0.d0_2;
import J0.i0_2;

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
    public final i0_2 page;
    public final d0_2 loading;
    public final d0_2 error;

    /**
     * Argument order differs from field order: loading and error come first, viewModel comes last.
     */
    public ReloadOnStartObserver(d0_2 loading, d0_2 error, i0_2 page, SessionStore session, QuaraRixViewModel viewModel) {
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
