/*
 * Coroutine body that takes two optional results, a phone code and an attachment, and applies each
 * one. The code goes into a local mutable state and the attachment to an AttachmentCallbacks
 * handler. Each result is handled independently, and each saved-state key is removed only after
 * its value has been applied.
 */
package app.navigation.routes;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.lifecycle.SavedStateHandle;

import com.lordazo.features.core.domain.model.Attachment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.attachments2.AttachmentCallbacks;

public final class ResultHandlerSuspendLambda extends SuspendLambda implements Function2 {
    /**
     * phoneCodeState and attachmentState may each be null; a null state or a null value skips only
     * that half.
     */
    public final State phoneCodeState;
    public final State attachmentState;
    public final SavedStateHandle savedStateHandle;
    /**
     * Receives the code read from phoneCodeState.
     */
    public final MutableState phoneCode;
    public final AttachmentCallbacks viewModel;

    public ResultHandlerSuspendLambda(State phoneCodeState, State attachmentState, SavedStateHandle savedStateHandle, MutableState mutableState, AttachmentCallbacks attachmentCallbacks, Continuation continuation) {
        super(2, continuation);
        this.phoneCodeState = phoneCodeState;
        this.attachmentState = attachmentState;
        this.savedStateHandle = savedStateHandle;
        this.phoneCode = mutableState;
        this.viewModel = attachmentCallbacks;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MutableState mutableState = this.phoneCode;
        AttachmentCallbacks attachmentCallbacks = this.viewModel;
        return new ResultHandlerSuspendLambda(this.phoneCodeState, this.attachmentState, this.savedStateHandle, mutableState, attachmentCallbacks, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ResultHandlerSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        SavedStateHandle savedStateHandle = this.savedStateHandle;
        State phoneCodeState = this.phoneCodeState;
        // The phone-code half runs first, but its outcome never stops the attachment half below.
        if (phoneCodeState != null) {
            String code = (String) phoneCodeState.getValue();
            if (code != null) {
                // The code is copied into local state before `remove` is called with its key, so the
                // value is kept before the key is touched.
                this.phoneCode.setValue(code);
                // savedStateHandle is used without a null check, so it must be non-null whenever
                // either value is present.
                savedStateHandle.remove("selectPhoneCode");
            }
        }
        State attachmentState = this.attachmentState;
        if (attachmentState != null) {
            Attachment attachment = (Attachment) attachmentState.getValue();
            if (attachment != null) {
                // The view model receives the attachment before `remove` is called with
                // "returnedAttachmentAfterNaming". That key must match the naming screen's.
                this.viewModel.onAttachmentNamed.invoke(attachment);
                savedStateHandle.remove("returnedAttachmentAfterNaming");
            }
        }
        return Unit.INSTANCE;
    }
}
