package app.dispatch;

import J0.X;
import J0.d_2;

import app.types.AttachmentSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Produces an initial value chosen by variant. Most variants return a new mutable state; some
 * return Unit.
 */
public final class DefaultValueProvider implements Function0 {

    // Selects which initial value this lambda produces.
    public final int variant;

    public DefaultValueProvider(int variant) {
        this.variant = variant;}

    @Override
    public final Object invoke() {
        // Each call creates a new state object, so the caller must keep the result to keep its
        // state. Variants 0, 1, 16, 18, 22–24 and 28 return Unit. Variant 29 and any larger or
        // negative value fall to default and get an int state of 0.
        switch (variant) {
            case 0: return Unit.INSTANCE;
            case 1: return Unit.INSTANCE;
            case 2: return d_2.mutableStateOf(Boolean.FALSE, X.f);
            case 3: return d_2.mutableStateOf(Boolean.FALSE, X.f);
            case 4: return d_2.mutableStateOf(Boolean.FALSE, X.f);
            case 5: return d_2.mutableStateOf("", X.f);
            case 6: return d_2.mutableStateOf("", X.f);
            case 7: return d_2.mutableStateOf("", X.f);
            case 8: return d_2.mutableStateOf(AttachmentSource.CAMERA.getValue(), X.f);
            case 9: return d_2.mutableIntStateOf(0);
            case 10: return d_2.mutableStateOf("", X.f);
            // This string state starts at "+65" instead of empty.
            case 11: return d_2.mutableStateOf("+65", X.f);
            case 12: return d_2.mutableStateOf("", X.f);
            case 13: return d_2.mutableStateOf("", X.f);
            // This is the only state that starts as null, and the only one created with X.c rather
            // than X.f.
            case 14: return d_2.mutableStateOf(null, X.c);
            case 15: return d_2.mutableStateOf(0.0F, X.f);
            case 16: return Unit.INSTANCE;
            case 17: return d_2.mutableStateOf(Boolean.FALSE, X.f);
            case 18: return Unit.INSTANCE;
            case 19: return d_2.mutableStateOf(Boolean.TRUE, X.f);
            case 20: return d_2.mutableStateOf(Boolean.FALSE, X.f);
            case 21: return d_2.mutableStateOf("", X.f);
            case 22: return Unit.INSTANCE;
            case 23: return Unit.INSTANCE;
            case 24: return Unit.INSTANCE;
            case 25: return d_2.mutableStateOf(Boolean.FALSE, X.f);
            case 26: return d_2.mutableStateOf(Boolean.FALSE, X.f);
            case 27: return d_2.mutableStateOf(Boolean.FALSE, X.f);
            case 28: return Unit.INSTANCE;
            default: return d_2.mutableIntStateOf(0);
        }
    }
}
