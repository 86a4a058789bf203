package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import app.ui.components.RenderRadioButtonGroupKt;
import com.lordazo.features.core.domain.model.RadioButtonItem;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * The compiled-form entry of the shared form composables, for callers that hold a composer: each
 * takes the composable's parameters, then the composer, its changed flags and its defaults mask.
 */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** {@link RenderRadioButtonGroupKt#RenderRadioButtonGroup}'s titled radio group. */
    public static void renderRadioButtonGroup(Modifier modifier, boolean enabled, String title, boolean isRequired, TextStyle textStyle, List<RadioButtonItem> items, RadioButtonItem selectedItem, Function1 onItemSelected, Composer composer, int changed, int defaults) {
        RenderRadioButtonGroupKt.RenderRadioButtonGroup(modifier, enabled, title, isRequired, textStyle, items, selectedItem, onItemSelected, composer, changed, defaults);
    }
}
