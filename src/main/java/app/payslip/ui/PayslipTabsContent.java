/*
 * Composable content that builds two tab pages and passes them, with the years list, pager state
 * and scrollState action, to TabbedPager. The first page is a PayslipYearContent built from the
 * view model, selectedYearState, tabIndexState, context and onClose. The second page is a
 * ScreenContentLambda with code 8 that shares the view model, selectedYearState, showPasswordState
 * and context. Both pages go through ComposableLambdas.rememberLambda, each with its own key.
 */
package app.payslip.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import app.ui.recompose.ComposableLambda;
import app.ui.recompose.ComposableLambdas;

import androidx.compose.foundation.pager.PagerState;
import app.dispatch.ScreenContentLambda;
import app.pager.TabbedPagerKt;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PayslipTabsContent implements Function2 {
    public final List years;
    public final PagerState pagerState;
    public final PayslipTabSelectAction scrollState;
    public final PayslipViewModel viewModel;
    public final MutableState selectedYearState;
    public final MutableState tabIndexState;
    public final Context context;
    public final Function0 onClose;
    public final MutableState showPasswordState;

    public PayslipTabsContent(List list, PagerState formState, PayslipTabSelectAction launchOnIndexAction, PayslipViewModel payslipViewModel, MutableState mutableState, MutableState mutableState2, Context context, Function0 function0, MutableState mutableState3) {
        this.years = list;
        this.pagerState = formState;
        this.scrollState = launchOnIndexAction;
        this.viewModel = payslipViewModel;
        this.selectedYearState = mutableState;
        this.tabIndexState = mutableState2;
        this.context = context;
        this.onClose = function0;
        this.showPasswordState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        // Skips only when the masked change bits equal 2 and the composer reports skipping.
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer2;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        MutableState mutableState = this.tabIndexState;
        Function0 function0 = this.onClose;
        PayslipViewModel payslipViewModel = this.viewModel;
        MutableState mutableState2 = this.selectedYearState;
        Context context = this.context;
        // selectedYearState and tabIndexState fill PayslipYearContent's second and third slots,
        // which it reads as UIState values.
        ComposableLambda yearContentLambda = ComposableLambdas.rememberLambda(
                -12876369,
                new PayslipYearContent(payslipViewModel, mutableState2, mutableState, context, function0),
                composer2);
        MutableState mutableState3 = this.showPasswordState;
        PayslipViewModel payslipViewModel2 = this.viewModel;
        // Array order fixes page order: the year content first, then the ScreenContentLambda page.
        Function2[] function2Arr = {yearContentLambda, ComposableLambdas.rememberLambda(
                -572451250,
                new ScreenContentLambda(payslipViewModel2, this.selectedYearState, mutableState3, context, 8),
                composer2)};
        // The scrollState field, a PayslipTabSelectAction, is TabbedPager's fourth argument; the
        // other constants are passed as given.
        TabbedPagerKt.TabbedPager(this.years, this.pagerState, false, this.scrollState, function2Arr, composer2, 512, 51);
        return Unit.INSTANCE;
    }
}
