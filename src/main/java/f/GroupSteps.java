package f;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The steps with which the compiled layouts close two groups and open the next replace group: a
 * true flag closes a node, a false one a replace group.
 */
public final class GroupSteps {
    private GroupSteps() {
    }

    public static void endTwoAndStartReplaceGroup(Composer composer, boolean firstIsNode, boolean secondIsNode, int key) {
        end(composer, firstIsNode);
        end(composer, secondIsNode);
        composer.startReplaceGroup(key);
    }

    /** The modifier weighted 1 in the column, filling the height that the other children leave. */
    public static Modifier weightOne(ColumnScope scope, Modifier modifier) {
        return scope.weight(modifier, 1.0f, true);
    }

    /** Closes three groups in order, each a node (true) or a replace group (false). */
    public static void endThree(Composer composer, boolean firstIsNode, boolean secondIsNode, boolean thirdIsNode) {
        end(composer, firstIsNode);
        end(composer, secondIsNode);
        end(composer, thirdIsNode);
    }

    /** format filled with the first count of args, then the current group closed (a node when isNode). */
    public static String formatThenEnd(Object[] args, int count, String format, Composer composer, boolean isNode) {
        String text = String.format(format, java.util.Arrays.copyOf(args, count));
        end(composer, isNode);
        return text;
    }

    private static void end(Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }
}
