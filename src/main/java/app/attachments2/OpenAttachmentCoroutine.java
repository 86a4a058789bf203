/*
 * Coroutine body that hands one attachment to the view model's attachment navigator. It finishes
 * in a single step without suspending and yields Unit.
 */
package app.attachments2;

import com.lordazo.features.core.domain.model.Attachment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.navigation.routes.RouteNavigator;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OpenAttachmentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AttachmentsViewModel viewModel;
    public final Attachment attachment;

    public OpenAttachmentCoroutine(AttachmentsViewModel attachmentsViewModel, Attachment attachment, Continuation continuation) {
        // Arity 2 matches the (CoroutineScope, Continuation) pair that invoke receives.
        super(2, continuation);
        this.viewModel = attachmentsViewModel;
        this.attachment = attachment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenAttachmentCoroutine(this.viewModel, this.attachment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each launch builds a fresh instance bound to the new continuation and starts it with
        // Unit, so no state carries from one run to another.
        return ((OpenAttachmentCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any navigation happens.
        ResultKt.throwOnFailure(obj);
        ((RouteNavigator) this.viewModel.attachmentNavigator).invoke(this.attachment);
        return Unit.INSTANCE;
    }
}
