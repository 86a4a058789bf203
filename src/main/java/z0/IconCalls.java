package z0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Material's Icon, of a painter (painterIcon) or a vector (vectorIcon), called with the composer and the masks as
 * the compiled callers do; the call goes to {@link IconKt#Icon}, which reads the defaults mask.
 */
public final class IconCalls {
    private IconCalls() {
    }

    public static void painterIcon(Painter painter, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        IconKt.Icon(painter, modifier, tint, defaults, composer, 0);
    }

    public static void vectorIcon(ImageVector imageVector, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        IconKt.Icon(imageVector, modifier, tint, defaults, composer, 0);
    }
}
