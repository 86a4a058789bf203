/*
 * Forwards every argument to ProfileDateField in order and changes only the two icon slots.
 */
package widgets;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import datefield.ProfileDateFieldKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The profile's date row as the compiled screens call it: datefield.ProfileDateField with its
 * parameters, the composer, the two changed masks and the defaults mask.
 */
public final class ProfileFieldRow {
    /**
     * Never instantiated; it has only the static entry point.
     */
    private ProfileFieldRow() {
    }

    /**
     * The composer, both changed masks and the defaults mask go through unchanged, so
     * ProfileDateField reads them as given.
     */
    public static void show(Modifier modifier, long backgroundColor, long valueColor, String label, boolean isCompulsory,
            String value, boolean isLoading, boolean isError, boolean isEditable, TextStyle labelStyle, String placeholder,
            TextStyle valueStyle, Object leadingIcon, float borderWidth, PaddingValues contentPadding, float cornerRadius,
            String supportingText, Object trailingIcon, Function0 onClick, Composer composer, int changed, int changed1,
            int defaults) {
        // The icons are Objects here and are cast to Function2. A null passes the cast, but a
        // non-null value of any other type throws ClassCastException.
        ProfileDateFieldKt.ProfileDateField(modifier, backgroundColor, valueColor, label, isCompulsory, value, isLoading,
                isError, isEditable, labelStyle, placeholder, valueStyle, (Function2) leadingIcon, borderWidth,
                contentPadding, cornerRadius, supportingText, (Function2) trailingIcon, onClick, composer, changed,
                changed1, defaults);
    }
}
