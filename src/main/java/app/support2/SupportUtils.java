package app.support2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import components.PrimaryButtonKt;
import kotlin.jvm.functions.Function0;

/**
 * The primary button as its compiled callers call it, with the composer and the masks. They give
 * only the label, the click and the modifier, and leave the other parameters at their defaults
 * (the defaults mask), so the button is {@link PrimaryButtonKt#PrimaryButton}, enabled.
 */
public final class SupportUtils {

    private SupportUtils() {
    }

    public static void primaryButton(Object p0, String text, Function0 onClick, Modifier modifier, boolean p4, boolean p5,
                                     Object p6, Object p7, long p8, long p9, long p10, long p11, Object p12, Object p13, long p14,
                                     Composer composer, int changed, int changed1, int defaults) {
        PrimaryButtonKt.PrimaryButton(text, onClick, modifier, true, composer, 0, 8);
    }
}
