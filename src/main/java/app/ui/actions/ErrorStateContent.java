/*
 * Two-argument composable body that draws either a pull-to-refresh wrapper or an error container
 * around it, chosen by kind. The default kind reads the UIState from stateHolder, picks the error
 * message, and passes ErrorContainer a CallbackInvoker, a reload action and, as content, a new
 * kind-0 instance sharing the same holder, text, stateHolder and intState. Kind 0 draws
 * PullRefreshContainer with the refreshing flag from the same UIState. stateHolder.payload must
 * hold a UIState before invoke.
 */
package app.ui.actions;

import android.support.v4.media.session.SharedComposables;

import app.callbacks.ScreenLambda;

import app.camera.support.ObjectHolder;

import app.home.ui.HomeScreenKt;

import app.runtime.DataHolder;

import app.ui.util2.ComposeAndroidUtils;

import com.lordazo.features.core.domain.model.UIState;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import util.ArrayUtils;

public final class ErrorStateContent implements Function2 {
    /**
     * 0 gives the pull-refresh content; any other number gives the error wrapper.
     */
    public final int kind;
    public final DataHolder holder;
    public final String text;
    public final ObjectHolder stateHolder;
    public final MutableIntState intState;

    public ErrorStateContent(ObjectHolder objectHolder, DataHolder dataHolder, String str, MutableIntState intState, int i) {
        this.kind = i;
        this.stateHolder = objectHolder;
        this.holder = dataHolder;
        this.text = str;
        this.intState = intState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                // With flags 2 (2 & 11 = 2) and a skipping composer the group is skipped; flags 3
                // give 3 & 11 = 3 and force composition.
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ObjectHolder objectHolder = this.stateHolder;
                    // The TextSetterAction of kind 1 passed as the refresh action calls
                    // holder.startLoading with text, a null text becoming an empty string.
                    HomeScreenKt.PullRefreshContainer(null, ArrayUtils.unwrapBoolean(new boolean[]{((UIState) objectHolder.payload).isRefreshing()}), new TextSetterAction(this.holder, this.text, 1), R0.ComposableLambdaCalls.rememberComposableLambda(1813271085, new ScreenLambda(5, objectHolder, this.intState), composer), composer, 3072, 1);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                ObjectHolder objectHolder2 = this.stateHolder;
                // The cast runs before the skip check, so payload must be a UIState even on
                // skipped passes.
                UIState uIState = (UIState) objectHolder2.payload;
                ComposerImpl composerImpl2;
                if ((intValue & 11) == 2 && (composerImpl2 = (ComposerImpl) composer2).getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    boolean unwrapBoolean = ArrayUtils.unwrapBoolean(new boolean[]{uIState.getHasError()});
                    // The second ErrorContainer argument is ArrayUtils.arrayContains over the
                    // error code and 401.
                    boolean arrayContains = ArrayUtils.arrayContains(new int[]{uIState.getErrorCode()}, 401);
                    String[] strArr = {uIState.getErrorMessage()};
                    String str = strArr[0];
                    // Message choice: a null or empty message gives the generic text; one that
                    // matchesIgnoreCase reports as "timeout" gives the timeout text; anything else
                    // is shown as it is.
                    if (str == null) {
                        str = "";
                    }
                    if (str.length() > 0) {
                        if (ComposeAndroidUtils.matchesIgnoreCase(strArr[0], "timeout")) {
                            str = "Timeout due to internet loading speed. Please refresh and try again";
                        } else {
                            str = strArr[0];
                            if (str == null) {
                                str = "";
                            }
                        }
                    } else {
                        str = "An error occurred. Please try again";
                    }
                    DataHolder dataHolder = this.holder;
                    // CallbackInvoker of kind 1 runs holder.tertiary, and TextSetterAction of kind
                    // 0 calls holder.startLoading(text).
                    SharedComposables.ErrorContainer(unwrapBoolean, arrayContains, str, new CallbackInvoker(dataHolder, 1), null, new TextSetterAction(dataHolder, this.text, 0), R0.ComposableLambdaCalls.rememberComposableLambda(540828589, new ErrorStateContent(objectHolder2, dataHolder, this.text, this.intState, 0), composer2), composer2, 1572864, 16);
                }
                return Unit.INSTANCE;
        }
    }
}
