package p2;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The dropdown menu in the form that the compiled cards call; the offset, scroll state and properties stay at their defaults. */
public final class DropdownMenuCalls {
    private DropdownMenuCalls() {
    }

    @SuppressWarnings("unchecked")
    public static void dropdownMenu(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset, Object scrollState, Object properties,
                         Function3 content, Composer composer, int changed) {
        DropdownMenuBridgeKt.DropdownMenuBridge(expanded, (Function0<Unit>) onDismissRequest, modifier,
            (Function3<? super ColumnScope, ? super Composer, ? super Integer, Unit>) content, composer, 0);
    }
}
