package R0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The short forms in which the screens wrap a composable lambda: each call site passes its own
 * group key, the lambda body and the composer, and gets back the lambda that Compose tracks.
 */
public final class ComposableLambdaCalls {
    private ComposableLambdaCalls() {
    }

    /**
     * The lambda remembered under key in the current composition, tracked for recomposition;
     * the same instance comes back on each later pass, with its body updated to block.
     */
    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /**
     * As {@link #rememberComposableLambda}, in the older form that takes the composer first.
     */
    public static ComposableLambda composableLambda(Composer composer, int key, Object block) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }
}
