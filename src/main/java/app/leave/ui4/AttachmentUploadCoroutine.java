/*
 * Turns a picked file into an Attachment and hands it to a background job, or shows an error when
 * no attachment can be made. The coroutine first tries the attachment URI, then the document URI
 * if that is non-null. Each attempt names the attachment from the selected-files text, or from a
 * generated value when that text is empty, with every slash replaced by " or ". On success it
 * launches AttachmentNameUpdater on the IO dispatcher in the captured scope and returns without
 * waiting. If both attempts fail, it sets the error message from a string resource and raises the
 * error-dialog flag; the body has no suspension point, so it runs in one step.
 */
package app.leave.ui4;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.lordazo.features.core.domain.model.Attachment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import app.attachment.AttachmentFileUtils;
import app.leave.ui.ViewHelpers;
import app.leave.ui3.StaffLeaveViewModel;
import app.navigation3.NavigateAction2;
import app.ui.calendar.WalletUiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AttachmentUploadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Uri $attachmentUri;
    public final Context $context;
    public final Uri $documentUri;
    public final MutableState<String> $errorMessage;
    public final NavigateAction2 $onAttached;
    /**
     * Jobs are launched into this captured scope rather than into this coroutine, so this
     * coroutine finishes without waiting for them.
     */
    public final kotlinx.coroutines.CoroutineScope $scope;
    /**
     * Read to build the attachment name and also passed to AttachmentNameUpdater, so both work on
     * the same state object.
     */
    public final MutableState<String> $selectedFiles;
    public final MutableState<Boolean> $showErrorDialog;
    public final StaffLeaveViewModel $viewModel;

    public AttachmentUploadCoroutine(Context context, Uri uri, Uri uri2, MutableState<String> mutableState, kotlinx.coroutines.CoroutineScope scope, StaffLeaveViewModel staffLeaveViewModel, NavigateAction2 navigateAction2, MutableState<String> mutableState2, MutableState<Boolean> mutableState3, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$attachmentUri = uri;
        this.$documentUri = uri2;
        this.$selectedFiles = mutableState;
        this.$scope = scope;
        this.$viewModel = staffLeaveViewModel;
        this.$onAttached = navigateAction2;
        this.$errorMessage = mutableState2;
        this.$showErrorDialog = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState<String> mutableState = this.$errorMessage;
        MutableState<Boolean> mutableState2 = this.$showErrorDialog;
        return new AttachmentUploadCoroutine(this.$context, this.$attachmentUri, this.$documentUri, this.$selectedFiles, this.$scope, this.$viewModel, this.$onAttached, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each call builds a new instance through create and runs its body at once with Unit as
        // the resume value.
        return ((AttachmentUploadCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        WalletUiHelpers.throwIfFailure(obj);
        BitmapFactory.Options options = AttachmentFileUtils.bitmapOptions;
        String value = this.$selectedFiles.getValue();
        // Example: a selected value of "A/B" gives the name "A or B", while an empty value is
        // first replaced by the result of ViewHelpers.generateUuid. The false argument makes the
        // replacement case-sensitive, and the trailing 0 is passed on unchanged.
        Attachment attachmentCreateAttachmentFromUriDefaultName = AttachmentFileUtils.createAttachmentFromUriDefaultName(this.$context, this.$attachmentUri, kotlin.text.StringsKt.replace(value.length() == 0 ? ViewHelpers.generateUuid("toString(...)") : value, "/", " or ", false), 0);
        // A null result means this URI gave no attachment, so control moves on to the document
        // URI.
        if (attachmentCreateAttachmentFromUriDefaultName != null) {
            // launch returns at once, so Unit is returned before AttachmentNameUpdater has run.
            kotlinx.coroutines.BuildersKt.launch(this.$scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AttachmentNameUpdater(attachmentCreateAttachmentFromUriDefaultName, this.$viewModel, this.$selectedFiles, this.$onAttached, null));
            return Unit.INSTANCE;
        }
        // Fall back to the document URI when the attachment URI gave nothing.
        Uri uri = this.$documentUri;
        // A null document URI skips straight to the error path below.
        if (uri != null) {
            // The state is read again rather than reusing the first value, so a change made
            // between the two reads is used for this name.
            String value2 = this.$selectedFiles.getValue();
            Attachment attachmentCreateAttachmentFromUriDefaultName2 = AttachmentFileUtils.createAttachmentFromUriDefaultName(this.$context, uri, kotlin.text.StringsKt.replace(value2.length() == 0 ? ViewHelpers.generateUuid("toString(...)") : value2, "/", " or ", false), 0);
            if (attachmentCreateAttachmentFromUriDefaultName2 != null) {
                kotlinx.coroutines.BuildersKt.launch(this.$scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AttachmentNameUpdater(attachmentCreateAttachmentFromUriDefaultName2, this.$viewModel, this.$selectedFiles, this.$onAttached, null));
                return Unit.INSTANCE;
            }
        }
        // Reached when the attachment URI gave nothing and the document URI was null or also gave
        // nothing; the text comes from a string resource resolved through the captured context.
        String string2 = this.$context.getString(2131952149);
        this.$errorMessage.setValue(string2);
        // The message is set before the flag, so the dialog's text is already in place when the
        // flag turns on.
        this.$showErrorDialog.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
