/*
 * Drives AttachmentHelpers.showConfirmDialog for a VoucherDetailsActions controller, taking a
 * boolean, a Composer and a flag word on each call. Both variants mark the controller handled and
 * pass the boolean with an ActionCallback; variant 0 builds the callback with 1 and any other
 * variant with 2, and ActionCallback handles both by invoking the menu action.
 */
package zalretix.ui;

import voucheractions.VoucherDetailsActions;

import app.attachments4.AttachmentHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ToggleContent implements Function3 {
    public final int variant;
    public final VoucherDetailsActions controller;

    public ToggleContent(VoucherDetailsActions controller, int variant) {
        this.variant = variant;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object bool, Object composer, Object bitmask) {
        switch (variant) {
            case 0: {
                boolean booleanValue = ((Boolean) bool).booleanValue();
                androidx.compose.runtime.Composer composerVal = (androidx.compose.runtime.Composer) composer;
                int bitmaskValue = ((Number) bitmask).intValue();
                int changedBits = bitmaskValue;
                // When the caller's bits under 14 say nothing about the boolean, the composer is
                // asked whether it changed, and 4 for changed or 2 for same is added.
                if ((bitmaskValue & 14) == 0) {
                    changedBits |= ((androidx.compose.runtime.ComposerImpl) composerVal).changed(booleanValue) ? 4 : 2;
                }
                // Skips only when the masked bits equal 18 and the composer is skipping; a caller
                // flag of 16 with an unchanged boolean gives 16 | 2 = 18 and may skip, while a
                // changed boolean gives 20 and draws.
                if ((changedBits & 91) == 18 && ((androidx.compose.runtime.ComposerImpl) composerVal).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composerVal).skipToGroupEnd();
                } else {
                    VoucherDetailsActions controllerVal = this.controller;
                    // markHandled runs on every call that is not skipped, before the dialog call.
                    controllerVal.markHandled();
                    ActionCallback callback = new ActionCallback(controllerVal, 1);
                    // Only the boolean's slot, changedBits & 14, is forwarded as the dialog's flag
                    // word.
                    AttachmentHelpers.showConfirmDialog(booleanValue, callback, composerVal, changedBits & 14);
                }
                return Unit.INSTANCE;
            }
            // Same as variant 0 except for the callback variant, 2 rather than 1.
            default: {
                boolean booleanValue = ((Boolean) bool).booleanValue();
                androidx.compose.runtime.Composer composerVal = (androidx.compose.runtime.Composer) composer;
                int bitmaskValue = ((Number) bitmask).intValue();
                int changedBits = bitmaskValue;
                if ((bitmaskValue & 14) == 0) {
                    changedBits |= ((androidx.compose.runtime.ComposerImpl) composerVal).changed(booleanValue) ? 4 : 2;
                }
                if ((changedBits & 91) == 18 && ((androidx.compose.runtime.ComposerImpl) composerVal).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composerVal).skipToGroupEnd();
                } else {
                    VoucherDetailsActions controllerVal = this.controller;
                    controllerVal.markHandled();
                    ActionCallback callback = new ActionCallback(controllerVal, 2);
                    AttachmentHelpers.showConfirmDialog(booleanValue, callback, composerVal, changedBits & 14);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
