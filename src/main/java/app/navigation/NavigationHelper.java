package app.navigation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Modifier;

/** Modifiers that the compiled lists take in their column. */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    /** modifier filling the column's height left over (ColumnScope.weight 1, filled). */
    public static Modifier columnModifier(ColumnScope scope, Modifier modifier) {
        return scope.weight(modifier, 1f, true);
    }
}
