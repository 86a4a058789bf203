package t1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function2;

/**
 * The short form in which the compiled constraint layouts emit their node: the layout whose
 * measure policy may measure a child more than once, with its content and the caller's change
 * flags.
 */
public final class MultiMeasureLayoutCall {
    private MultiMeasureLayoutCall() {
    }

    public static void MultiMeasureLayout(Modifier modifier, Function2 content, MeasurePolicy measurePolicy, Composer composer, int changed) {
        LayoutKt.MultiMeasureLayout(modifier, content, measurePolicy, composer, changed, 0);
    }
}
