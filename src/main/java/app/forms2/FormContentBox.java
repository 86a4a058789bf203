/*
 * Composes the form screen's content inside AppHelpers.ContentBox. The constructor keeps eighteen
 * values in fields, several of them typed only as Object. Each invoke with a Composer either
 * builds FormScreenContent from those values, cast back in constructor order, or skips the group.
 */
package app.forms2;

import android.content.Context;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.attachment.SessionStore;
import app.chat2.ChatAction;
import app.form.RerouteViewModel;
import app.logging.AppHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * app.leave.LeaveScreenLambda's kind 2, moved out whole (its other kinds are left out for want of the leave and
 * claim screens' pieces): the form screen's content, the form's tabs, pages and action bar
 * (FormScreenContent) in a frame that the keyboard pushes up. The fields keep LeaveScreenLambda's
 * names; the casts in invoke give their types.
 */
public final class FormContentBox implements Function2 {
    public final Function0 onBack;
    public final Function0 onRetry;
    public final MutableState loadingState;
    public final MutableState refreshingState;
    public final MutableState pendingState;
    public final MutableState dialogState;
    public final List items;
    public final PagerState listState;
    public final MutableIntState filter;
    /**
     * Stored as Object, but the constructor only ever writes a String here, and invoke casts it
     * back to String.
     */
    public final Object detail;
    public final Function0 onApprove;
    /**
     * Holds the ChatAction that was passed in; invoke hands it to FormScreenContent as a
     * Function0.
     */
    public final Object sheet;
    public final MutableState showDialog;
    public final Object viewModel;
    public final Object dateState;
    public final Object claimState;
    public final Object showSnackbar;
    public final Object scope;

    /**
     * The parameters run in the same order as FormScreenContent's arguments in invoke, so a new
     * value goes at the same position in both places. Names do not follow types (viewModel gets a
     * String, dateState the view model), so position decides where each value lands.
     */
    public FormContentBox(String detail, ChatAction sheet, List items, PagerState listState, MutableIntState filter, SessionStore scope, RerouteViewModel dateState, MutableState loadingState, MutableState refreshingState, MutableState pendingState, Context claimState, Function0 onBack, kotlinx.coroutines.CoroutineScope showSnackbar, MutableState dialogState, Function0 onRetry, Function0 onApprove, String viewModel, MutableState showDialog) {
        this.detail = detail;
        this.sheet = sheet;
        this.items = items;
        this.listState = listState;
        this.filter = filter;
        this.scope = scope;
        this.dateState = dateState;
        this.loadingState = loadingState;
        this.refreshingState = refreshingState;
        this.pendingState = pendingState;
        this.claimState = claimState;
        this.onBack = onBack;
        this.showSnackbar = showSnackbar;
        this.dialogState = dialogState;
        this.onRetry = onRetry;
        this.onApprove = onApprove;
        this.viewModel = viewModel;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer it3 = (Composer) obj;
        // The group is skipped only when the masked change flags equal 2 and the composer is
        // skipping; otherwise the content is composed again.
        if ((((Number) changed).intValue() & 11) != 2 || !((ComposerImpl) it3).getSkipping()) {
            // FormScreenContent is rebuilt from the fields on each run and passed, under the key
            // -582987713, as ContentBox's content.
            AppHelpers.ContentBox(null, (kotlin.jvm.functions.Function3) R0.ComposableLambdaCalls.rememberComposableLambda(-582987713, new FormScreenContent((String) this.detail, (Function0) this.sheet, this.items, this.listState, this.filter, (SessionStore) this.scope, (RerouteViewModel) this.dateState, this.loadingState, this.refreshingState, this.pendingState, (Context) this.claimState, this.onBack, (kotlinx.coroutines.CoroutineScope) this.showSnackbar, this.dialogState, this.onRetry, this.onApprove, (String) this.viewModel, this.showDialog), it3), it3, 48, 1);
        } else {
            ((ComposerImpl) it3).skipToGroupEnd();
        }
        // Function2 needs an Object result, so Unit is returned.
        return Unit.INSTANCE;
    }
}
