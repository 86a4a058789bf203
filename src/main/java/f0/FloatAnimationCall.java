package f0;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/**
 * animateFloatAsState as the compiled callers call it, with the target and the spec; the
 * defaults mask is the library's (bit 2 spec, 4 threshold, 8 label, 16 listener).
 */
public final class FloatAnimationCall {
    private FloatAnimationCall() {
    }

    public static State<Float> animateFloatAsState(float target, AnimationSpec<Float> spec, Composer composer, int changed, int defaults) {
        return AnimateAsStateKt.animateFloatAsState(target, spec, 0.01f, "FloatAnimation", null, composer, changed, defaults);
    }
}
