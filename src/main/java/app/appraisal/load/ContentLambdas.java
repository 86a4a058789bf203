/*
 * Holds the values the appraisal form screen captures and, when Compose runs it as a two-argument
 * composable body, draws the form content with them. It skips that call when the flag mask and the
 * composer say nothing changed. A shared static composable lambda wraps the list-selection body
 * held by ListSelectionContent.INSTANCE.
 */
package app.appraisal.load;

import android.content.Context;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.attachment.SessionStore;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * The appraisal form's content under its error frame (AppraisalFormScreen): its tabs and pages,
 * drawn by {@link AppraisalFormBodyKt#AppraisalFormContent}.
 */
public class ContentLambdas implements Function2<Composer, Integer, Unit> {
    /**
     * Built once when the class loads and shared by every caller; the wrapped body takes a
     * Boolean, a list, a composer and a flag mask.
     */
    public static final ComposableLambda contentLambda = new ComposableLambdaImpl(1642216927, false, ListSelectionContent.INSTANCE);

    private final SessionStore sessionStore;
    private final List<?> tabs;
    private final PagerState pagerState;
    private final MutableIntState selectedTab;
    private final MutableState appraisalState;
    private final Function0 onApprove;
    private final AppraisalViewModel viewModel;
    private final MutableState isSaveEnabledState;
    private final MutableState assignmentsState;
    private final Function0 onToggleMessageDialog;
    private final MutableState messageState;
    private final MutableState isLoadingState;
    private final Ref.BooleanRef submitted;
    private final Ref.ObjectRef approvalAction;
    private final Function0 onReject;
    private final CoroutineScope scope;
    private final Context context;

    /**
     * Stores each argument as given, with no copying or null checks; the MutableState objects stay
     * shared with the caller, so the content reads their current values each time it draws.
     */
    public ContentLambdas(SessionStore sessionStore, List<?> tabs, PagerState pagerState, MutableIntState selectedTab, MutableState appraisalState, Function0 onApprove, AppraisalViewModel viewModel, MutableState isSaveEnabledState, MutableState assignmentsState, Function0 onToggleMessageDialog, MutableState messageState, MutableState isLoadingState, Ref.BooleanRef submitted, Ref.ObjectRef approvalAction, Function0 onReject, CoroutineScope scope, Context context) {
        this.sessionStore = sessionStore;
        this.tabs = tabs;
        this.pagerState = pagerState;
        this.selectedTab = selectedTab;
        this.appraisalState = appraisalState;
        this.onApprove = onApprove;
        this.viewModel = viewModel;
        this.isSaveEnabledState = isSaveEnabledState;
        this.assignmentsState = assignmentsState;
        this.onToggleMessageDialog = onToggleMessageDialog;
        this.messageState = messageState;
        this.isLoadingState = isLoadingState;
        this.submitted = submitted;
        this.approvalAction = approvalAction;
        this.onReject = onReject;
        this.scope = scope;
        this.context = context;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The low flag bits tell Compose whether this body must run: with changed = 2, 2 & 11 = 2,
        // so if the composer is skipping, the group is jumped over and nothing is redrawn; with
        // changed = 3, 3 & 11 = 3 and the content always draws.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Passes the shared states, pager, scope and context straight through with a changed mask
        // of 0, leaving the callee to compare its arguments itself.
        AppraisalFormBodyKt.AppraisalFormContent(tabs, pagerState, selectedTab, appraisalState, viewModel, assignmentsState, onToggleMessageDialog, messageState, scope, context, composer, 0);
        return Unit.INSTANCE;
    }
}
