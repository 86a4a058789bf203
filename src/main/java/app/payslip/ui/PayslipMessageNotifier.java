/*
 * Two composable observers selected by kind, each taking a boolean flag and a result value. When
 * the flag is true they show the FormNavigator. When the result is non-null they dismiss it, pass
 * a string resource to onMessage and reset the matching email state on the view model. Kind 0
 * takes a single Message and resets the payslip email state; any other kind takes a List and
 * resets the payroll email state.
 */
package app.payslip.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.share.ContextTextAction;
import app.util2.CommonHelpers;

import com.lordazo.features.core.domain.model.Message;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import forms.FormNavigator;

public final class PayslipMessageNotifier implements Function4 {
    public final int kind;
    public final FormNavigator dialogState;
    public final ContextTextAction onMessage;
    public final PayslipViewModel viewModel;

    public PayslipMessageNotifier(FormNavigator formNavigator, ContextTextAction onMessage, PayslipViewModel payslipViewModel, int i) {
        this.kind = i;
        this.dialogState = formNavigator;
        this.onMessage = onMessage;
        this.viewModel = payslipViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Message message = (Message) obj2;
                Composer composer = (Composer) obj3;
                int intValue = ((Number) obj4).intValue();
                int i2;
                // Change bits are filled only where the caller left them 0: 4 or 2 for the flag
                // (mask 14), 32 or 16 for the message (mask 112).
                if ((intValue & 14) == 0) {
                    i2 = (((ComposerImpl) composer).changed(booleanValue) ? 4 : 2) | intValue;
                } else {
                    i2 = intValue;
                }
                if ((intValue & 112) == 0) {
                    i2 |= ((ComposerImpl) composer).changed(message) ? 32 : 16;
                }
                // A changed flag or message clears bit 2 or 16, so the masked value cannot equal
                // 146 and the body runs; skipping also requires getSkipping.
                if ((i2 & 731) == 146 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    FormNavigator formNavigator = this.dialogState;
                    // The two checks are independent: a true flag with a non-null message shows
                    // and then dismisses in the same pass.
                    if (booleanValue) {
                        formNavigator.show();
                    }
                    if (message != null) {
                        formNavigator.dismiss();
                        this.onMessage.invoke(CommonHelpers.getStringResource(composer, 2131953191));
                        // The reset follows the notification; until the message becomes null, each
                        // composition that runs this body repeats dismiss, notify and reset.
                        this.viewModel.resetPayslipEmailState();
                    }
                }
                return Unit.INSTANCE;
            default:
                // This branch ignores the change bits and never skips, so its checks run on every
                // composition.
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                List list = (List) obj2;
                Composer composer2 = (Composer) obj3;
                ((Number) obj4).intValue();
                FormNavigator formNavigator2 = this.dialogState;
                if (booleanValue2) {
                    formNavigator2.show();
                }
                // Same steps as kind 0, but keyed on a non-null list and with a different string
                // resource and reset.
                if (list != null) {
                    formNavigator2.dismiss();
                    this.onMessage.invoke(CommonHelpers.getStringResource(composer2, 2131953190));
                    this.viewModel.resetPayrollEmailState();
                }
                return Unit.INSTANCE;
        }
    }
}
