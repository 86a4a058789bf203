package D;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Compose UI's Dialog, called with the composer and the masks as the compiled callers do. */
@SuppressWarnings("unchecked")
public final class DialogCalls {
    private DialogCalls() {
    }

    public static void dialog(Function0 onDismissRequest, DialogProperties properties, Function2 content, Composer composer, int changed, int defaults) {
        AndroidDialog_androidKt.Dialog((Function0<Unit>) onDismissRequest, properties, (Function2<? super Composer, ? super Integer, Unit>) content, composer, changed, defaults);
    }
}
