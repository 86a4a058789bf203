package q0;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The dialog that asks for a text, called with the composer and the masks as the compiled screens do. */
public final class TextDialogCalls {
    private TextDialogCalls() {
    }

    public static void textDialog(String title, Object p1, boolean p2, boolean p3, int p4, String hint, Object p6, Object p7, Object p8,
                         Function1 onSubmit, Function0 onDismiss, Composer composer, int changed, int changed1, int defaults) {
        app.chat.ChatRoomDialogs.TextDialog(title, hint, onSubmit, onDismiss, composer, 0);
    }
}
