package Ng;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;
import androidx.constraintlayout.compose.VerticalAnchorable;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import kotlin.math.MathKt;

/**
 * Static helpers that the screens share: string resources, constraint links, the remembered
 * nav controller and size rounding.
 */
public final class ScreenCalls {
    private ScreenCalls() {
    }

    /**
     * The string resource id, read in the composition so it follows the current configuration.
     */
    public static String stringResource(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /**
     * Links a start or end side to anchor. Bit 2 of defaults drops margin (0 dp is used); the
     * margin kept while the anchor is gone is always 0 dp.
     */
    public static void linkVertical(VerticalAnchorable side, ConstraintLayoutBaseScope.VerticalAnchor anchor, float margin, int defaults) {
        ConstraintLinks.linkVertical(side, anchor, (defaults & 2) != 0 ? 0.0f : margin);
    }

    /**
     * The nav controller remembered in this composition, with navigators added to the
     * defaults.
     */
    public static NavHostController rememberNavController(Navigator<?>[] navigators, Composer composer) {
        return NavHostControllerKt.rememberNavController(navigators, composer, 0);
    }

    /**
     * A size in pixels rounded to the nearest whole pixel.
     */
    public static int roundToPixels(double value) {
        return MathKt.roundToInt(value);
    }
}
