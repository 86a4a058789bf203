/*
 * Reacts to a boolean and a possibly null Voucher, passed with a Composer and a flag word, on
 * behalf of a VoucherDetailsActions controller and a ClickActionHandler. A true boolean runs the
 * controller's context action. A false boolean with a voucher marks the controller handled, sends
 * a localized message to the handler and resets a state holder on the controller's
 * VoucherViewModel to a new UIState. Variant 0 uses the claimed-reward string and the claim state,
 * and any other variant uses the redeemed-reward string and the redeem state.
 */
package zalretix.ui;

import com.lordazo.R;
import com.lordazo.features.zalretix.domain.model.Voucher;
import com.lordazo.features.core.domain.model.UIState;

import voucheractions.VoucherDetailsActions;

import app.ui.callbacks.ClickActionHandler;
import contextholder.ContextHolderAction;
import app.util2.CommonHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class VoucherContent implements Function4 {
    public final int variant;
    public final VoucherDetailsActions controller;
    public final ClickActionHandler handler;

    public VoucherContent(VoucherDetailsActions controller, ClickActionHandler handler, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object bool, Object voucher, Object composer, Object bitmask) {
        switch (variant) {
            case 0: {
                boolean booleanValue = ((Boolean) bool).booleanValue();
                Voucher voucherItem = (Voucher) voucher;
                androidx.compose.runtime.Composer composerVal = (androidx.compose.runtime.Composer) composer;
                int bitmaskValue = ((Number) bitmask).intValue();
                int changedBits = bitmaskValue;
                // Each parameter has its own slot: bits under 14 for the boolean and under 112 for
                // the voucher. An empty slot is filled from the composer, with 4 or 2 for the
                // boolean and 32 or 16 for the voucher.
                if ((bitmaskValue & 14) == 0) {
                    changedBits |= ((androidx.compose.runtime.ComposerImpl) composerVal).changed(booleanValue) ? 4 : 2;
                }
                if ((bitmaskValue & 112) == 0) {
                    changedBits |= ((androidx.compose.runtime.ComposerImpl) composerVal).changed(voucherItem) ? 32 : 16;
                }
                // A caller flag of 128 with both values unchanged becomes 128 | 2 | 16 = 146,
                // which passes the test and may skip; if the voucher changed, the word is 162 and
                // the body runs.
                if ((changedBits & 731) == 146 && ((androidx.compose.runtime.ComposerImpl) composerVal).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composerVal).skipToGroupEnd();
                } else {
                    VoucherDetailsActions controllerVal = this.controller;
                    if (booleanValue) {
                        // The context action is cast to ContextHolderAction before invoking; this
                        // branch and the next never both run, since they test opposite values of
                        // the boolean.
                        ContextHolderAction contextHolderAction = (ContextHolderAction) controllerVal.contextAction;
                        contextHolderAction.invoke();
                    }
                    // A false boolean with a null voucher does nothing.
                    if (!booleanValue && voucherItem != null) {
                        // markHandled runs first, then the resource string is looked up with the
                        // current Composer and passed to the handler.
                        controllerVal.markHandled();
                        androidx.compose.runtime.Composer abc = composerVal;
                        ClickActionHandler handlerVal = this.handler;
                        String actionResult = CommonHelpers.getStringResource(abc, R.string.candidatereward_claimed_reward);
                        handlerVal.invoke(actionResult);
                        VoucherViewModel viewModel = controllerVal.viewModel;
                        // Replacing the claim state with a new UIState is the last step; the
                        // redeem branch below does the same with getRedeemState().
                        viewModel.getClaimState().setValue(new UIState());
                    }
                }
                return Unit.INSTANCE;
            }
            // Mirrors variant 0 step for step; only the string resource and the state holder
            // differ.
            default: {
                boolean booleanValue = ((Boolean) bool).booleanValue();
                Voucher voucherItem = (Voucher) voucher;
                androidx.compose.runtime.Composer composerVal = (androidx.compose.runtime.Composer) composer;
                int bitmaskValue = ((Number) bitmask).intValue();
                int changedBits = bitmaskValue;
                if ((bitmaskValue & 14) == 0) {
                    changedBits |= ((androidx.compose.runtime.ComposerImpl) composerVal).changed(booleanValue) ? 4 : 2;
                }
                if ((bitmaskValue & 112) == 0) {
                    changedBits |= ((androidx.compose.runtime.ComposerImpl) composerVal).changed(voucherItem) ? 32 : 16;
                }
                if ((changedBits & 731) == 146 && ((androidx.compose.runtime.ComposerImpl) composerVal).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composerVal).skipToGroupEnd();
                } else {
                    VoucherDetailsActions controllerVal = this.controller;
                    if (booleanValue) {
                        ContextHolderAction contextHolderAction = (ContextHolderAction) controllerVal.contextAction;
                        contextHolderAction.invoke();
                    }
                    if (!booleanValue && voucherItem != null) {
                        controllerVal.markHandled();
                        androidx.compose.runtime.Composer abc = composerVal;
                        ClickActionHandler handlerVal = this.handler;
                        String actionResult = CommonHelpers.getStringResource(abc, R.string.candidatereward_redeemed_reward);
                        handlerVal.invoke(actionResult);
                        VoucherViewModel viewModel = controllerVal.viewModel;
                        viewModel.getRedeemState().setValue(new UIState());
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
