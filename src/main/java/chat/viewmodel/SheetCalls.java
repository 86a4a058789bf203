package chat.viewmodel;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import cards.SheetCardKt;
import divider.SheetDividerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import options.OptionsSheetKt;

/**
 * The contact sheet's composables as its Kotlin body calls them, with the composer and the masks:
 * each method hands the call to the JVM form of its {@code @Composable}.
 */
public final class SheetCalls {

    private SheetCalls() {
    }

    /** A line of text; textAlign is TextAlign's value. */
    public static void text(String text, Modifier modifier, int textAlign, TextStyle style, Composer composer, int changed) {
        SettingsTexts.text(text, modifier, textAlign, style, composer, changed);
    }

    /** The measure policy of a column with these arrangement and alignment. */
    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** modifier with its composed parts made for this composition, as a layout node takes it. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** The divider of {@link SheetDividerKt#SheetDividerContent}. */
    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        SheetDividerKt.SheetDividerContent(modifier, thickness, color, composer, changed, defaults);
    }

    /** The card of {@link SheetCardKt#SheetCardContent}. */
    public static void card(Modifier modifier, Shape shape, Function2 content, Composer composer, int changed) {
        SheetCardKt.SheetCardContent(modifier, shape, content, composer, changed);
    }

    /** The three source rows of {@link OptionsSheetKt#OptionsSheetContent}. */
    public static void optionsSheet(Function0 onDocument, Function0 onCamera, Function0 onGallery, Composer composer, int changed) {
        OptionsSheetKt.OptionsSheetContent(onDocument, onCamera, onGallery, composer, changed);
    }
}
