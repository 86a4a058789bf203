/*
 * No-argument action whose behavior depends on the kind given at construction. Kinds 0 and 1
 * reload notifications on the view model. Any other kind launches MarkAllAsReadLambda in the view
 * model's scope on the IO dispatcher.
 */
package approvalscreen;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryAction implements Function0 {
    public final int kind;
    public final NotificationsViewModel presenter;

    public RetryAction(NotificationsViewModel presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kinds 0 and 1 currently do the same thing: both call loadNotifications.
            case 0:
                this.presenter.loadNotifications();
                return Unit.INSTANCE;
            case 1:
                this.presenter.loadNotifications();
                return Unit.INSTANCE;
            default: {
                NotificationsViewModel presenter = this.presenter;
                // Because the job runs in the view model's scope, clearing the view model cancels
                // it. invoke returns before the work finishes.
                BuildersKt.launch(
                        ViewModelKt.getViewModelScope(presenter),
                        Dispatchers.getIO(),
                        CoroutineStart.DEFAULT,
                        new MarkAllAsReadLambda(presenter)
                );
                return Unit.INSTANCE;
            }
        }
    }
}
