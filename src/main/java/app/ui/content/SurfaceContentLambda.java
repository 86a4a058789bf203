/*
 * Stores the arguments of a CameraScreens.AttachmentItem call, so the call can be run again with
 * the same values. invoke unboxes the composer and the flag and calls content. content forwards
 * the modifier, label, colors and content callback, plus updateChangedFlags($$changed | 1) and the
 * default mask as stored.
 */
package app.ui.content;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.ui4.CameraScreens;

import widgets.ContentColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SurfaceContentLambda implements Function2 {
    public final Modifier $modifier;
    public final String $label;
    public final ContentColors $colors;
    public final Function0 $content;
    public final int $$changed;
    public final int $$default;

    public SurfaceContentLambda(Modifier modifier, String label, ContentColors colors, Function0 content, int changed, int defaultFlags) {
        this.$modifier = modifier;
        this.$label = label;
        this.$colors = colors;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        content((Composer) composer, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int i) {
        CameraScreens.AttachmentItem(this.$modifier, this.$label, this.$colors, this.$content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}
