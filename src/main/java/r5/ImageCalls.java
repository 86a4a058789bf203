package r5;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

/** Foundation's Image of a painter or a bitmap, and the attachment source sheet, called with the composer and the masks as the compiled callers do. */
public final class ImageCalls {
    private ImageCalls() {
    }

    public static void image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }

    /** The bitmap without a content description, through {@link BitmapImageKt#BitmapImage}, which reads the defaults mask. */
    public static void bitmapImage(ImageBitmap bitmap, Modifier modifier, ContentScale contentScale, Composer composer, int changed, int defaults) {
        BitmapImageKt.BitmapImage(bitmap, modifier, contentScale, defaults, composer, 0);
    }

    /** The attachment source sheet's rows (a document, the camera, the gallery): {@link options.OptionsSheetKt#OptionsSheetContent}. */
    public static void attachmentSourceSheet(kotlin.jvm.functions.Function0 onDocument, kotlin.jvm.functions.Function0 onCamera, kotlin.jvm.functions.Function0 onGallery, Composer composer, int changed) {
        options.OptionsSheetKt.OptionsSheetContent(onDocument, onCamera, onGallery, composer, changed);
    }
}
