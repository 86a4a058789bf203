/*
 * Coroutine body for the announcement's launched effect: it copies the acknowledged flag,
 * acknowledgement time and author from one Announcement into three MutableStates. It never
 * suspends, so invokeSuspend completes in a single pass and returns Unit.
 */
package staffhome.announcement.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import com.lordazo.features.staffhome.domain.model.Announcement;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnnouncementStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $acknowledgedState;
    public final MutableState $acknowledgedTimeState;
    public final MutableState $authorState;
    public final Announcement $it;

    public AnnouncementStateLambda(Announcement announcement, MutableState acknowledgedState, MutableState acknowledgedTimeState, MutableState authorState, Continuation completion) {
        super(2, completion);
        this.$it = announcement;
        this.$acknowledgedState = acknowledgedState;
        this.$acknowledgedTimeState = acknowledgedTimeState;
        this.$authorState = authorState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies the captured announcement and states into a new instance bound to the given
        // continuation, so each run has its own coroutine state.
        return new AnnouncementStateLambda(this.$it, this.$acknowledgedState, this.$acknowledgedTimeState, this.$authorState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds that fresh instance and starts it with Unit as the resumption value.
        return ((AnnouncementStateLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumption value carries a failure, before any state is written.
        kotlin.ResultKt.throwOnFailure(result);
        this.$acknowledgedState.setValue(this.$it.isUserAcknowledged());
        this.$acknowledgedTimeState.setValue(this.$it.getUserAcknowledgedTime());
        this.$authorState.setValue(this.$it.getAuthor());
        return Unit.INSTANCE;
    }
}
