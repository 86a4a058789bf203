/*
 * Coroutine body that reads an attachment from a state value, passes it to the candidate apply
 * view model, and then removes the matching saved-state key. It makes no suspending calls, so a
 * single invokeSuspend call runs it to completion.
 */
package app.navigation.routes;

import androidx.compose.runtime.State;

import app.candidate.ui.CandidateApplyViewModel;

import androidx.lifecycle.SavedStateHandle;

import com.lordazo.features.core.domain.model.Attachment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class AttachmentReturnLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null, and in that case invokeSuspend does nothing.
     */
    public final State attachmentState;
    public final CandidateApplyViewModel viewModel;
    public final SavedStateHandle savedStateHandle;

    public AttachmentReturnLambda(State attachmentState, CandidateApplyViewModel candidateApplyViewModel, SavedStateHandle savedStateHandle, Continuation continuation) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.attachmentState = attachmentState;
        this.viewModel = candidateApplyViewModel;
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a fresh instance from the same captured fields, bound to the given continuation,
        // so each run starts from its initial state.
        CandidateApplyViewModel candidateApplyViewModel = this.viewModel;
        SavedStateHandle savedStateHandle = this.savedStateHandle;
        return new AttachmentReturnLambda(this.attachmentState, candidateApplyViewModel, savedStateHandle, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Casts the scope and continuation, creates a fresh instance and runs it with Unit as the
        // incoming result.
        return ((AttachmentReturnLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure, before any state is read.
        kotlin.ResultKt.throwOnFailure(result);
        State attachmentState = this.attachmentState;
        // A null state or a null value leaves both the view model and the saved-state handle
        // untouched.
        if (attachmentState != null) {
            Attachment attachment = (Attachment) attachmentState.getValue();
            if (attachment != null) {
                // The view model receives the attachment first. Only then is `remove` called for the
                // same key, so the key is handled strictly after delivery.
                this.viewModel.getAddAttachments().invoke(attachment);
                this.savedStateHandle.remove("returnedAttachmentAfterNaming");
            }
        }
        return Unit.INSTANCE;
    }
}
