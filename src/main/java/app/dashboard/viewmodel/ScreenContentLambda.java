/*
 * Re-enters one of three composables with arguments captured at construction, acting as a
 * two-argument Compose callback that takes a Composer and a changed mask. Each constructor fixes
 * the variant and stores its arguments in five untyped fields plus one int. invoke casts them back
 * to the types that constructor stored, so the variant and the field contents match. Variant 0
 * calls MainScaffold, 1 calls QuizContent.QuizBody and 2 calls AsyncImagePainterCall.a, and every
 * branch returns Unit.INSTANCE.
 */
package app.dashboard.viewmodel;

import android.content.Context;

import androidx.lifecycle.y_2;

import app.attachment.SessionStore;
import app.candidate.ui2.ActionInvoker;
import app.quiz.ui.QuizContent;
import app.training.course.DispatchFunction1;

import W0.c_2;
import androidx.compose.ui.Modifier;

import com.lordazo.features.stafftraining.domain.Quiz;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.ScaffoldState;

import t1.j;

import androidx.compose.runtime.Composer;

import app.util.AppComposablesKt;

public final class ScreenContentLambda implements Function2 {
    // selects which of the merged lambda bodies runs
    public final int variant;
    /**
     * Shared slots whose meaning depends on the variant. For example, firstArg is a Context in
     * variant 0, a Modifier in 1 and an i4.q_2 in 2.
     */
    public final Object firstArg, secondArg, thirdArg, fourthArg, fifthArg;
    /**
     * Variant 0 uses this as the caller's changed mask. Variant 1 passes it to QuizBody as a plain
     * argument. Variant 2 passes it through updateChangedFlags as the last argument.
     */
    public final int intArg;

    public ScreenContentLambda(Modifier modifier, SessionStore session, Quiz quiz, int intArg, DispatchFunction1 onDispatch, ActionInvoker actionInvoker, int flags) {
        this.variant = 1;
        this.firstArg = modifier;
        this.secondArg = session;
        this.thirdArg = quiz;
        this.intArg = intArg;
        this.fourthArg = onDispatch;
        this.fifthArg = actionInvoker;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Context context = (Context) this.firstArg;
                y_2 journeyRouter = (y_2) this.secondArg;
                ScaffoldState snackbarHostState = (ScaffoldState) this.thirdArg;
                DetailContent children = (DetailContent) this.fourthArg;
                ClaimState actionViewModel = (ClaimState) this.fifthArg;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Sets bit 0 of the stored mask, then normalizes it with updateChangedFlags before
                // handing it to MainScaffold.
                int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1);
                AppComposablesKt.MainScaffold(context, journeyRouter, snackbarHostState, children, actionViewModel, composer, updatedChanged);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier = (Modifier) this.firstArg;
                SessionStore session = (SessionStore) this.secondArg;
                Quiz quiz = (Quiz) this.thirdArg;
                DispatchFunction1 onDispatch = (DispatchFunction1) this.fourthArg;
                ActionInvoker actionInvoker = (ActionInvoker) this.fifthArg;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Uses the constant 577 as the mask instead of a stored one, so QuizBody gets the
                // same flags whatever intArg holds.
                int quizChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(577);
                QuizContent.QuizBody(modifier, session, quiz, this.intArg, onDispatch, actionInvoker, composer2, quizChanged);
                return Unit.INSTANCE;
            default:
                i4.q_2 journeyRouter2 = (i4.q_2) this.firstArg;
                Modifier castToSender = (Modifier) this.secondArg;
                Function1 onUpdate = (Function1) this.thirdArg;
                c_2 bindViewHolder = (c_2) this.fourthArg;
                j snackbarHostState2 = (j) this.fifthArg;
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // This mask is also a constant, while intArg feeds the separate trailing flags
                // argument.
                int imageChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1573297);
                i4.AsyncImagePainterCall.a(journeyRouter2, castToSender, onUpdate, bindViewHolder, snackbarHostState2, composer3, imageChanged, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg));
                return Unit.INSTANCE;
        }
    }

    public ScreenContentLambda(Context context, y_2 node, ScaffoldState hostState, DetailContent detailContent, ClaimState claimState, int changed) {
        this.variant = 0;
        this.firstArg = context;
        this.secondArg = node;
        this.thirdArg = hostState;
        this.fourthArg = detailContent;
        this.fifthArg = claimState;
        this.intArg = changed;
    }

    public ScreenContentLambda(i4.q_2 staffRoutes, Modifier modifier, Function1 function1, c_2 alignmentSpec, j scaffoldState, int flags, int changed) {
        this.variant = 2;
        this.firstArg = staffRoutes;
        this.secondArg = modifier;
        this.thirdArg = function1;
        this.fourthArg = alignmentSpec;
        this.fifthArg = scaffoldState;
        this.intArg = changed;
    }
}
