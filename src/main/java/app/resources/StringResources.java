package app.resources;

import androidx.compose.runtime.Composer;

/** A string resource read through the composer, as the compiled screens read it. */
public final class StringResources {
    private StringResources() {
    }

    public static String get(Composer composer, int id) {
        return Ng.ScreenCalls.stringResource(composer, id);
    }
}
