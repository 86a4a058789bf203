/*
 * Coroutine body that turns a content uri into an Attachment and writes the outcome into snapshot
 * states. invoke builds a fresh instance through create and runs invokeSuspend to completion; the
 * helper is a plain call with no suspension point, so the work runs inline on whatever thread the
 * launching scope uses.
 */
package app.ui.compose3;

import app.attachment.AttachmentFileUtils;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.lordazo.features.core.domain.model.Attachment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Builds an attachment from the uri; on failure stores an error message and raises both flags.
public final class LoadAttachmentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Uri uri;
    public final MutableState attachmentState;
    public final MutableState errorState;
    public final MutableState loadingState;
    public final MutableState failedState;

    public LoadAttachmentCoroutine(Context context, Uri uri, MutableState attachmentState, MutableState errorState, MutableState loadingState, MutableState failedState, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.uri = uri;
        this.attachmentState = attachmentState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.failedState = failedState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new LoadAttachmentCoroutine(this.context, this.uri, this.attachmentState, this.errorState, this.loadingState, this.failedState, completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadAttachmentCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure instead of a value.
        ResultKt.throwOnFailure(result);
        BitmapFactory.Options decodeOptions = AttachmentFileUtils.bitmapOptions;
        // A null result is treated as a failed load by the branch below; the null and 12 arguments
        // are passed as given.
        Attachment attachment = AttachmentFileUtils.createAttachmentFromUriDefaultName(this.context, this.uri, null, 12);
        if (attachment != null) {
            // Success only sets the attachment; the error, loading and failed states keep their
            // earlier values.
            this.attachmentState.setValue(attachment);
        } else {
            // The message comes from an app string resource, looked up through the context at the
            // moment of failure.
            this.errorState.setValue(this.context.getString(2131952149));
            // Both flag states end up true together, and attachmentState is left as it was, so an
            // attachment from an earlier run stays in place.
            this.loadingState.setValue(Boolean.TRUE);
            this.failedState.setValue(Boolean.TRUE);
        }

        return Unit.INSTANCE;
    }

}
