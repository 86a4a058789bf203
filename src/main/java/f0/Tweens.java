package f0;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;

/** Compose animation's tween; bit 2 of defaults leaves the delay at 0, bit 4 the easing at FastOutSlowIn. */
public final class Tweens {
    private Tweens() {
    }

    public static <T> TweenSpec<T> tweenWithDefaults(int durationMillis, int delayMillis, Easing easing, int defaults) {
        return AnimationSpecKt.tween(durationMillis, (defaults & 2) != 0 ? 0 : delayMillis, (defaults & 4) != 0 ? EasingKt.getFastOutSlowInEasing() : easing);
    }
}
