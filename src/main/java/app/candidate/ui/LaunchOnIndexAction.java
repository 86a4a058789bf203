/*
 * A one-argument callback that turns the number it receives into an int. It then launches a
 * coroutine on the stored scope with the stored PagerState and that int. kind chooses the body: 0
 * SwitchPageCoroutine, 1 PagerLoadCoroutine, 2 PageLoadCoroutine, 3 PayslipFetchContinuation, 4
 * ScrollToPageEffect, and any other value, negative ones included, AnimateToItemLambda. Every
 * launch uses an empty extra context and default start, so the body is scheduled at once. The call
 * returns Unit without waiting for it.
 */
package app.candidate.ui;

import androidx.compose.foundation.pager.PagerState;

import app.gallery.PagerLoadCoroutine;

import app.pager.coroutines.PageLoadCoroutine;

import app.payslip.ui.PayslipFetchContinuation;

import features.notifications.ui.AnimateToItemLambda;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import payslip.ui.ScrollToPageEffect;

public final class LaunchOnIndexAction implements Function1 {
    public final int kind;
    public final e_2 scope;
    public final PagerState state;

    public LaunchOnIndexAction(int i, e_2 coroutineScope, PagerState formState) {
        this.kind = i;
        this.scope = coroutineScope;
        this.state = formState;
    }

    public final Object invoke(Object obj) {
        // The argument must be a Number or the cast throws. Example: Integer 3 gives 3, while a
        // Long outside the int range is truncated by intValue.
        int intValue = ((Number) obj).intValue();
        int i = this.kind;
        PagerState formState = this.state;
        e_2 coroutineScope = this.scope;
        switch (i) {
            case 0:
                SwitchPageCoroutine block = new SwitchPageCoroutine(formState, intValue, null);
                // launch returns right away, so any page change happens later on the scope, not
                // within this call.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
                return Unit.INSTANCE;
            case 1:
                PagerLoadCoroutine block2 = new PagerLoadCoroutine(formState, intValue, null);
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block2);
                return Unit.INSTANCE;
            case 2:
                PageLoadCoroutine block3 = new PageLoadCoroutine(formState, intValue, null);
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block3);
                return Unit.INSTANCE;
            case 3:
                PayslipFetchContinuation block4 = new PayslipFetchContinuation(formState, intValue, null);
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block4);
                return Unit.INSTANCE;
            case 4:
                ScrollToPageEffect block5 = new ScrollToPageEffect(formState, intValue, null);
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block5);
                return Unit.INSTANCE;
            default:
                AnimateToItemLambda block6 = new AnimateToItemLambda(formState, intValue, null);
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block6);
                return Unit.INSTANCE;
        }
    }
}
