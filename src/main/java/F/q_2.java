package F;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function1;

import spinner.SortSpinnerKt;

/** The sort spinner, called with the composer and the masks as the compiled callers do. */
public final class q_2 {
    private q_2() {
    }

    @SuppressWarnings("unchecked")
    public static void n(Modifier modifier, Modifier menuModifier, long color, List items, int selectedIndex, Function1 onValueChange, Composer composer, int changed, int defaults) {
        SortSpinnerKt.SortSpinner(modifier, menuModifier, color, (List<String>) items, selectedIndex, onValueChange, composer, changed, defaults);
    }
}
