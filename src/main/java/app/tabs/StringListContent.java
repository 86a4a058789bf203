/*
 * Composable content that emits one ToggleChip, 50 high, per string in items. The chip whose index
 * equals the pager's current page is marked selected. Each chip's click is an ItemSelectLaunch of
 * kind 2, which reports the index and launches RefreshPagerSuspendLambda. Each label is a
 * remembered SettingsContent built from the string, the selection, enabled and alternateStyle.
 */
package app.tabs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SizeInDp;

import app.ui.recompose.ComposableLambdas;
import app.ui.theme.AppColors;
import androidx.compose.foundation.pager.PagerState;
import scopes.CoroutineScopeHolder;

import util.ListFactory;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import material.ToggleChip;

public final class StringListContent implements Function2 {
    public final List items;
    public final PagerState selectedIndexProvider;
    public final Function1 onSelect;
    public final CoroutineScopeHolder scope;
    public final boolean enabled;
    /**
     * alternateStyle is not read here; it is only forwarded to every SettingsContent label.
     */
    public final boolean alternateStyle;

    public StringListContent(List items, PagerState formState, Function1 function1, CoroutineScopeHolder coroutineScopeHolder, boolean z, boolean z2) {
        this.items = items;
        this.selectedIndexProvider = formState;
        this.onSelect = function1;
        this.scope = coroutineScopeHolder;
        this.enabled = z;
        this.alternateStyle = z2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Skip the group when nothing changed and skipping is allowed
        if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Iterator it = this.items.iterator();
            int i = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int i2 = i + 1;
                // The index turns negative only after wrapping past Integer.MAX_VALUE elements. It
                // then goes to ListFactory.throwIndexOverflow, and throw null ends the branch if
                // that call returns.
                if (i < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                // Every element must be a String, or the cast throws ClassCastException.
                String str = (String) next;
                // For example, with current page 1 only the second string's chip is selected. An
                // empty list emits nothing.
                boolean z = this.selectedIndexProvider.getCurrentPage() == i;
                long j = AppColors.getSelectedColor();
                long j2 = AppColors.getUnselectedColor();
                // Kind 2 sends a click to the default branch of ItemSelectLaunch, which launches
                // RefreshPagerSuspendLambda. Each chip captures its own index i.
                ToggleChip.render(z, new ItemSelectLaunch(this.onSelect, i, this.scope, this.selectedIndexProvider, 2), SizeInDp.height(Modifier.Companion, 50), false, j, j2, ComposableLambdas.rememberLambda(-1494728466, new SettingsContent(str, z, this.enabled, this.alternateStyle), composer), composer, 14352768, 24);
                i = i2;
            }
        }
        return Unit.INSTANCE;
    }
}
