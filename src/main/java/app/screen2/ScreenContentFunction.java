/*
 * Captures every argument of MyWalletScreenKt.WalletScreen so that calling invoke with a Composer
 * composes the screen again with the same inputs. invoke ignores the value of the incoming changed
 * argument. It passes flags1 with its lowest bit set, and flags2 unchanged, through
 * updateChangedFlags, then returns Unit.
 */
package app.screen2;

import androidx.compose.runtime.Composer;


import android.content.Context;

import app.navigation3.NavigateAction2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.lazy.LazyListState;

import wallet.WalletCallbacks;
import app.valdadex.ui.ValdaDexViewModel;

import androidx.compose.material.ScaffoldState;


import app.compose.helpers.MyWalletScreenKt;

public final class ScreenContentFunction implements Function2 {

    public final Context context;
    public final ScaffoldState state;
    public final ValdaDexViewModel model;
    public final boolean enabled;
    public final String title;
    public final LazyListState colors;
    public final WalletCallbacks viewModel;
    public final Function0 onClick;
    public final Function1 onChange;
    public final NavigateAction2 icon;
    public final Function0 scope;
    public final NavigateAction2 stateHolder;
    public final int flags1;
    public final int flags2;

    public ScreenContentFunction(Context context, ScaffoldState state, ValdaDexViewModel model, boolean enabled, String title, LazyListState colors, WalletCallbacks chatUseCaseFactory, Function0 onClick, Function1 onChange, NavigateAction2 icon, Function0 scope, NavigateAction2 stateHolder, int flags1, int flags2) {
        this.context = context;
        this.state = state;
        this.model = model;
        this.enabled = enabled;
        this.title = title;
        this.colors = colors;
        this.viewModel = chatUseCaseFactory;
        this.onClick = onClick;
        this.onChange = onChange;
        this.icon = icon;
        this.scope = scope;
        this.stateHolder = stateHolder;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg must be a non-null Integer or the cast on the next line throws, but its value
        // is never read.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, flags1 4 becomes 5 before conversion, so the first flag word always has bit
        // 0 on.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags1 | 1);
        int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags2);
        // Argument order must match WalletScreen. icon and stateHolder are both NavigateAction2,
        // and onClick and scope are both Function0, so swapping either pair would compile
        // unnoticed.
        MyWalletScreenKt.WalletScreen(this.context, this.state, this.model, this.enabled, this.title, this.colors, this.viewModel, this.onClick, this.onChange, this.icon, this.scope, this.stateHolder, composer, changed, changed2);
        return Unit.INSTANCE;
    }
}
