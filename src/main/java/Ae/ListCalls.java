package Ae;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;

import kotlin.jvm.functions.Function1;

import placeholder.PlaceholderLineKt;

/**
 * The loading placeholder's grey bar, called with the composer and the masks as the compiled
 * callers do; the width and height are in dp.
 */
public final class ListCalls {
    private ListCalls() {
    }

    public static void placeholderLine(Modifier modifier, float width, float height, Composer composer, int changed, int defaults) {
        PlaceholderLineKt.PlaceholderLine(modifier, width, height, composer, changed, defaults);
    }

    /**
     * Foundation's LazyVerticalGrid, not reversed, with its changed and defaults masks (which count
     * the reverseLayout slot that this form leaves out).
     */
    public static void lazyVerticalGrid(GridCells columns, Modifier modifier, LazyGridState state, PaddingValues contentPadding,
                         Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement,
                         FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content, Composer composer,
                         int changed, int defaults) {
        LazyGridDslKt.LazyVerticalGrid(columns, modifier, state, contentPadding, false, verticalArrangement,
                horizontalArrangement, flingBehavior, userScrollEnabled, content, composer, changed, defaults);
    }
}
