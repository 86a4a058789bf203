/*
 * Composable content that emits one ToggleChip per list element. The chip whose position equals
 * the pager's current page is marked selected. Each chip's click is an ItemSelectLaunch, which
 * reports the index through onSelect and starts a coroutine in the held scope. Each chip's label
 * is a remembered TabRowContent or TabTextContent lambda. Kind 0 treats elements as Maps, uses
 * chips 130 high and launch kind 0. Any other kind treats elements as Strings, uses SizeInDp.q
 * with 75 and 50, and launch kind 1.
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
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import material.ToggleChip;

public final class ItemListContent implements Function2 {
    public final int kind;
    public final List items;
    /**
     * This PagerState decides which chip is selected and is passed on to each chip's
     * ItemSelectLaunch.
     */
    public final PagerState selectedIndexProvider;
    public final Function1 onSelect;
    public final CoroutineScopeHolder scope;
    public final boolean enabled;

    public ItemListContent(List list, PagerState formState, Function1 function1, CoroutineScopeHolder coroutineScopeHolder, boolean z, int i) {
        this.kind = i;
        this.items = list;
        this.selectedIndexProvider = formState;
        this.onSelect = function1;
        this.scope = coroutineScopeHolder;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        long j;
        long j2;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                // Skip the group when nothing changed and skipping is allowed
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Chips follow the list's iteration order, and an empty list emits no chips at
                    // all.
                    Iterator it = this.items.iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i2 = i + 1;
                        // i starts at 0 and only grows, so it turns negative only when the counter
                        // wraps past Integer.MAX_VALUE. That case goes to
                        // ListFactory.throwIndexOverflow, and throw null ends the branch should
                        // that call return.
                        if (i < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        // In this branch every element must be a Map; any other type throws
                        // ClassCastException.
                        Map map = (Map) next;
                        // Selection is positional. With current page 2, only the third element's
                        // chip is selected; with a page past the list's end, no chip is.
                        boolean z = this.selectedIndexProvider.getCurrentPage() == i;
                        j = AppColors.getSelectedColor();
                        j2 = AppColors.getUnselectedColor();
                        // The index i is captured by value, so each chip's click reports the
                        // position it was built at. The label lambda captures the index, the whole
                        // list, the selection, the element map and enabled.
                        ToggleChip.render(z, new ItemSelectLaunch(this.onSelect, i, this.scope, this.selectedIndexProvider, 0), SizeInDp.height(Modifier.Companion, 130), false, j, j2, ComposableLambdas.rememberLambda(533445433, new TabRowContent(i, this.items, z, map, this.enabled), composer), composer, 14352768, 24);
                        i = i2;
                    }
                }
                return Unit.INSTANCE;
            // Any kind other than 0 lands here.
            default:
                Composer composer2 = (Composer) obj;
                ComposerImpl composerImpl2;
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl2 = (ComposerImpl) composer2).getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    Iterator it2 = this.items.iterator();
                    int i3 = 0;
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        int i4 = i3 + 1;
                        if (i3 < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        // In this branch every element must be a String; a null element is cast
                        // without error.
                        String str = (String) next2;
                        boolean z2 = this.selectedIndexProvider.getCurrentPage() == i3;
                        j = AppColors.getSelectedColor();
                        j2 = AppColors.getUnselectedColor();
                        // Launch kind 1 makes a click start SyncPagerSuspendLambda instead of
                        // ScrollToPageSuspendLambda. The label is a TabTextContent built with the
                        // string, 0, the selection and enabled.
                        ToggleChip.render(z2, new ItemSelectLaunch(this.onSelect, i3, this.scope, this.selectedIndexProvider, 1), SizeInDp.q(Modifier.Companion, 75, 50), false, j, j2, ComposableLambdas.rememberLambda(-44338718, new TabTextContent(str, 0, z2, this.enabled), composer2), composer2, 14352768, 24);
                        i3 = i4;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
