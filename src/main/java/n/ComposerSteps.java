package n;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Static helpers that the screens share: the steps that close one composer group and open the
 * next, a string resource in its own group, messages and grid items.
 */
public final class ComposerSteps {
    private ComposerSteps() {
    }

    /** Closes the current node (isNode) or replace group. */
    private static void end(Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    /**
     * Closes the current node or replace group, opens the replace group key and returns the value
     * remembered in its first slot (Composer.Companion.getEmpty() on the first pass).
     */
    public static Object nextGroupRemembered(Composer composer, boolean isNode, int key) {
        end(composer, isNode);
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /**
     * Closes the current node or replace group, opens the replace group key and reads state.
     */
    public static Object nextGroupState(Composer composer, boolean isNode, int key, State<?> state) {
        end(composer, isNode);
        composer.startReplaceGroup(key);
        return state.getValue();
    }

    /**
     * Closes two nodes or replace groups, innermost first, then the restart group of the
     * composable; the scope that comes back (null when nothing was read) takes the restart block.
     */
    public static ScopeUpdateScope endGroupsAndRestart(Composer composer, boolean firstIsNode, boolean secondIsNode) {
        end(composer, firstIsNode);
        end(composer, secondIsNode);
        return composer.endRestartGroup();
    }

    /**
     * The string resource id, read in a replace group of its own under key.
     */
    public static String groupedStringResource(Composer composer, int key, int id, Composer resourceComposer, boolean isNode) {
        composer.startReplaceGroup(key);
        String text = StringResources_androidKt.stringResource(id, resourceComposer, 0);
        composer.endReplaceGroup();
        return text;
    }

    /** The message made of prefix, value and suffix, for example "invalid weight 1.0; ...". */
    public static String message(String prefix, float value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Adds count items to the grid, each drawn by itemContent, with no key, span or content type.
     */
    public static void gridItems(LazyGridScope scope, int count, Function4<? super LazyGridItemScope, ? super Integer, ? super Composer, ? super Integer, Unit> itemContent) {
        scope.items(count, null, null, index -> null, itemContent);
    }
}
