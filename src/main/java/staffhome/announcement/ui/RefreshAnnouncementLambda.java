/*
 * Coroutine body that runs a refresh callback and then marks one announcement through the
 * StaffViewModel, passing true. It has no suspension points, so a launch runs both steps in order
 * in one pass.
 */
package staffhome.announcement.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.clockin.actions.StaffViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RefreshAnnouncementLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $announcementId;
    public final Function0 $onRefresh;
    public final StaffViewModel $viewModel;

    public RefreshAnnouncementLambda(Function0 onRefresh, StaffViewModel viewModel, String announcementId, Continuation completion) {
        super(2, completion);
        this.$onRefresh = onRefresh;
        this.$viewModel = viewModel;
        this.$announcementId = announcementId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets a new instance carrying the same callback, view model and id.
        return new RefreshAnnouncementLambda(this.$onRefresh, this.$viewModel, this.$announcementId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The casts fail for any scope that is not a CoroutineScope or completion that is not a
        // Continuation.
        return ((RefreshAnnouncementLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // onRefresh runs before markAnnouncement; if it throws, the announcement is not marked.
        this.$onRefresh.invoke();
        this.$viewModel.markAnnouncement(this.$announcementId, true);
        return Unit.INSTANCE;
    }
}
