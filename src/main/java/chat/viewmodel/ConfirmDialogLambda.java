/*
 * Draws a confirmation dialog for one of the holder's actions as a three-argument composable body
 * that takes a visibility flag, the composer and a changed-flag word. Each call either skips, when
 * the composer allows it, or hands AttachmentHelpers.showConfirmDialog a confirm callback. That
 * callback first calls holder.retry() and then an InvokeCallback, which ends in holder.onDismiss.
 * GroupSettingsContent builds four of these, with indices 0 to 3, one for each room action state.
 */
package chat.viewmodel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.attachments4.AttachmentHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ConfirmDialogLambda implements Function3 {

    public final ChatCallbacks holder;
    /**
     * Chooses the branch. Values 0, 1 and 2 have their own branches, and any other value takes the
     * last one, which passes 3 to InvokeCallback. The branches differ only in that InvokeCallback
     * index.
     */
    public final int index;

    public ConfirmDialogLambda(ChatCallbacks holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {


        if(index == 0){
            boolean showDialog = (Boolean) o1;
            Composer dialog = (Composer) o2;
            int i = ((Number) o3).intValue();
            int i2 = i;
            // When none of bits 1 to 3 of the incoming word are set, the composer decides: 4 if
            // showDialog differs from the last pass, 2 if it is the same. Example: i 16 with an
            // unchanged flag gives i2 18.
            if ((i & 14) == 0) {
                i2 = (i | (((ComposerImpl) dialog).changed(showDialog) ? 4 : 2));
            }
            // Skips only when the masked word is exactly 18 and the composer is skipping. With i2
            // 18 it can skip. With i2 20 (flag changed) the mask gives 16 and it draws. With i 0
            // the word becomes 2 and it always draws.
            if ((i2 & 91) == 18 && ((ComposerImpl) dialog).getSkipping()) {
                ((ComposerImpl) dialog).skipToGroupEnd();
            } else {
                // retry runs when the dialog is confirmed, not on every pass that draws it.
                InvokeCallback invoke = new InvokeCallback(this.holder, 0);
                Function0 onConfirm = () -> {
                    this.holder.retry();
                    return invoke.invoke();
                };
                // Only bits 1 to 3 of the word are forwarded, so i2 18 reaches the dialog as 2.
                AttachmentHelpers.showConfirmDialog(showDialog, onConfirm, dialog, i2 & 14);
            }
            return Unit.INSTANCE;
        }else if(index == 1) {
            boolean showDialog = (Boolean) o1;
            Composer dialog = (Composer) o2;
            int i = ((Number) o3).intValue();
            int i2 = i;
            if ((i & 14) == 0) {
                i2 = (i | (((ComposerImpl) dialog).changed(showDialog) ? 4 : 2));
            }
            if ((i2 & 91) == 18 && ((ComposerImpl) dialog).getSkipping()) {
                ((ComposerImpl) dialog).skipToGroupEnd();
            } else {
                InvokeCallback invoke = new InvokeCallback(this.holder, 1);
                Function0 onConfirm = () -> {
                    this.holder.retry();
                    return invoke.invoke();
                };
                AttachmentHelpers.showConfirmDialog(showDialog, onConfirm, dialog, i2 & 14);
            }
            return Unit.INSTANCE;
        }else if(index == 2){

            boolean showDialog = (Boolean) o1;
            Composer dialog = (Composer) o2;
            int i = ((Number) o3).intValue();
            int i2 = i;
            if ((i & 14) == 0) {
                i2 = (i | (((ComposerImpl) dialog).changed(showDialog) ? 4 : 2));
            }
            if ((i2 & 91) == 18 && ((ComposerImpl) dialog).getSkipping()) {
                ((ComposerImpl) dialog).skipToGroupEnd();
            } else {
                InvokeCallback invoke = new InvokeCallback(this.holder, 2);
                Function0 onConfirm = () -> {
                    this.holder.retry();
                    return invoke.invoke();
                };
                AttachmentHelpers.showConfirmDialog(showDialog, onConfirm, dialog, i2 & 14);
            }
            return Unit.INSTANCE;



        }else{


            boolean isVisible = (Boolean) o1;
            Composer c = (Composer) o2;
            int i = ((Number) o3).intValue();
            int i2 = i;
            if ((i & 14) == 0) {
                int bitToSet = ((ComposerImpl) c).changed(isVisible) ? 4 : 2;
                i2 = i | bitToSet;
            }
            if ((i2 & 0x5B) == 18 && ((ComposerImpl) c).getSkipping()) {
                ((ComposerImpl) c).skipToGroupEnd();
            } else {
                Function0 lambdaObject = new InvokeCallback(holder, 3);
                Function0 onConfirm = () -> {
                    holder.retry();
                    return lambdaObject.invoke();
                };
                AttachmentHelpers.showConfirmDialog(
                        isVisible,
                        onConfirm,
                        c,
                        i2 & 0x0E
                );
            }

            return Unit.INSTANCE;
        }

    }
}
