/*
 * Wraps single Android framework setters in static methods so callers reach them through one
 * place. Each method either forwards its argument unchanged or writes a fixed value into the
 * target object.
 */
package app.profile;

import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.text.StaticLayout;
import android.view.View;
import android.view.WindowManager;

public abstract class ApiCompat {
    public static void applyAmbientShadowColor(int i, View view) {
        view.setOutlineAmbientShadowColor(i);
    }

    public static void applyFallbackLineSpacing(StaticLayout.Builder builder, boolean z) {
        builder.setUseLineSpacingFromFallbacks(z);
    }

    public static void applySpotShadowColor(int i, View view) {
        view.setOutlineSpotShadowColor(i);
    }

    public static void clearPostProcessor(ImageDecoder imageDecoder) {
        // Passing null removes any post processor set earlier on this decoder.
        imageDecoder.setPostProcessor(null);
    }

    public static void setCutoutAlways(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 3;
    }

    public static void setCutoutShortEdges(WindowManager.LayoutParams layoutParams) {
        // Both cutout helpers overwrite layoutInDisplayCutoutMode directly, so the last one called
        // wins.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    public static void setInfiniteRepeat(AnimatedImageDrawable animatedImageDrawable) {
        animatedImageDrawable.setRepeatCount(-1);
    }
}
