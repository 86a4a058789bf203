/*
 * Composable observer for a boolean flag and a selected string. A true flag shows the
 * FormNavigator. A non-null string calls onPasswordRequired, unless the view model's payslip list
 * has a password equal to ExportFormat.NO_PASSWORD's value with case ignored. It then dismisses,
 * passes the string to the view model's selection callback, resets payslip download state and
 * invokes onConfirm.
 */
package app.payslip.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.types.ExportFormat;

import app.navigation3.NavigationActions;

import strings.StringUtils2;

import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import forms.FormNavigator;

public final class PayslipPasswordCheck implements Function4 {
    public final FormNavigator dialogState;
    public final PayslipViewModel viewModel;
    public final Function0 onPasswordRequired;
    public final NavigationActions onConfirm;

    public PayslipPasswordCheck(FormNavigator formNavigator, PayslipViewModel payslipViewModel, Function0 function0, NavigationActions navigationActions) {
        this.dialogState = formNavigator;
        this.viewModel = payslipViewModel;
        this.onPasswordRequired = function0;
        this.onConfirm = navigationActions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        String str = (String) obj2;
        Composer composer = (Composer) obj3;
        int intValue = ((Number) obj4).intValue();
        int i;
        if ((intValue & 14) == 0) {
            i = (((ComposerImpl) composer).changed(booleanValue) ? 4 : 2) | intValue;
        } else {
            i = intValue;
        }
        // Fills the string's change bits (32 changed, 16 unchanged) only when the caller left mask
        // 112 empty.
        if ((intValue & 112) == 0) {
            i |= ((ComposerImpl) composer).changed(str) ? 32 : 16;
        }
        // Skips only when both arguments are reported unchanged and the composer is skipping;
        // otherwise both checks below run.
        if ((i & 731) == 146) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        FormNavigator formNavigator = this.dialogState;
        if (booleanValue) {
            formNavigator.show();
        }
        if (str != null) {
            PayslipViewModel payslipViewModel = this.viewModel;
            Payslip.PayslipList payslipList = payslipViewModel.getPayslipList();
            // ask for the password unless the payslip list is marked as having none
            if (!StringUtils2.equalsIgnoreCase(payslipList != null ? payslipList.getPayslipPassword() : null, ExportFormat.NO_PASSWORD.getValue(), true)) {
                // Runs before the dismiss and the selection update within the same pass.
                this.onPasswordRequired.invoke();
            }
            // Order from here: dismiss, record the selection, reset download state, and call
            // onConfirm last.
            formNavigator.dismiss();
            payslipViewModel.getOnSelectedValueChange().invoke(str);
            payslipViewModel.resetPayslipDownloadState();
            this.onConfirm.invoke();
        }
        return Unit.INSTANCE;
    }
}
