package K6;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Static helpers that the screens share: drawable painters, saveable state, the owners of a
 * back stack entry and a plain text match.
 */
public final class ScreenHelpers {
    private ScreenHelpers() {
    }

    /**
     * The painter for the drawable or vector resource id, loaded in the composition.
     */
    public static Painter painter(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /**
     * The value that init makes on the first composition, kept across recreation of the
     * activity and made again when inputs change; saver writes it to the saved state (null: the
     * value must be one a Bundle holds).
     */
    public static Object rememberSaved(Object[] inputs, Saver<Object, ?> saver, Function0<Object> init, Composer composer, int changed, int defaults) {
        return RememberSaveableKt.rememberSaveable(inputs, saver, null, init, composer, changed, defaults);
    }

    /**
     * True when text holds part, whatever the case of either ("Pending" holds "pending").
     */
    public static boolean containsIgnoringCase(CharSequence text, CharSequence part) {
        return StringsKt.contains(text, part, true);
    }

    /**
     * Runs content with the lifecycle, view model store and saved state of entry, its
     * saveable state kept in holder.
     */
    public static void provideEntryOwners(NavBackStackEntry entry, SaveableStateHolder holder, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        NavBackStackEntryProviderKt.LocalOwnersProvider(entry, holder, content, composer, changed);
    }
}
