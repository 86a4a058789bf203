/*
 * Composable body that takes a Boolean. When it is true, it shows a LazyColumn driven by a
 * remembered function. When it is false, it shows an empty-state message or the item list. invoke
 * receives the Boolean, the composer and the changed mask. Each start of a replace group is paired
 * with an end, so the group structure stays balanced across recompositions.
 */
package app.compose.lambda;

import androidx.compose.foundation.layout.SizeInDp;

import app.navigation.routes.NavActionHandler;
import androidx.compose.foundation.lazy.LazyDslKt;

import androidx.compose.runtime.ComposerImpl;

import lazylist.LazyListStateHolder;

import v5.ClaimsUiKt;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class EmptyStateContent implements Function3 {
    public final boolean hasHeader;
    public final List items;
    public final String title;
    public final boolean enabled;
    public final LazyListStateHolder modifier;
    public final NavActionHandler onClick;

    public EmptyStateContent(boolean hasHeader,List items,String title,boolean enabled, LazyListStateHolder modifier, NavActionHandler onClick) {
        this.hasHeader = hasHeader;
        this.items = items;
        this.title = title;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        boolean bool = ((Boolean) p0).booleanValue();
        ComposerImpl composer = (ComposerImpl) p1;
        int flags = ((Number) p2).intValue();
        // When the caller has not reported the Boolean's state, the composer's changed check adds
        // 4 or 2. For example, an incoming mask of 16 with an unchanged Boolean becomes 18, and 18
        // & 91 is 18, so the skip below is taken while the composer is skipping.
        if ((flags & 14) == 0) {
            flags |= composer.changed(bool) ? 4 : 2;
        }
        // Skip recomposition when the argument is unchanged and the composer allows skipping
        if ((flags & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-635415010);
            if (bool) {
                composer.startReplaceGroup(-635413625);
                // The function is created once and cached in the composition. Later passes get the
                // same instance back instead of the Empty sentinel.
                Object value = composer.rememberedValue();
                if (value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    value = new ByteUtils(0);
                    composer.updateRememberedValue(value);
                }
                Function1 function1 = (Function1) value;
                composer.endReplaceGroup();

                LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, function1, composer, 100663296, 255);
            }

            composer.endReplaceGroup();
            if (!bool) {
                composer.startReplaceGroup(-635406817);
                // With the header flag off and no items, the empty-state message is shown. When
                // items are present, the block below decides instead.
                if (!this.hasHeader && this.items.isEmpty()) {
                    int outerFlags = 6;

                    ClaimsUiKt.EmptyStateMessage(outerFlags, 2,(ComposerImpl)composer, SizeInDp.fillMaxSize, null);
                }

                composer.endReplaceGroup();
                if (!((Collection)this.items).isEmpty()) {
                    // A null title with enabled false also gives the empty-state message.
                    // Otherwise the items are listed through ListSectionLambda, with the modifier
                    // field as LazyColumn's second argument.
                    if (this.title == null && !this.enabled) {
                        composer.startReplaceGroup(1777457345);
                        int changed2 = 6;
                        int changed1 = 2;
                        ClaimsUiKt.EmptyStateMessage(changed2, changed1, composer, SizeInDp.fillMaxSize, null);
                        composer.endReplaceGroup();
                    }  else {
                        composer.startReplaceGroup(1777570123);
                        LazyDslKt.LazyColumn(SizeInDp.fillMaxSize, modifier, null, false, null, null, null, false, new ListSectionLambda(items, title, enabled, onClick, 0), composer, 6, 252);
                        composer.endReplaceGroup();
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }
}
