package app.parcel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Calls LabelText.kt's composable in its JVM form (the label, the modifier, then the composer, the
 * changed mask and the defaults mask, bit 1 for no modifier), for Kotlin callers that hold a
 * composer: Kotlin can't pass one to a {@code @Composable}, Java can.
 */
public final class LabelTextCalls {

    private LabelTextCalls() {
    }

    public static void LabelText(String label, Modifier modifier, Composer composer, int changed, int defaults) {
        LabelTextKt.LabelText(label, modifier, composer, changed, defaults);
    }
}
