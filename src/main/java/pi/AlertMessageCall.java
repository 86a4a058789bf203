package pi;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.jvm.functions.Function0;

/** An alert with an icon, a message and one button, called with the composer and the masks as the compiled screens do. */
public final class AlertMessageCall {
    private AlertMessageCall() {
    }

    public static void AlertMessage(Object p0, Object p1, String message, int p3, boolean p4, Painter icon, String button, Object p7, Object p8,
                         boolean p9, boolean p10, boolean p11, Function0 onDismiss, Object p13, Object p14, Composer composer,
                         int changed, int changed1, int defaults) {
        app.chat.ChatRoomDialogs.AlertMessage(message, icon, button, onDismiss, composer, 0);
    }
}
