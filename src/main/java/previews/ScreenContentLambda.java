/*
 * Holds the arguments of one attachment image call so that Compose can run it again. Each invoke
 * rebuilds two flag words and repeats AttachmentImageKt.AttachmentImage with the Composer it is
 * given and the stored values, then returns Unit.
 */
package previews;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.ui.support.AttachmentImageKt;

import android.content.Context;
import android.graphics.Bitmap;

import app.attachment.SessionStore;

import androidx.compose.ui.graphics.ColorFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.ContentScale;

/**
 * Captures every argument of AttachmentImage (AppHelpers.showAvatarImage), its restart block, and
 * repeats that call with the composer it receives. The constructor, the fields and the call must keep these values in the same order,
 * because several share a type and a swap would still compile.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * Six of these values are booleans and two are ints (columns and rows), so these are the
     * neighbours most easily swapped without the compiler noticing.
     */
    public final Bitmap bitmap;
    public final String title;
    public final boolean enabled;
    public final boolean visible;
    public final boolean loading;
    public final boolean showHeader;
    public final boolean showFooter;
    public final int columns;
    public final int rows;
    public final ColorFilter screenState;
    public final ContentScale scaffoldState;
    public final long delayMillis;
    public final boolean dismissible;
    public final Function1 onDismiss;
    /**
     * Two changed words are kept because the call takes two, followed by the single $default word.
     */
    public final int $changed;
    public final int $changed1;
    public final int $default;
    public final Modifier modifier;
    public final Context context;
    public final SessionStore navigator;

    public ScreenContentLambda(Modifier modifier, Context context, SessionStore navigator, Bitmap bitmap, String title, boolean enabled, boolean visible, boolean loading, boolean showHeader, boolean showFooter, int columns, int rows, ColorFilter screenState, ContentScale scaffoldState, long delayMillis, boolean dismissible, Function1 onDismiss, int $changed, int $changed1, int $default) {
        this.modifier = modifier;
        this.context = context;
        this.navigator = navigator;
        this.bitmap = bitmap;
        this.title = title;
        this.enabled = enabled;
        this.visible = visible;
        this.loading = loading;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.columns = columns;
        this.rows = rows;
        this.screenState = screenState;
        this.scaffoldState = scaffoldState;
        this.delayMillis = delayMillis;
        this.dismissible = dismissible;
        this.onDismiss = onDismiss;
        this.$changed = $changed;
        this.$changed1 = $changed1;
        this.$default = $default;
    }

    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Number) p2).intValue();
        // Only the first word gets bit 0 set before updateChangedFlags; the second goes through it
        // without that bit. p2 is unboxed and dropped, so it must be a non-null Number.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        // The Composer goes after onDismiss and before the three flag words, matching
        // AttachmentImage's parameter order.
        AttachmentImageKt.AttachmentImage(this.modifier, this.context, this.navigator, this.bitmap, this.title, this.enabled, this.visible, this.loading, this.showHeader, this.showFooter, this.columns, this.rows, this.screenState, this.scaffoldState, this.delayMillis, this.dismissible, this.onDismiss, composer, changed, changed1, this.$default);
        return Unit.INSTANCE;
    }
}
