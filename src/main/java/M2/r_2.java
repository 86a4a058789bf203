package M2;

import androidx.compose.runtime.Composer;

/** A string resource read in a replace group of its own, in the short form the compiled screens call. */
public final class r_2 {
    private r_2() {
    }

    public static String D(Composer composer, int key, int id, Composer resourceComposer, boolean isNode) {
        return n.ComposerSteps.groupedStringResource(composer, key, id, resourceComposer, isNode);
    }
}
