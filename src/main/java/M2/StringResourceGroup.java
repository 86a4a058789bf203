package M2;

import androidx.compose.runtime.Composer;

/** A string resource read in a replace group of its own, in the short form the compiled screens call. */
public final class StringResourceGroup {
    private StringResourceGroup() {
    }

    public static String stringResource(Composer composer, int key, int id, Composer resourceComposer, boolean isNode) {
        return n.ComposerSteps.groupedStringResource(composer, key, id, resourceComposer, isNode);
    }
}
