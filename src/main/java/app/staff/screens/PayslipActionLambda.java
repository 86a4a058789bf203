/*
 * Adapts six different screen composables to one two-argument composable function, so a caller can
 * hand a single lambda object to Compose. A constructor stores up to three captured values in
 * payload, target and callback, plus a kind tag. Later, invoke switches on kind, casts the three
 * values to the types that branch expects, and calls that composable with the composer. The
 * branches cover a user guide section, a wallet scaffold, transaction details, a payslip list
 * item, a swipeable notification and a payslip detail. The fields are final, so one instance can
 * be invoked on every recomposition.
 */
package app.staff.screens;

import app.chat.ui.SelectionUpdater;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.types.LocationType;

import android.content.Context;

import app.attachment.SessionStore;

import com.lordazo.features.notifications.domain.model.Notification;
import com.lordazo.features.staffmywallet.domain.model.Transaction;
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payroll;
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip;

import app.navigation3.NavAction;
import app.navigation3.NavigateAction2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.wallet.ui.WalletUiScreens;

import app.wallet.ui2.WalletComposeKt;

import app.timesheet.ui2.TimesheetUi;

import app.valdadex.ui.ValdaDexViewModel;

import notification.NotificationState;

import app.payslip.ui.PayslipListCallback;
import app.payslip.ui.PayrollDataState;

import payslip.ui.PayslipCheckToggle;
import payslip.ui.PayslipItemKt;

import approvalscreen.NotificationClickHandler;

import scope.CoroutineScopeHolder;

import lang.ChatCallbackHolder;

import material.ScreenContext;

import app.wallet.detail.TransactionDetailsKt;

import app.leave2.PayslipComposables;

public final class PayslipActionLambda implements Function2 {
    /**
     * Branch selector for invoke: 0 to 4 pick a named branch, and every other value, negative ones
     * included, falls to the payroll detail branch.
     */
    public final int kind;
    /**
     * The three captured values are typed Object because their real types depend on kind. Whoever
     * builds an instance must store objects that match the casts of the chosen branch, or invoke
     * throws ClassCastException.
     */
    public final Object payload;
    public final Object target;
    public final Object callback;

    /**
     * Fixes kind to 4, so invoke renders the swipeable notification with this notification, its
     * state and its click handler.
     */
    public PayslipActionLambda(SessionStore sessionStore, CoroutineScopeHolder coroutineScopeHolder, Notification notification, NotificationState notificationState, NotificationClickHandler onClick, int i) {
        this.kind = 4;
        this.payload = notification;
        this.target = notificationState;
        this.callback = onClick;
    }

    /**
     * General constructor where the caller supplies kind. For example, kind 3 requires payload to
     * be a Payslip.PayslipList, target a PayslipListCallback and callback a PayslipCheckToggle.
     */
    public PayslipActionLambda(Object payload, Object target, ChatCallbackHolder chatCallbackHolder, int i, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.callback = chatCallbackHolder;
    }

    /**
     * Fixes kind to 2, so the context, transaction and dismiss callback are later passed to
     * showTransactionDetails.
     */
    public PayslipActionLambda(Modifier modifier2, Context context, Transaction transaction, Function1 function1, int i) {
        this.kind = 2;
        this.payload = context;
        this.target = transaction;
        this.callback = function1;
    }

    /**
     * Compose calls this with the composer and a changed-flags value, and it returns Unit after
     * delegating. Each branch passes its own fixed flag constant through updateChangedFlags
     * instead of the received value.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                ScreenContext context = (ScreenContext) this.payload;
                LocationType navScope = (LocationType) this.target;
                NavAction onBackClick = (NavAction) this.callback;
                Composer composer = (Composer) composerObject;
                // The changed value is dereferenced only so that a null fails here with
                // NullPointerException; the value itself is not forwarded.
                changedObject.getClass();
                WalletUiScreens.UserGuideSection(context, navScope, onBackClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ScreenContext context2 = (ScreenContext) this.payload;
                ValdaDexViewModel viewModel = (ValdaDexViewModel) this.target;
                NavigateAction2 navigate = (NavigateAction2) this.callback;
                Composer composer2 = (Composer) composerObject;
                changedObject.getClass();
                WalletComposeKt.WalletScaffold(context2, viewModel, navigate, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(65));
                return Unit.INSTANCE;
            case 2:
                Context context3 = (Context) this.payload;
                Transaction transaction = (Transaction) this.target;
                Function1 onDismiss = (Function1) this.callback;
                Composer composer3 = (Composer) composerObject;
                changedObject.getClass();
                TransactionDetailsKt.showTransactionDetails(context3, transaction, onDismiss, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3649));
                return Unit.INSTANCE;
            case 3:
                Payslip.PayslipList payslipList = (Payslip.PayslipList) this.payload;
                PayslipListCallback payslipListCallback = (PayslipListCallback) this.target;
                PayslipCheckToggle payslipCheckToggle = (PayslipCheckToggle) this.callback;
                Composer composer4 = (Composer) composerObject;
                changedObject.getClass();
                PayslipItemKt.PayslipItem(payslipList, payslipListCallback, payslipCheckToggle, composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(65));
                return Unit.INSTANCE;
            case 4:
                Notification item = (Notification) this.payload;
                NotificationState state = (NotificationState) this.target;
                NotificationClickHandler onClick = (NotificationClickHandler) this.callback;
                Composer composer5 = (Composer) composerObject;
                changedObject.getClass();
                TimesheetUi.SwipeableNotification(item, state, onClick, composer5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(4097));
                return Unit.INSTANCE;
            // Reached for kind 5 and for any value outside 0 to 4.
            default:
                Payroll payslip = (Payroll) this.payload;
                PayrollDataState data = (PayrollDataState) this.target;
                SelectionUpdater onBackPressed = (SelectionUpdater) this.callback;
                Composer composer6 = (Composer) composerObject;
                changedObject.getClass();
                PayslipComposables.PayslipDetail(payslip, data, onBackPressed, composer6, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(65));
                return Unit.INSTANCE;
        }
    }
}
