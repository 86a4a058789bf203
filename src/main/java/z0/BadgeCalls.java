package z0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

/**
 * Material's Badge, called with the composer and the changed flags as the compiled callers do; the
 * call goes to {@link BadgeKt#Badge}.
 */
public final class BadgeCalls {
    private BadgeCalls() {
    }

    public static void badge(Modifier modifier, long backgroundColor, long contentColor, Function3 content, Composer composer, int changed) {
        BadgeKt.Badge(modifier, backgroundColor, contentColor, content, composer, 0);
    }
}
