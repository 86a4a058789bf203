package lk;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Foundation's LazyColumn, called with the composer and the masks as the compiled callers do. */
@SuppressWarnings("unchecked")
public final class ListCalls {
    private ListCalls() {
    }

    public static void lazyColumn(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout, Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content, Composer composer, int changed, int defaults) {
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, (Function1<? super LazyListScope, Unit>) content, composer, changed, defaults);
    }

    /** The contacts list's new group row (app.chat.contacts.ChatContactItems.newGroupRow); a tap runs onClick. */
    public static void newGroupRow(Modifier modifier, boolean enabled, long color, kotlin.jvm.functions.Function0 onClick, Composer composer, int changed, int defaults) {
        app.chat.contacts.ChatContactItems.newGroupRow(onClick, composer);
    }

    /** The lists' 18 dp empty-state icon, which exists nowhere: a plain placeholder, the chat's solid square (tinted by its caller). */
    public static androidx.compose.ui.graphics.vector.ImageVector emptyStateIcon() {
        return ui.common.CommonUi.icon();
    }
}
