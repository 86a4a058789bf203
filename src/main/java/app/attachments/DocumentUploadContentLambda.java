/*
 * Captures every input that UiHelpers.attachmentsSection needs, so the call can run later as a
 * two-argument composable function. invoke takes the Composer as its first argument and a Number
 * as its second. It forwards the twelve captured values, that composer, and a fixed changed-flags
 * value produced by updateChangedFlags. All fields are final, so each invocation passes the same
 * references again.
 */
package app.attachments;

import app.ui.callbacks.AssignmentInputHandler;
import app.ui.callbacks.LambdaAction;
import app.ui.callbacks.MultiActionLambda;

import app.claims.actions.MultiLambda;

import g0.B0;

import androidx.compose.runtime.Composer;

import app.ui.util3.UiHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DocumentUploadContentLambda implements Function2 {
    public final boolean firstFlag;
    public final B0 state;
    public final MultiLambda selectCallback;
    public final MultiActionLambda attachmentAction;
    public final boolean secondFlag;
    public final String firstText;
    public final String secondText;
    public final boolean thirdFlag;
    public final String thirdText;
    public final List items;
    public final LambdaAction action;
    public final AssignmentInputHandler inputHandler;

    /**
     * The two callbacks come near the end of the parameter list, after inputHandler, so a caller
     * building this by position must place them there rather than in field declaration order.
     */
    public DocumentUploadContentLambda(boolean z, B0 state, boolean z2, String str, String str2, boolean z3, String str3, List list, LambdaAction lambdaAction, AssignmentInputHandler assignmentInputHandler, MultiLambda multiLambda, MultiActionLambda multiActionLambda, int i) {
        this.firstFlag = z;
        this.state = state;
        this.secondFlag = z2;
        this.firstText = str;
        this.secondText = str2;
        this.thirdFlag = z3;
        this.thirdText = str3;
        this.items = list;
        this.action = lambdaAction;
        this.inputHandler = assignmentInputHandler;
        this.selectCallback = multiLambda;
        this.attachmentAction = multiActionLambda;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException if the caller passes anything other than a Composer
        // first and a Number second.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Argument order must match attachmentsSection: the two callbacks follow inputHandler, and
        // 134218113 goes through J0.ComposeCalls.a0.
        UiHelpers.attachmentsSection(this.firstFlag, this.state, this.secondFlag, this.firstText, this.secondText, this.thirdFlag, this.thirdText, this.items, this.action, this.inputHandler, this.selectCallback, this.attachmentAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(134218113));
        return Unit.INSTANCE;
    }
}
