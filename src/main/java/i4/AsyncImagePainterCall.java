package i4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.ContentScale;
import coil.ImageLoader;
import coil.compose.AsyncImagePainter;
import kotlin.jvm.functions.Function1;

/** Coil's rememberAsyncImagePainter, called with the composer and the change mask as the compiled callers do. */
public final class AsyncImagePainterCall {
    private AsyncImagePainterCall() {
    }

    public static AsyncImagePainter rememberAsyncImagePainter(Object model, ImageLoader imageLoader, Function1 transform, Function1 onState, ContentScale contentScale, Composer composer, int changed) {
        return AsyncPainterKt.rememberPainter(model, imageLoader, transform, onState, contentScale, composer, changed);
    }
}
