/*
 * Builds a no-argument callback that passes its captured attachment to
 * AttachmentFileUtils.checkAttachmentType, along with two helpers: an AttachmentFileOpener built
 * from the dispatching function, and an AttachmentDeleteHandler built from the view model, the
 * attachment and the navigation action. The constructor's int picks the branch: 0 builds both
 * helpers with variant 0, and every other value builds both with variant 1.
 */
package app.leave.ui4;

import android.graphics.BitmapFactory;

import com.lordazo.features.core.domain.model.Attachment;

import app.attachment.AttachmentFileUtils;
import app.attachment2.AttachmentViewModel;
import app.navigation3.NavigateAction2;
import app.ui.callbacks.DispatchingFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AttachmentActionLambda implements Function0<Unit> {
    public final Attachment $attachment;
    public final NavigateAction2 $onAttached;
    public final DispatchingFunction $openAttachment;
    public final AttachmentViewModel $viewModel;
    /**
     * Zero selects the first branch of invoke; any other value, negative ones included, takes the
     * default branch.
     */
    public final int variant;

    public AttachmentActionLambda(Attachment attachment, DispatchingFunction dispatchingFunction, AttachmentViewModel attachmentViewModel, NavigateAction2 navigateAction2, int i) {
        this.variant = i;
        this.$attachment = attachment;
        this.$openAttachment = dispatchingFunction;
        this.$viewModel = attachmentViewModel;
        this.$onAttached = navigateAction2;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0: {
                BitmapFactory.Options options = AttachmentFileUtils.bitmapOptions;
                // checkAttachmentType receives both helpers; which one it calls is left to that
                // method, and this method only builds them and returns Unit.
                AttachmentFileUtils.checkAttachmentType(this.$attachment, new AttachmentFileOpener(this.$openAttachment, 0), new AttachmentDeleteHandler(this.$viewModel, this.$attachment, this.$onAttached, 0));
                break;
            }
            default: {
                BitmapFactory.Options options = AttachmentFileUtils.bitmapOptions;
                AttachmentFileUtils.checkAttachmentType(this.$attachment, new AttachmentFileOpener(this.$openAttachment, 1), new AttachmentDeleteHandler(this.$viewModel, this.$attachment, this.$onAttached, 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
