package p5;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Material's Card, called with the composer and the masks as the compiled callers do; the call
 * goes to {@link CardKt#Card}, which reads the defaults mask.
 */
@SuppressWarnings("unchecked")
public final class MaterialCard {
    private MaterialCard() {
    }

    public static void card(Modifier modifier, Shape shape, long backgroundColor, BorderStroke border, float elevation, Function2 content, Composer composer, int changed, int defaults) {
        CardKt.Card(modifier, shape, backgroundColor, border, elevation, (Function2<? super Composer, ? super Integer, Unit>) content, defaults, composer, 0);
    }
}
