package h0;

import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The short form in which the compiled context menu shows its popup: Compose foundation's
 * ContextMenuPopup at the position that the provider gives, with the default modifier.
 */
public final class o_2 {
    private o_2() {
    }

    public static void d(PopupPositionProvider provider, Function0 onDismiss, Function1 content, Composer composer, int changed) {
        ContextMenuUi_androidKt.ContextMenuPopup(provider, onDismiss, null, content, composer, changed, 4);
    }
}
