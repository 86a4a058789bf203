package app.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helpers for the dialogs' animated content.
 */
public final class Dialog {
    private Dialog() {
    }

    /**
     * The label's string for an animated-visibility body: the changed flags are unboxed and the
     * scope must not be null (paramName names it in the exception), then the string of id is read.
     */
    public static String stringResource(Number changed, Object scope, String paramName, int id, Composer composer) {
        Intrinsics.checkNotNullParameter(scope, paramName);
        changed.intValue();
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
